/*
 * ObjectBox metadata for AllAppLinkEntity: its names, entity id and class, and a Property
 * descriptor for each of its four fields. It also holds the id getter and cursor factory the store
 * uses. Static fields initialize in declaration order, and each getter returns one of them.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AllAppLinkEntity".
 */
public final class AllAppLinkEntity_ implements EntityInfo {
    public static final String __DB_NAME = "AllAppLinkEntity";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "AllAppLinkEntity";

    public static final Class<AllAppLinkEntity> __ENTITY_CLASS = AllAppLinkEntity.class;

    public static final CursorFactory __CURSOR_FACTORY = new AllAppLinkEntityCursor.Factory();

    static final AllAppLinkEntityIdGetter __ID_GETTER = new AllAppLinkEntityIdGetter();

    /**
     * Must stay declared above the Property fields, because each of them takes __INSTANCE as its
     * owner during class initialization.
     */
    public static final AllAppLinkEntity_ __INSTANCE = new AllAppLinkEntity_();

    /**
     * The second and third arguments step 0–3 and 1–4 in the same order as __ALL_PROPERTIES. The
     * cursor uses each property's id field as its write id.
     */
    public static final Property pkg = new Property(__INSTANCE, 0, 1, String.class, "pkg");

    public static final Property logo = new Property(__INSTANCE, 1, 2, String.class, "logo");

    public static final Property title = new Property(__INSTANCE, 2, 3, String.class, "title");

    /**
     * The true flag and the db name "id" mark the entity's id property, which __ID_PROPERTY
     * exposes.
     */
    public static final Property id = new Property(__INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final Property[] __ALL_PROPERTIES = new Property[]{
            pkg,
            logo,
            title,
            id
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The typed overload reads the id field directly; the Object overload casts first, so passing
     * any other type throws ClassCastException.
     */
    static final class AllAppLinkEntityIdGetter implements IdGetter {
        public long getId(AllAppLinkEntity object) {
            return object.id;
        }

        @Override
        public long getId(Object object) {
            return getId((AllAppLinkEntity) object);
        }
    }


    @Override
    public Property[] getAllProperties() {return __ALL_PROPERTIES;}

    public Property getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<AllAppLinkEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
