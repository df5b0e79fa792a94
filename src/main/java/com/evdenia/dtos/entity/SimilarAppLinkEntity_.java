/*
 * Describes the SimilarAppLinkEntity entity to ObjectBox: its name, its entity id, its class, its
 * cursor factory and four properties, three of them inherited strings. The cursor reads its
 * property ids from these fields, and the store reads the rest through the EntityInfo getters.
 * Every member is static and is set once, in the order it is written.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SimilarAppLinkEntity".
 */
public final class SimilarAppLinkEntity_ implements EntityInfo<SimilarAppLinkEntity> {
    public static final String __DB_NAME = "SimilarAppLinkEntity";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "SimilarAppLinkEntity";

    public static final Class<SimilarAppLinkEntity> __ENTITY_CLASS = SimilarAppLinkEntity.class;

    public static final CursorFactory<SimilarAppLinkEntity> __CURSOR_FACTORY = new SimilarAppLinkEntityCursor.Factory();

    static final SimilarAppLinkEntityIdGetter __ID_GETTER = new SimilarAppLinkEntityIdGetter();

    /**
     * This must come before the Property fields, because each one takes __INSTANCE, and a later
     * declaration would leave them holding null.
     */
    public static final SimilarAppLinkEntity_ __INSTANCE = new SimilarAppLinkEntity_();

    /**
     * The id property is marked with true. Its ordinal is 0 and its property id is 1, and the
     * other properties follow at ordinals 1 to 3 with ids 2 to 4.
     */
    public static final Property<SimilarAppLinkEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SimilarAppLinkEntity> pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public static final Property<SimilarAppLinkEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public static final Property<SimilarAppLinkEntity> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");

    /**
     * The array order matches the ordinals, so each property's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SimilarAppLinkEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            title,
            logo
    };

    public static final Property<SimilarAppLinkEntity> __ID_PROPERTY = id;

    @Override
    public IdGetter<SimilarAppLinkEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SimilarAppLinkEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the long id field that put fills in. 0 means the object has not been stored yet.
     */
    static final class SimilarAppLinkEntityIdGetter implements IdGetter<SimilarAppLinkEntity> {
        @Override
        public long getId(SimilarAppLinkEntity object) {
            return object.id;
        }
    }


    @Override
    public Property<SimilarAppLinkEntity>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<SimilarAppLinkEntity> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<SimilarAppLinkEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
