/*
 * Writes WebUrl rows into the store, including the fields WebUrl inherits from SectionItem. The
 * store obtains this cursor through WebUrl_'s factory. A put is split into two collect calls that
 * must run in this order: the first carries PUT_FLAG_FIRST and the second PUT_FLAG_COMPLETE. Each
 * field is passed under the property id declared in WebUrl_.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link WebUrl}.
 */
public final class WebUrlCursor extends Cursor<WebUrl> {
    public WebUrlCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebUrl_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WebUrl entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WebUrl entity) {
        String uuid = entity.uuid;
        // Any null string is sent with property id 0, so the store writes nothing for that
        // property.
        int __id2 = uuid != null ? __ID_uuid : 0;
        String sectionUuid = entity.sectionUuid;
        int __id3 = sectionUuid != null ? __ID_sectionUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String url = entity.url;
        int __id6 = url != null ? __ID_url : 0;
        // The first call takes four of the strings and id 0. The entity's id is only handed over
        // in the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, uuid, __id3, sectionUuid, __id4, title, __id6, url);

        String filepath = entity.filepath;
        int __id7 = filepath != null ? __ID_filepath : 0;
        String detail = entity.detail;
        int __id8 = detail != null ? __ID_detail : 0;
        String webUrlType = entity.webUrlType;
        int __id9 = webUrlType != null ? __ID_webUrlType : 0;
        // The closing call adds the last three strings, the display order and liked as 1 or 0. It
        // returns the row's id, which the store assigns when entity.id is 0.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id7, filepath, __id8, detail, __id9, webUrlType,
                0, null,
                __ID_displayOrder, entity.displayOrder, __ID_liked, entity.liked ? 1 : 0, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back makes a later put of the same object update this row instead of
        // adding another.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<WebUrl> {
        @Override
        public Cursor<WebUrl> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WebUrlCursor(tx, cursor, boxStore);
        }
    }

    private static final WebUrl_.WebUrlIdGetter ID_GETTER = WebUrl_.__ID_GETTER;

    private final static int __ID_uuid = WebUrl_.uuid.id;
    private final static int __ID_sectionUuid = WebUrl_.sectionUuid.id;
    private final static int __ID_title = WebUrl_.title.id;
    private final static int __ID_displayOrder = WebUrl_.displayOrder.id;
    private final static int __ID_url = WebUrl_.url.id;
    private final static int __ID_filepath = WebUrl_.filepath.id;
    private final static int __ID_detail = WebUrl_.detail.id;
    private final static int __ID_webUrlType = WebUrl_.webUrlType.id;
    private final static int __ID_liked = WebUrl_.liked.id;
}
