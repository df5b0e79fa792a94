/*
 * Writes a MediaFile into the store in three native calls on one pending object. The slide image
 * list goes first with PUT_FLAG_FIRST, then four strings, then the last strings with the numbers
 * and the liked flag under PUT_FLAG_COMPLETE, which stores it. Each null field is passed with
 * property id 0 so the store skips it. The ids come from MediaFile_, whose factory builds this
 * cursor.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link MediaFile}.
 */
public final class MediaFileCursor extends Cursor<MediaFile> {
    public MediaFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MediaFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MediaFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MediaFile entity) {
        // The string list needs a call of its own; placing it first lets it open the put, and
        // every other call must follow before the completing one.
        List<String> slideImages = entity.slideImages;
        int __id10 = slideImages != null ? __ID_slideImages : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id10, slideImages);

        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String sectionUuid = entity.sectionUuid;
        int __id3 = sectionUuid != null ? __ID_sectionUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String url = entity.url;
        int __id6 = url != null ? __ID_url : 0;
        // A flag of 0 marks a middle call that only adds values to the pending object.
        collect400000(cursor, 0, 0,
                __id2, uuid, __id3, sectionUuid, __id4, title, __id6, url);

        String thumbUrl = entity.thumbUrl;
        int __id7 = thumbUrl != null ? __ID_thumbUrl : 0;
        String source = entity.source;
        int __id9 = source != null ? __ID_source : 0;
        Long fileSize = entity.fileSize;
        int __id8 = fileSize != null ? __ID_fileSize : 0;
        // fileSize is unboxed only when it is not null, so a null Long gives 0 under a skipped id
        // instead of throwing. displayOrder and liked, as 1 or 0, always go in with their real
        // ids. An entity id of 0 gets a new id from the store, which is then written back to the
        // object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id7, thumbUrl, __id9, source, 0, null,
                0, null,
                __ID_displayOrder, entity.displayOrder, __id8, __id8 != 0 ? fileSize : 0, __ID_liked, entity.liked ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<MediaFile> {
        @Override
        public Cursor<MediaFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediaFileCursor(tx, cursor, boxStore);
        }
    }

    private static final MediaFile_.MediaFileIdGetter ID_GETTER = MediaFile_.__ID_GETTER;

    private final static int __ID_uuid = MediaFile_.uuid.id;
    private final static int __ID_sectionUuid = MediaFile_.sectionUuid.id;
    private final static int __ID_title = MediaFile_.title.id;
    private final static int __ID_displayOrder = MediaFile_.displayOrder.id;
    private final static int __ID_url = MediaFile_.url.id;
    private final static int __ID_thumbUrl = MediaFile_.thumbUrl.id;
    private final static int __ID_fileSize = MediaFile_.fileSize.id;
    private final static int __ID_source = MediaFile_.source.id;
    private final static int __ID_slideImages = MediaFile_.slideImages.id;
    private final static int __ID_liked = MediaFile_.liked.id;
}
