/*
 * Writes Story objects into the store. A story has four strings, more than one collect313311 call
 * takes, so put first sends all four through collect400000, flagged first, and then sends the
 * numbers and the id through collect313311, flagged complete. The two calls must run in that order
 * on the same cursor handle to make up one put.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link Story}.
 */
public final class StoryCursor extends Cursor<Story> {
    public StoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Story_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Story entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Story entity) {
        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String sectionUuid = entity.sectionUuid;
        int __id3 = sectionUuid != null ? __ID_sectionUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String content = entity.content;
        int __id6 = content != null ? __ID_content : 0;
        // A null string is left out with property id 0. For example, a story with no content sends
        // __id6 = 0 and null in that slot. The object id is 0 here, since it is given only in the
        // closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, uuid, __id3, sectionUuid, __id4, title, __id6, content);

        // This call carries no strings, only displayOrder and liked stored as 1 or 0, together
        // with the entity id. When that id is 0, the store assigns a new one.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null,
                __ID_displayOrder, entity.displayOrder, __ID_liked, entity.liked ? 1 : 0, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store used is written back, so the next put updates this story instead of
        // adding a copy.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<Story> {
        @Override
        public Cursor<Story> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StoryCursor(tx, cursor, boxStore);
        }
    }

    private static final Story_.StoryIdGetter ID_GETTER = Story_.__ID_GETTER;

    private final static int __ID_uuid = Story_.uuid.id;
    private final static int __ID_sectionUuid = Story_.sectionUuid.id;
    private final static int __ID_title = Story_.title.id;
    private final static int __ID_displayOrder = Story_.displayOrder.id;
    private final static int __ID_content = Story_.content.id;
    private final static int __ID_liked = Story_.liked.id;
}
