/*
 * ObjectBox cursor for AllAppLinkEntity. put hands pkg, logo and title with their property ids to
 * collect313311 and writes the returned id back. getId reads the id through AllAppLinkEntity_'s id
 * getter, and Factory lets AllAppLinkEntity_ create a cursor for a transaction.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link AllAppLinkEntity}.
 */
public final class AllAppLinkEntityCursor extends Cursor<AllAppLinkEntity> {
    public AllAppLinkEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AllAppLinkEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AllAppLinkEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AllAppLinkEntity entity) {
        String pkg = entity.pkg;
        // A null string is sent with property id 0 instead of its real id; logo and title follow
        // the same rule.
        int __id1 = pkg != null ? __ID_pkg : 0;
        String logo = entity.logo;
        int __id2 = logo != null ? __ID_logo : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;

        long id = collect313311(cursor, entity.id, 3, __id1, pkg, __id2, logo, __id3, title, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // After put, the caller's object holds the id the store returned.
        entity.id = id;
        return id;
    }


    static final class Factory implements CursorFactory<AllAppLinkEntity> {
        @Override
        public Cursor<AllAppLinkEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AllAppLinkEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final AllAppLinkEntity_.AllAppLinkEntityIdGetter ID_GETTER = AllAppLinkEntity_.__ID_GETTER;

    /**
     * Read once at class load from AllAppLinkEntity_, so they match the ids declared there: 1, 2
     * and 3.
     */
    private final static int __ID_pkg = AllAppLinkEntity_.pkg.id;
    private final static int __ID_logo = AllAppLinkEntity_.logo.id;
    private final static int __ID_title = AllAppLinkEntity_.title.id;

}
