/*
 * Writes SocialMediaLink objects into the store. The entity has no property except its id, so put
 * makes a single collect313311 call with every value slot unused. That call only creates or keeps
 * the object and returns its id. This cursor has no property id fields because there are no values
 * to send.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link SocialMediaLink}.
 */
public final class SocialMediaLinkCursor extends Cursor<SocialMediaLink> {
    public SocialMediaLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SocialMediaLink_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SocialMediaLink entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SocialMediaLink entity) {
        // Every property id is 0, so no value is written. An entity id of 0 makes the store assign
        // a new one, and a non-zero id keeps that object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store used is written back, so putting the same object again does not add a
        // second one.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SocialMediaLink> {
        @Override
        public Cursor<SocialMediaLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SocialMediaLinkCursor(tx, cursor, boxStore);
        }
    }

    private static final SocialMediaLink_.SocialMediaLinkIdGetter ID_GETTER = SocialMediaLink_.__ID_GETTER;

}
