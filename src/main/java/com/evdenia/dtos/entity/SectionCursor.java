/*
 * Writes Section objects into the store. A section has more properties than one collect call
 * takes, so put spreads them over three calls on the same cursor handle: first the tags list, then
 * four strings, then the remaining strings and numbers together with the object id. The first call
 * carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE, so the three calls must run in
 * this order to form one put.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link Section}.
 */
public final class SectionCursor extends Cursor<Section> {
    public SectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Section_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Section entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Section entity) {
        List<String> tags = entity.tags;
        int __id8 = tags != null ? __ID_tags : 0;
        // The tags list goes through collectStringList on its own. It passes object id 0 because
        // the real id is given only in the closing call.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id8, tags);

        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String menuUuid = entity.menuUuid;
        int __id3 = menuUuid != null ? __ID_menuUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String logo = entity.logo;
        int __id6 = logo != null ? __ID_logo : 0;
        // Flags of 0 mark a middle step of the same put, one that neither starts nor completes it.
        // A null string is left out with property id 0; for example, a set logo is sent with id 6.
        collect400000(cursor, 0, 0,
                __id2, uuid, __id3, menuUuid, __id4, title, __id6, logo);

        String bgImageUrl = entity.bgImageUrl;
        int __id9 = bgImageUrl != null ? __ID_bgImageUrl : 0;
        String detail = entity.detail;
        int __id11 = detail != null ? __ID_detail : 0;
        Long itemCount = entity.itemCount;
        // itemCount and sectionType are boxed. When one is null it gets property id 0; when it is
        // set it gets id 7 or 10.
        int __id7 = itemCount != null ? __ID_itemCount : 0;
        Long sectionType = entity.sectionType;
        int __id10 = sectionType != null ? __ID_sectionType : 0;
        // Each boxed value is unboxed only when its id is non-zero, which means it is not null,
        // because unboxing a null Long would throw a NullPointerException. For example, a null
        // itemCount gives __id7 = 0 and the value 0, while an itemCount of 12 gives __id7 = 7 and
        // the value 12.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id9, bgImageUrl, __id11, detail, 0, null,
                0, null,
                __ID_displayOrder, entity.displayOrder, __id7, __id7 != 0 ? itemCount : 0, __id10, __id10 != 0 ? sectionType : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id the store used is written back, so the next put of this section updates it
        // instead of adding a copy.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<Section> {
        @Override
        public Cursor<Section> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SectionCursor(tx, cursor, boxStore);
        }
    }

    private static final Section_.SectionIdGetter ID_GETTER = Section_.__ID_GETTER;

    private final static int __ID_uuid = Section_.uuid.id;
    private final static int __ID_menuUuid = Section_.menuUuid.id;
    private final static int __ID_title = Section_.title.id;
    private final static int __ID_displayOrder = Section_.displayOrder.id;
    private final static int __ID_logo = Section_.logo.id;
    private final static int __ID_itemCount = Section_.itemCount.id;
    private final static int __ID_tags = Section_.tags.id;
    private final static int __ID_bgImageUrl = Section_.bgImageUrl.id;
    private final static int __ID_sectionType = Section_.sectionType.id;
    private final static int __ID_detail = Section_.detail.id;
}
