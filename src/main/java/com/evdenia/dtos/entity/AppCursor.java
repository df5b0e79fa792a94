/*
 * Turns an App object into a store write: put reads each field, gives a null field property id 0
 * so the store skips it, and passes the values in batches to the base Cursor's native collect
 * calls. The first call is flagged PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE,
 * which stores the object. Property ids and the id getter come from App_, whose factory creates
 * one cursor per transaction.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link App}.
 */
public final class AppCursor extends Cursor<App> {
    public AppCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, App_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(App entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(App entity) {
        // The string list needs its own call, and making it first lets its PUT_FLAG_FIRST open the
        // pending object that the later calls fill.
        List<String> tags = entity.tags;
        int __id10 = tags != null ? __ID_tags : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id10, tags);

        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;
        String logo = entity.logo;
        int __id4 = logo != null ? __ID_logo : 0;
        String bgImageUrl = entity.bgImageUrl;
        int __id8 = bgImageUrl != null ? __ID_bgImageUrl : 0;
        // A flag of 0 marks a middle call: it adds up to four strings to the pending object
        // without storing it.
        collect400000(cursor, 0, 0,
                __id2, uuid, __id3, title, __id4, logo, __id8, bgImageUrl);

        String tinyUrl = entity.tinyUrl;
        int __id9 = tinyUrl != null ? __ID_tinyUrl : 0;
        String appFeatures = entity.appFeatures;
        int __id11 = appFeatures != null ? __ID_appFeatures : 0;
        String likeEnabledSectionTypes = entity.likeEnabledSectionTypes;
        int __id12 = likeEnabledSectionTypes != null ? __ID_likeEnabledSectionTypes : 0;
        String quoteUuids = entity.quoteUuids;
        int __id13 = quoteUuids != null ? __ID_quoteUuids : 0;
        collect400000(cursor, 0, 0,
                __id9, tinyUrl, __id11, appFeatures, __id12, likeEnabledSectionTypes, __id13, quoteUuids);

        String imgUuids = entity.imgUuids;
        int __id14 = imgUuids != null ? __ID_imgUuids : 0;
        Long homeLayoutType = entity.homeLayoutType;
        int __id5 = homeLayoutType != null ? __ID_homeLayoutType : 0;
        Integer itemCount = entity.itemCount;
        int __id6 = itemCount != null ? __ID_itemCount : 0;
        Long themeType = entity.themeType;
        int __id7 = themeType != null ? __ID_themeType : 0;
        // The closing call takes imgUuids plus the three boxed numbers in long slots, with
        // itemCount widened from Integer. Each number is unboxed only when it is not null, so a
        // null gives 0 under a skipped id instead of a NullPointerException. With entity.id 0 the
        // store assigns a new id; any other id overwrites that object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id14, imgUuids, 0, null, 0, null,
                0, null,
                __id5, __id5 != 0 ? homeLayoutType : 0, __id6, __id6 != 0 ? itemCount : 0, __id7, __id7 != 0 ? themeType : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back makes a second put of the same object update it, not insert a copy.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<App> {
        @Override
        public Cursor<App> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppCursor(tx, cursor, boxStore);
        }
    }

    private static final App_.AppIdGetter ID_GETTER = App_.__ID_GETTER;

    private final static int __ID_uuid = App_.uuid.id;
    private final static int __ID_title = App_.title.id;
    private final static int __ID_logo = App_.logo.id;
    private final static int __ID_homeLayoutType = App_.homeLayoutType.id;
    private final static int __ID_itemCount = App_.itemCount.id;
    private final static int __ID_themeType = App_.themeType.id;
    private final static int __ID_bgImageUrl = App_.bgImageUrl.id;
    private final static int __ID_tinyUrl = App_.tinyUrl.id;
    private final static int __ID_tags = App_.tags.id;
    private final static int __ID_appFeatures = App_.appFeatures.id;
    private final static int __ID_likeEnabledSectionTypes = App_.likeEnabledSectionTypes.id;
    private final static int __ID_quoteUuids = App_.quoteUuids.id;
    private final static int __ID_imgUuids = App_.imgUuids.id;
}
