/*
 * Writes PERSetEntity objects into the ObjectBox store; put sends only the id through one native
 * collect call, so this cursor never writes the resourceSets list on the object.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link PERSetEntity}.
 */
public final class PERSetEntityCursor extends Cursor<PERSetEntity> {
    public PERSetEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERSetEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERSetEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PERSetEntity entity) {
        // FIRST together with COMPLETE makes this single call the whole write; with entity.id 0
        // the store assigns a fresh id, which is then copied back onto the object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<PERSetEntity> {
        @Override
        public Cursor<PERSetEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERSetEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final PERSetEntity_.PERSetEntityIdGetter ID_GETTER = PERSetEntity_.__ID_GETTER;

}
