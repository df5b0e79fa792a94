/*
 * Writes a Menu into the store in three native calls on one pending object. Tags go first with
 * PUT_FLAG_FIRST, then four strings, then bgImageUrl with displayOrder and itemCount under
 * PUT_FLAG_COMPLETE, which stores it. Null fields go with property id 0 and are skipped. Ids come
 * from Menu_, whose factory creates this cursor.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link Menu}.
 */
public final class MenuCursor extends Cursor<Menu> {
    public MenuCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Menu_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Menu entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Menu entity) {
        List<String> tags = entity.tags;
        int __id8 = tags != null ? __ID_tags : 0;
        // A null tags list passes id 0 and is not written, yet this call still opens the put.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id8, tags);

        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String appUuid = entity.appUuid;
        int __id3 = appUuid != null ? __ID_appUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String logo = entity.logo;
        int __id6 = logo != null ? __ID_logo : 0;
        // A flag of 0 marks a middle call: it adds these four strings without storing anything
        // yet.
        collect400000(cursor, 0, 0,
                __id2, uuid, __id3, appUuid, __id4, title, __id6, logo);

        String bgImageUrl = entity.bgImageUrl;
        int __id9 = bgImageUrl != null ? __ID_bgImageUrl : 0;
        Integer itemCount = entity.itemCount;
        int __id7 = itemCount != null ? __ID_itemCount : 0;
        // displayOrder is a primitive and is always written. itemCount is unboxed only when it is
        // not null, so a null gives 0 under a skipped id instead of a NullPointerException. An
        // entity id of 0 makes the store assign a new id.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id9, bgImageUrl, 0, null, 0, null,
                0, null,
                __ID_displayOrder, entity.displayOrder, __id7, __id7 != 0 ? itemCount : 0, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Copied back so that the same Menu updates on its next put rather than being inserted
        // again.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<Menu> {
        @Override
        public Cursor<Menu> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MenuCursor(tx, cursor, boxStore);
        }
    }

    private static final Menu_.MenuIdGetter ID_GETTER = Menu_.__ID_GETTER;

    private final static int __ID_uuid = Menu_.uuid.id;
    private final static int __ID_appUuid = Menu_.appUuid.id;
    private final static int __ID_title = Menu_.title.id;
    private final static int __ID_displayOrder = Menu_.displayOrder.id;
    private final static int __ID_logo = Menu_.logo.id;
    private final static int __ID_itemCount = Menu_.itemCount.id;
    private final static int __ID_tags = Menu_.tags.id;
    private final static int __ID_bgImageUrl = Menu_.bgImageUrl.id;
}
