/*
 * Describes PERSetEntity to ObjectBox: its name, model entity id, single id property, id getter
 * and cursor factory, kept in static constants that the interface methods return. resourceSets has
 * no Property here, matching its @Transient marking.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PERSetEntity".
 */
public final class PERSetEntity_ implements EntityInfo<PERSetEntity> {
    public static final String __DB_NAME = "PERSetEntity";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "PERSetEntity";

    public static final Class<PERSetEntity> __ENTITY_CLASS = PERSetEntity.class;

    public static final CursorFactory<PERSetEntity> __CURSOR_FACTORY = new PERSetEntityCursor.Factory();

    /**
     * Shared with PERSetEntityCursor, whose static ID_GETTER and getId use this same instance.
     */
    static final PERSetEntityIdGetter __ID_GETTER = new PERSetEntityIdGetter();

    /**
     * Declared before the id Property because that constructor takes it as the owning entity info
     * during static initialization.
     */
    public static final PERSetEntity_ __INSTANCE = new PERSetEntity_();

    /**
     * Ordinal 0 and property id 1; the true argument marks it as the id property, which
     * __ID_PROPERTY and getIdProperty then return.
     */
    public static final Property<PERSetEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    @SuppressWarnings("unchecked")
    public static final Property<PERSetEntity>[] __ALL_PROPERTIES = new Property[]{
            id
    };

    public static final Property<PERSetEntity> __ID_PROPERTY = id;

    @Override
    public IdGetter<PERSetEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PERSetEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PERSetEntityIdGetter implements IdGetter<PERSetEntity> {
        @Override
        public long getId(PERSetEntity object) {
            return object.id;
        }
    }


    @Override
    public Property<PERSetEntity>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<PERSetEntity> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<PERSetEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
