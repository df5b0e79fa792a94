/*
 * Writes SimilarAppLinkEntity objects into the store. Their stored fields pkg, title and logo are
 * inherited from AppLinkEntity. The three strings fit one collect313311 call flagged both first
 * and complete, so each put is a single step, and the store uses the Factory to build this cursor
 * for a transaction.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link SimilarAppLinkEntity}.
 */
public final class SimilarAppLinkEntityCursor extends Cursor<SimilarAppLinkEntity> {
    public SimilarAppLinkEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SimilarAppLinkEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SimilarAppLinkEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SimilarAppLinkEntity entity) {
        String pkg = entity.pkg;
        // A null string goes with property id 0 and is left out. When pkg is set, __id2 is 2, the
        // id of the pkg property in SimilarAppLinkEntity_.
        int __id2 = pkg != null ? __ID_pkg : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;
        String logo = entity.logo;
        int __id4 = logo != null ? __ID_logo : 0;
        // Only the three string slots carry data; every numeric slot gets id 0 and value 0. An
        // entity id of 0 makes the store assign a new one.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, pkg, __id3, title, __id4, logo,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store used is written back, so a second put of the same object updates it
        // instead of inserting it again.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SimilarAppLinkEntity> {
        @Override
        public Cursor<SimilarAppLinkEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SimilarAppLinkEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final SimilarAppLinkEntity_.SimilarAppLinkEntityIdGetter ID_GETTER = SimilarAppLinkEntity_.__ID_GETTER;

    private final static int __ID_pkg = SimilarAppLinkEntity_.pkg.id;
    private final static int __ID_title = SimilarAppLinkEntity_.title.id;
    private final static int __ID_logo = SimilarAppLinkEntity_.logo.id;
}
