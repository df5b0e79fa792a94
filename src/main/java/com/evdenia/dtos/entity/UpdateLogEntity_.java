/*
 * Describes UpdateLogEntity to the ObjectBox store: its name, its entity id, its properties, how
 * to read an object's id and how to create its cursor. UpdateLogEntityCursor reads its property
 * ids from here. The static fields depend on each other in declaration order: __INSTANCE must
 * exist before the Property fields that take it, and the cursor factory and id getter are built
 * first.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UpdateLogEntity".
 */
public final class UpdateLogEntity_ implements EntityInfo<UpdateLogEntity> {
    public static final String __DB_NAME = "UpdateLogEntity";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "UpdateLogEntity";

    public static final Class<UpdateLogEntity> __ENTITY_CLASS = UpdateLogEntity.class;

    public static final CursorFactory<UpdateLogEntity> __CURSOR_FACTORY = new UpdateLogEntityCursor.Factory();

    static final UpdateLogEntityIdGetter __ID_GETTER = new UpdateLogEntityIdGetter();

    public static final UpdateLogEntity_ __INSTANCE = new UpdateLogEntity_();

    /**
     * The arguments are the owning entity, the ordinal, the property id, the Java type and the
     * name. For id, the extra arguments mark it as the id property and give its database name. The
     * cursor writes each value under the property id, so an ordinal of 0 with a property id of 1
     * is expected here.
     */
    public static final Property<UpdateLogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UpdateLogEntity> updateKey = new Property<>(__INSTANCE, 1, 2, String.class, "updateKey");

    public static final Property<UpdateLogEntity> updateFlag = new Property<>(__INSTANCE, 2, 3, boolean.class, "updateFlag");

    /**
     * The listed order follows the ordinals 0, 1 and 2, so the array index matches each property's
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UpdateLogEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            updateKey,
            updateFlag
    };

    public static final Property<UpdateLogEntity> __ID_PROPERTY = id;

    @Override
    public IdGetter<UpdateLogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UpdateLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UpdateLogEntityIdGetter implements IdGetter<UpdateLogEntity> {
        @Override
        public long getId(UpdateLogEntity object) {
            // The store reads this value to tell a new object (id 0) from a saved one.
            return object.id;
        }
    }


    @Override
    public Property<UpdateLogEntity>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<UpdateLogEntity> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<UpdateLogEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
