/*
 * Supplies ObjectBox with the layout of the Menu entity: entity id 2, nine properties with
 * positions and property ids, the id property, the id getter and the cursor factory. MenuCursor
 * copies its property ids from here, and MyObjectBox.builder registers __INSTANCE. All the numbers
 * must match buildEntityMenu.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Menu".
 */
public final class Menu_ implements EntityInfo<Menu> {
    public static final String __DB_NAME = "Menu";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Menu";

    public static final Class<Menu> __ENTITY_CLASS = Menu.class;

    public static final CursorFactory<Menu> __CURSOR_FACTORY = new MenuCursor.Factory();

    static final MenuIdGetter __ID_GETTER = new MenuIdGetter();

    /**
     * Must come before the properties, which pass it as their owner; static fields initialize in
     * declaration order.
     */
    public static final Menu_ __INSTANCE = new Menu_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name; true and the database name mark the id property.
     */
    public static final Property<Menu> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Menu> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<Menu> appUuid = new Property<>(__INSTANCE, 2, 3, String.class, "appUuid");

    public static final Property<Menu> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<Menu> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<Menu> logo = new Property<>(__INSTANCE, 5, 6, String.class, "logo");

    /**
     * Integer.class matches the boxed field, which the model flags NON_PRIMITIVE_TYPE so a null
     * can be left unset.
     */
    public static final Property<Menu> itemCount = new Property<>(__INSTANCE, 6, 7, Integer.class, "itemCount");

    public static final Property<Menu> tags = new Property<>(__INSTANCE, 7, 8, java.util.List.class, "tags");

    public static final Property<Menu> bgImageUrl = new Property<>(__INSTANCE, 8, 9, String.class, "bgImageUrl");

    /**
     * Declared after every property so that it holds no nulls; its order follows positions 0 to 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Menu>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            appUuid,
            title,
            displayOrder,
            logo,
            itemCount,
            tags,
            bgImageUrl
    };

    public static final Property<Menu> __ID_PROPERTY = id;

    @Override
    public IdGetter<Menu> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Menu> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the id field, which MenuCursor.put sets to the stored id.
     */
    static final class MenuIdGetter implements IdGetter<Menu> {
        @Override
        public long getId(Menu object) {
            return object.id;
        }
    }


    @Override
    public Property<Menu>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<Menu> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<Menu> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
