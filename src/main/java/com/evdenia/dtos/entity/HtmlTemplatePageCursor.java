/*
 * Writes an HtmlTemplatePage into the store in two native calls on one pending object. The first,
 * flagged PUT_FLAG_FIRST, carries the four strings; the second, flagged PUT_FLAG_COMPLETE, adds
 * displayOrder and liked and stores the object. Property ids come from HtmlTemplatePage_, whose
 * factory creates this cursor.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link HtmlTemplatePage}.
 */
public final class HtmlTemplatePageCursor extends Cursor<HtmlTemplatePage> {
    public HtmlTemplatePageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HtmlTemplatePage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HtmlTemplatePage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HtmlTemplatePage entity) {
        // A null string is paired with property id 0, which the store skips, so that property is
        // left unset.
        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String sectionUuid = entity.sectionUuid;
        int __id3 = sectionUuid != null ? __ID_sectionUuid : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String detail = entity.detail;
        int __id6 = detail != null ? __ID_detail : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, uuid, __id3, sectionUuid, __id4, title, __id6, detail);

        // displayOrder and liked are primitives and can't be null, so they always go with their
        // real ids, and liked is written as 1 or 0 in a long slot. The third long slot is unused.
        // An entity id of 0 makes the store assign a new id.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null,
                __ID_displayOrder, entity.displayOrder, __ID_liked, entity.liked ? 1 : 0, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Written back so that a later put of this object updates it.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<HtmlTemplatePage> {
        @Override
        public Cursor<HtmlTemplatePage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HtmlTemplatePageCursor(tx, cursor, boxStore);
        }
    }

    private static final HtmlTemplatePage_.HtmlTemplatePageIdGetter ID_GETTER = HtmlTemplatePage_.__ID_GETTER;

    private final static int __ID_uuid = HtmlTemplatePage_.uuid.id;
    private final static int __ID_sectionUuid = HtmlTemplatePage_.sectionUuid.id;
    private final static int __ID_title = HtmlTemplatePage_.title.id;
    private final static int __ID_displayOrder = HtmlTemplatePage_.displayOrder.id;
    private final static int __ID_detail = HtmlTemplatePage_.detail.id;
    private final static int __ID_liked = HtmlTemplatePage_.liked.id;
}
