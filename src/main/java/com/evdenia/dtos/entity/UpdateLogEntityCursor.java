/*
 * Writes UpdateLogEntity rows into the store. The store obtains this cursor through
 * UpdateLogEntity_'s factory. put passes each field under the property id declared in
 * UpdateLogEntity_, so the ids here and there must stay in step.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link UpdateLogEntity}.
 */
public final class UpdateLogEntityCursor extends Cursor<UpdateLogEntity> {
    public UpdateLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UpdateLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UpdateLogEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UpdateLogEntity entity) {
        String updateKey = entity.updateKey;
        // A null key is passed with property id 0, so no value is written for it.
        int __id2 = updateKey != null ? __ID_updateKey : 0;
        // One call both starts and completes the put, because every field fits into this single
        // collect call. The flag is stored as 1 or 0.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, updateKey, 0, null, 0, null,
                0, null,
                __ID_updateFlag, entity.updateFlag ? 1 : 0, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store returns is written back, so a new row that went in with id 0 is updated
        // in place on its next put.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<UpdateLogEntity> {
        @Override
        public Cursor<UpdateLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UpdateLogEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final UpdateLogEntity_.UpdateLogEntityIdGetter ID_GETTER = UpdateLogEntity_.__ID_GETTER;

    private final static int __ID_updateKey = UpdateLogEntity_.updateKey.id;
    private final static int __ID_updateFlag = UpdateLogEntity_.updateFlag.id;
}
