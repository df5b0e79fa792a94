/*
 * Tells ObjectBox how the MediaFile entity is laid out: entity id 4, eleven properties with
 * positions and property ids, the id property, the id getter and the cursor factory.
 * MediaFileCursor copies its property ids from here, and MyObjectBox.builder registers __INSTANCE.
 * The numbers must stay equal to those in buildEntityMediaFile, or stored data won't map back to
 * fields.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MediaFile".
 */
public final class MediaFile_ implements EntityInfo<MediaFile> {
    public static final String __DB_NAME = "MediaFile";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "MediaFile";

    public static final Class<MediaFile> __ENTITY_CLASS = MediaFile.class;

    public static final CursorFactory<MediaFile> __CURSOR_FACTORY = new MediaFileCursor.Factory();

    static final MediaFileIdGetter __ID_GETTER = new MediaFileIdGetter();

    /**
     * Declared before the properties because each one takes it as its owner; static fields
     * initialize in declaration order.
     */
    public static final MediaFile_ __INSTANCE = new MediaFile_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the model property
     * id, here 0 and 1; true marks this as the id property.
     */
    public static final Property<MediaFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<MediaFile> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<MediaFile> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");

    public static final Property<MediaFile> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<MediaFile> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<MediaFile> url = new Property<>(__INSTANCE, 5, 6, String.class, "url");

    public static final Property<MediaFile> thumbUrl = new Property<>(__INSTANCE, 6, 7, String.class, "thumbUrl");

    /**
     * Long.class matches the boxed fileSize field, which the model flags NON_PRIMITIVE_TYPE so
     * that null is allowed.
     */
    public static final Property<MediaFile> fileSize = new Property<>(__INSTANCE, 7, 8, Long.class, "fileSize");

    public static final Property<MediaFile> source = new Property<>(__INSTANCE, 8, 9, String.class, "source");

    /**
     * java.util.List maps to the StringVector property of the model.
     */
    public static final Property<MediaFile> slideImages = new Property<>(__INSTANCE, 9, 10, java.util.List.class, "slideImages");

    public static final Property<MediaFile> liked = new Property<>(__INSTANCE, 10, 11, boolean.class, "liked");

    /**
     * Declared after all the properties so none of them is null here; its order must follow
     * positions 0 to 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MediaFile>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            sectionUuid,
            title,
            displayOrder,
            url,
            thumbUrl,
            fileSize,
            source,
            slideImages,
            liked
    };

    public static final Property<MediaFile> __ID_PROPERTY = id;

    @Override
    public IdGetter<MediaFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MediaFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field, which MediaFileCursor.put sets to the id it gets from the store.
     */
    static final class MediaFileIdGetter implements IdGetter<MediaFile> {
        @Override
        public long getId(MediaFile object) {
            return object.id;
        }
    }


    @Override
    public Property<MediaFile>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<MediaFile> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<MediaFile> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
