/*
 * Writes PERFilesEntity objects into the ObjectBox store. The store builds this cursor through
 * Factory, and put passes the three string fields, each with its property id, to one native
 * collect call. It then sets the returned id back on the object. Property ids come from
 * PERFilesEntity_, so both classes must agree on the property list.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link PERFilesEntity}.
 */
public final class PERFilesEntityCursor extends Cursor<PERFilesEntity> {
    public PERFilesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PERFilesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PERFilesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PERFilesEntity entity) {
        String uuid = entity.uuid;
        // A property id of 0 makes the native call skip that slot, so a null field is left unset
        // rather than stored; e.g. uuid set, url null and title set sends ids 2, 0 and 4.
        int __id2 = uuid != null ? __ID_uuid : 0;
        String url = entity.url;
        int __id3 = url != null ? __ID_url : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        // FIRST together with COMPLETE makes this single call the whole write; with entity.id 0
        // the store assigns a fresh id, which is then copied back onto the object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, uuid, __id3, url, __id4, title,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<PERFilesEntity> {
        @Override
        public Cursor<PERFilesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PERFilesEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final PERFilesEntity_.PERFilesEntityIdGetter ID_GETTER = PERFilesEntity_.__ID_GETTER;

    private final static int __ID_uuid = PERFilesEntity_.uuid.id;
    private final static int __ID_url = PERFilesEntity_.url.id;
    private final static int __ID_title = PERFilesEntity_.title.id;
}
