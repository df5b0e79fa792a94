/*
 * Writes Quote objects into the ObjectBox store and reads back their ids, using the property ids
 * held in Quote_. Because a quote's six properties fit one collect313311 call, put sends them all
 * in a single call flagged both first and complete, so each quote is written in one step. The
 * store uses the Factory to build one of these cursors for a transaction.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link Quote}.
 */
public final class QuoteCursor extends Cursor<Quote> {
    public QuoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Quote_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Quote entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Quote entity) {
        String uuid = entity.uuid;
        // A null string goes with property id 0, so the store leaves that property out. uuid has
        // property id 2, so __id2 is 2 when uuid is set and 0 when it is null.
        int __id2 = uuid != null ? __ID_uuid : 0;
        String sectionUuid = entity.sectionUuid;
        int __id3 = sectionUuid != null ? __ID_sectionUuid : 0;
        String content = entity.content;
        int __id4 = content != null ? __ID_content : 0;
        // liked goes into a long slot as 1 or 0. displayOrder is a primitive, so it is always
        // written with its id. An entity id of 0 makes the store assign a new one.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, uuid, __id3, sectionUuid, __id4, content,
                0, null,
                __ID_displayOrder, entity.displayOrder, __ID_liked, entity.liked ? 1 : 0, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store used is written back, so a later put of the same object updates its row
        // instead of adding another.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<Quote> {
        @Override
        public Cursor<Quote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuoteCursor(tx, cursor, boxStore);
        }
    }

    private static final Quote_.QuoteIdGetter ID_GETTER = Quote_.__ID_GETTER;

    private final static int __ID_uuid = Quote_.uuid.id;
    private final static int __ID_sectionUuid = Quote_.sectionUuid.id;
    private final static int __ID_content = Quote_.content.id;
    private final static int __ID_displayOrder = Quote_.displayOrder.id;
    private final static int __ID_liked = Quote_.liked.id;
}
