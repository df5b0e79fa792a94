/*
 * Writes PERSet objects into the ObjectBox store through one native collect call that carries only
 * the id. Every value slot is given property id 0 and so is left empty. Factory builds the cursor
 * when the store asks PERSet_ for one.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link PERSet}.
 */
public final class PERSetCursor extends Cursor<PERSet> {
    public PERSetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERSet_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERSet entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PERSet entity) {
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the returned id back means a later put of the same object updates that row
        // instead of inserting a new one.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<PERSet> {
        @Override
        public Cursor<PERSet> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERSetCursor(tx, cursor, boxStore);
        }
    }

    private static final PERSet_.PERSetIdGetter ID_GETTER = PERSet_.__ID_GETTER;

}
