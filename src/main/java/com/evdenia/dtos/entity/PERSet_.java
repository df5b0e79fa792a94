/*
 * Describes PERSet to ObjectBox as an entity with one id property, handing the store its names,
 * model entity id, id getter and cursor factory from static constants. PERSetCursor reads its id
 * getter from here.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PERSet".
 */
public final class PERSet_ implements EntityInfo<PERSet> {
    public static final String __DB_NAME = "PERSet";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "PERSet";

    public static final Class<PERSet> __ENTITY_CLASS = PERSet.class;

    /**
     * Builds only the nested Factory, whose createCursor makes a new PERSetCursor each time the
     * store calls it.
     */
    public static final CursorFactory<PERSet> __CURSOR_FACTORY = new PERSetCursor.Factory();

    static final PERSetIdGetter __ID_GETTER = new PERSetIdGetter();

    public static final PERSet_ __INSTANCE = new PERSet_();

    /**
     * Ordinal 0, property id 1, type long; the true argument flags it as the id, and it is the
     * only entry in __ALL_PROPERTIES.
     */
    public static final Property<PERSet> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    @SuppressWarnings("unchecked")
    public static final Property<PERSet>[] __ALL_PROPERTIES = new Property[]{
            id
    };

    public static final Property<PERSet> __ID_PROPERTY = id;

    @Override
    public IdGetter<PERSet> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PERSet> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the id field as it stands, so an object that was never put reads as 0.
     */
    static final class PERSetIdGetter implements IdGetter<PERSet> {
        @Override
        public long getId(PERSet object) {
            return object.id;
        }
    }


    @Override
    public Property<PERSet>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<PERSet> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<PERSet> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
