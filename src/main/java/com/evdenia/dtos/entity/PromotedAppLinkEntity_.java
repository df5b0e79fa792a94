/*
 * Describes PromotedAppLinkEntity to ObjectBox: its name, model entity id, four properties, id
 * property, id getter and cursor factory, all in static constants that the interface methods
 * return. PromotedAppLinkEntityCursor takes its property ids and id getter from these constants. A
 * change here therefore changes how its put writes each field.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PromotedAppLinkEntity".
 */
public final class PromotedAppLinkEntity_ implements EntityInfo<PromotedAppLinkEntity> {
    public static final String __DB_NAME = "PromotedAppLinkEntity";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "PromotedAppLinkEntity";

    public static final Class<PromotedAppLinkEntity> __ENTITY_CLASS = PromotedAppLinkEntity.class;

    public static final CursorFactory<PromotedAppLinkEntity> __CURSOR_FACTORY = new PromotedAppLinkEntityCursor.Factory();

    static final PromotedAppLinkEntityIdGetter __ID_GETTER = new PromotedAppLinkEntityIdGetter();

    /**
     * Must stay above the Property constants, which each take it as the owning entity info while
     * static fields initialize in textual order.
     */
    public static final PromotedAppLinkEntity_ __INSTANCE = new PromotedAppLinkEntity_();

    public static final Property<PromotedAppLinkEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2; title and logo follow as ordinals 2 and 3 with ids 3 and 4, and
     * id itself is ordinal 0 with id 1.
     */
    public static final Property<PromotedAppLinkEntity> pkg = new Property<>(__INSTANCE, 1, 2, String.class, "pkg");

    public static final Property<PromotedAppLinkEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public static final Property<PromotedAppLinkEntity> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");

    /**
     * Lists the properties in ordinal order with id first; getAllProperties returns this same
     * array object each time.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PromotedAppLinkEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            pkg,
            title,
            logo
    };

    public static final Property<PromotedAppLinkEntity> __ID_PROPERTY = id;

    @Override
    public IdGetter<PromotedAppLinkEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PromotedAppLinkEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PromotedAppLinkEntityIdGetter implements IdGetter<PromotedAppLinkEntity> {
        @Override
        public long getId(PromotedAppLinkEntity object) {
            return object.id;
        }
    }


    @Override
    public Property<PromotedAppLinkEntity>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<PromotedAppLinkEntity> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<PromotedAppLinkEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
