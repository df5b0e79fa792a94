/*
 * Describes PERFilesEntity to ObjectBox: its name, model entity id, property list, id property, id
 * getter and cursor factory, all held in static constants that the interface methods return. The
 * cursor reads its property ids from the constants here, so these numbers decide where each field
 * lands in a stored row.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PERFilesEntity".
 */
public final class PERFilesEntity_ implements EntityInfo<PERFilesEntity> {
    public static final String __DB_NAME = "PERFilesEntity";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "PERFilesEntity";

    public static final Class<PERFilesEntity> __ENTITY_CLASS = PERFilesEntity.class;

    public static final CursorFactory<PERFilesEntity> __CURSOR_FACTORY = new PERFilesEntityCursor.Factory();

    static final PERFilesEntityIdGetter __ID_GETTER = new PERFilesEntityIdGetter();

    /**
     * Declared before the Property constants because each of them is built with it as the owning
     * entity info while the static fields initialize in textual order.
     */
    public static final PERFilesEntity_ __INSTANCE = new PERFilesEntity_();

    /**
     * Arguments are the owning entity info, ordinal 0, property id 1, type, name, an id flag set
     * to true and the stored name; uuid, url and title follow with ordinals 1 to 3 and ids 2 to 4.
     */
    public static final Property<PERFilesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PERFilesEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<PERFilesEntity> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    public static final Property<PERFilesEntity> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    @SuppressWarnings("unchecked")
    public static final Property<PERFilesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            url,
            title
    };

    public static final Property<PERFilesEntity> __ID_PROPERTY = id;

    @Override
    public IdGetter<PERFilesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PERFilesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PERFilesEntityIdGetter implements IdGetter<PERFilesEntity> {
        @Override
        public long getId(PERFilesEntity object) {
            return object.id;
        }
    }


    @Override
    public Property<PERFilesEntity>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<PERFilesEntity> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<PERFilesEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
