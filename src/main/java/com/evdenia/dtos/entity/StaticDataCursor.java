/*
 * Writes StaticData objects into the store. The three strings id, title and detail fit one
 * collect313311 call flagged both first and complete. The store id travels in objectId rather than
 * in a field named id, so put reads and writes objectId.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link StaticData}.
 */
public final class StaticDataCursor extends Cursor<StaticData> {
    public StaticDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StaticData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StaticData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StaticData entity) {
        String id = entity.id;
        // A null string goes with property id 0 and is left out. When the String id is set, __id2
        // is 2.
        int __id2 = id != null ? __ID_id : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;
        String detail = entity.detail;
        int __id4 = detail != null ? __ID_detail : 0;
        // objectId is passed as the entity id. When it is 0, the store assigns a new one.
        long objectId = collect313311(cursor, entity.objectId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, id, __id3, title, __id4, detail,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The assigned id goes back into objectId, not into the String id, so a later put updates
        // the same item.
        entity.objectId = objectId;
        return objectId;
    }

    static final class Factory implements CursorFactory<StaticData> {
        @Override
        public Cursor<StaticData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StaticDataCursor(tx, cursor, boxStore);
        }
    }

    private static final StaticData_.StaticDataIdGetter ID_GETTER = StaticData_.__ID_GETTER;

    /**
     * StaticData_.id is the String property named id, so .id gives that property's number, 2. It
     * has nothing to do with the object's objectId.
     */
    private final static int __ID_id = StaticData_.id.id;
    private final static int __ID_title = StaticData_.title.id;
    private final static int __ID_detail = StaticData_.detail.id;
}
