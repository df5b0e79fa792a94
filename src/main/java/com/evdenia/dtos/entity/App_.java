/*
 * Describes the App entity to ObjectBox: its entity id, its names, each property with its position
 * and property id, the id property, the id getter and the cursor factory. AppCursor reads its
 * property ids from here, and MyObjectBox.builder registers __INSTANCE. Every number must match
 * buildEntityApp in MyObjectBox, where App is entity 1.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "App".
 */
public final class App_ implements EntityInfo<App> {
    public static final String __DB_NAME = "App";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "App";

    public static final Class<App> __ENTITY_CLASS = App.class;

    public static final CursorFactory<App> __CURSOR_FACTORY = new AppCursor.Factory();

    static final AppIdGetter __ID_GETTER = new AppIdGetter();

    /**
     * Created before the Property fields below because each of them takes __INSTANCE; static
     * fields initialize in declaration order, so a later declaration would hand them null.
     */
    public static final App_ __INSTANCE = new App_();

    /**
     * Property arguments are the entity info, the position in __ALL_PROPERTIES (0 to 13), the
     * property id matching buildEntityApp, the Java type and the name; the id property also passes
     * true and its database name.
     */
    public static final Property<App> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<App> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<App> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public static final Property<App> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");

    public static final Property<App> homeLayoutType = new Property<>(__INSTANCE, 4, 5, Long.class, "homeLayoutType");

    public static final Property<App> itemCount = new Property<>(__INSTANCE, 5, 6, Integer.class, "itemCount");

    public static final Property<App> themeType = new Property<>(__INSTANCE, 6, 7, Long.class, "themeType");

    public static final Property<App> bgImageUrl = new Property<>(__INSTANCE, 7, 8, String.class, "bgImageUrl");

    public static final Property<App> tinyUrl = new Property<>(__INSTANCE, 8, 9, String.class, "tinyUrl");

    /**
     * The List type is stored as the StringVector property declared in buildEntityApp.
     */
    public static final Property<App> tags = new Property<>(__INSTANCE, 9, 10, java.util.List.class, "tags");

    public static final Property<App> appFeatures = new Property<>(__INSTANCE, 10, 11, String.class, "appFeatures");

    public static final Property<App> likeEnabledSectionTypes = new Property<>(__INSTANCE, 11, 12, String.class, "likeEnabledSectionTypes");

    public static final Property<App> quoteUuids = new Property<>(__INSTANCE, 12, 13, String.class, "quoteUuids");

    public static final Property<App> imgUuids = new Property<>(__INSTANCE, 13, 14, String.class, "imgUuids");

    /**
     * The order must follow the positions passed to each Property, and the array is declared after
     * them so that no element is still null when it is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<App>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            title,
            logo,
            homeLayoutType,
            itemCount,
            themeType,
            bgImageUrl,
            tinyUrl,
            tags,
            appFeatures,
            likeEnabledSectionTypes,
            quoteUuids,
            imgUuids
    };

    public static final Property<App> __ID_PROPERTY = id;

    @Override
    public IdGetter<App> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<App> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly, which AppCursor.put fills with the id the store assigned.
     */
    static final class AppIdGetter implements IdGetter<App> {
        @Override
        public long getId(App object) {
            return object.id;
        }
    }


    @Override
    public Property<App>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<App> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<App> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
