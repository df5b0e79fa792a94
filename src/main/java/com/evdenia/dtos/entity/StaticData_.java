/*
 * Describes the StaticData entity to ObjectBox: its name, its entity id, its class, its cursor
 * factory and four properties. The id property here is objectId, and the property named id is an
 * ordinary String. StaticDataCursor takes its property ids from these fields. Every member is
 * static and is set once, in declaration order.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "StaticData".
 */
public final class StaticData_ implements EntityInfo<StaticData> {
    public static final String __DB_NAME = "StaticData";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "StaticData";

    public static final Class<StaticData> __ENTITY_CLASS = StaticData.class;

    public static final CursorFactory<StaticData> __CURSOR_FACTORY = new StaticDataCursor.Factory();

    static final StaticDataIdGetter __ID_GETTER = new StaticDataIdGetter();

    /**
     * This must stay above the Property fields, which take it as their owner; if it were declared
     * later, they would receive null.
     */
    public static final StaticData_ __INSTANCE = new StaticData_();

    /**
     * objectId is the id property: it has ordinal 0, property id 1, the true mark, and the stored
     * name "objectId".
     */
    public static final Property<StaticData> objectId = new Property<>(__INSTANCE, 0, 1, long.class, "objectId", true, "objectId");

    /**
     * This is an ordinary String property with ordinal 1 and property id 2, despite its name.
     */
    public static final Property<StaticData> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<StaticData> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public static final Property<StaticData> detail = new Property<>(__INSTANCE, 3, 4, String.class, "detail");

    /**
     * The array order matches the ordinals: objectId at 0, then id, title and detail.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StaticData>[] __ALL_PROPERTIES = new Property[]{
            objectId,
            id,
            title,
            detail
    };

    public static final Property<StaticData> __ID_PROPERTY = objectId;

    @Override
    public IdGetter<StaticData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StaticData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns objectId, the long field that the store fills in, rather than the String id.
     */
    static final class StaticDataIdGetter implements IdGetter<StaticData> {
        @Override
        public long getId(StaticData object) {
            return object.objectId;
        }
    }


    @Override
    public Property<StaticData>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<StaticData> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<StaticData> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
