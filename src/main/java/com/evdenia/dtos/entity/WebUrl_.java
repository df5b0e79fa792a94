/*
 * Describes WebUrl to the ObjectBox store: its name, its entity id, its ten properties, how to
 * read an object's id and how to create its cursor. WebUrlCursor takes every property id from the
 * Property fields here, including the ones WebUrl inherits. The static fields rely on declaration
 * order: __INSTANCE must be created before the Property fields that take it.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WebUrl".
 */
public final class WebUrl_ implements EntityInfo<WebUrl> {
    public static final String __DB_NAME = "WebUrl";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "WebUrl";

    public static final Class<WebUrl> __ENTITY_CLASS = WebUrl.class;

    public static final CursorFactory<WebUrl> __CURSOR_FACTORY = new WebUrlCursor.Factory();

    static final WebUrlIdGetter __ID_GETTER = new WebUrlIdGetter();

    public static final WebUrl_ __INSTANCE = new WebUrl_();

    /**
     * Each Property gets the entity, an ordinal counting from 0 and a property id counting from 1.
     * The id property is also marked as the id and given its database name. Changing a property id
     * changes where the cursor writes that field.
     */
    public static final Property<WebUrl> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<WebUrl> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<WebUrl> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");

    public static final Property<WebUrl> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    /**
     * displayOrder is an int that the cursor writes directly, with no null check.
     */
    public static final Property<WebUrl> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<WebUrl> url = new Property<>(__INSTANCE, 5, 6, String.class, "url");

    public static final Property<WebUrl> filepath = new Property<>(__INSTANCE, 6, 7, String.class, "filepath");

    public static final Property<WebUrl> detail = new Property<>(__INSTANCE, 7, 8, String.class, "detail");

    public static final Property<WebUrl> webUrlType = new Property<>(__INSTANCE, 8, 9, String.class, "webUrlType");

    /**
     * liked is a boolean, which the cursor writes as 1 or 0.
     */
    public static final Property<WebUrl> liked = new Property<>(__INSTANCE, 9, 10, boolean.class, "liked");

    /**
     * The array order follows the ordinals 0 to 9, so the index of each entry equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WebUrl>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            sectionUuid,
            title,
            displayOrder,
            url,
            filepath,
            detail,
            webUrlType,
            liked
    };

    public static final Property<WebUrl> __ID_PROPERTY = id;

    @Override
    public IdGetter<WebUrl> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WebUrl> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class WebUrlIdGetter implements IdGetter<WebUrl> {
        @Override
        public long getId(WebUrl object) {
            return object.id;
        }
    }


    @Override
    public Property<WebUrl>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<WebUrl> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<WebUrl> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
