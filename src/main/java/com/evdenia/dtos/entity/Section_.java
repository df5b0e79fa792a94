/*
 * Describes the Section entity to ObjectBox: its name, its entity id, its class, its cursor
 * factory and eleven properties, including those Section inherits. SectionCursor takes its
 * property ids from these fields, so the id each Property holds is the one its value is written
 * under. Every member is static and is set once, in declaration order.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Section".
 */
public final class Section_ implements EntityInfo<Section> {
    public static final String __DB_NAME = "Section";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Section";

    public static final Class<Section> __ENTITY_CLASS = Section.class;

    public static final CursorFactory<Section> __CURSOR_FACTORY = new SectionCursor.Factory();

    static final SectionIdGetter __ID_GETTER = new SectionIdGetter();

    /**
     * This is declared before the properties that take it. If it were moved below them, they would
     * be built with null.
     */
    public static final Section_ __INSTANCE = new Section_();

    /**
     * The id property is marked with true and is the one __ID_PROPERTY and getIdProperty return.
     * Its long value is the one put fills in.
     */
    public static final Property<Section> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Section> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<Section> menuUuid = new Property<>(__INSTANCE, 2, 3, String.class, "menuUuid");

    public static final Property<Section> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<Section> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<Section> logo = new Property<>(__INSTANCE, 5, 6, String.class, "logo");

    /**
     * itemCount and sectionType are typed Long, not long, to match the nullable fields.
     * SectionCursor writes them only when they are set.
     */
    public static final Property<Section> itemCount = new Property<>(__INSTANCE, 6, 7, Long.class, "itemCount");

    /**
     * tags is a list of strings. SectionCursor writes it on its own through collectStringList,
     * before the other properties.
     */
    public static final Property<Section> tags = new Property<>(__INSTANCE, 7, 8, java.util.List.class, "tags");

    public static final Property<Section> bgImageUrl = new Property<>(__INSTANCE, 8, 9, String.class, "bgImageUrl");

    public static final Property<Section> sectionType = new Property<>(__INSTANCE, 9, 10, Long.class, "sectionType");

    public static final Property<Section> detail = new Property<>(__INSTANCE, 10, 11, String.class, "detail");

    /**
     * Each property's index in this array equals its ordinal, from 0 for id through 10 for detail.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Section>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            menuUuid,
            title,
            displayOrder,
            logo,
            itemCount,
            tags,
            bgImageUrl,
            sectionType,
            detail
    };

    public static final Property<Section> __ID_PROPERTY = id;

    @Override
    public IdGetter<Section> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Section> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the field that put fills with the store's id. A value of 0 marks a section that has
     * not been stored yet.
     */
    static final class SectionIdGetter implements IdGetter<Section> {
        @Override
        public long getId(Section object) {
            return object.id;
        }
    }


    @Override
    public Property<Section>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<Section> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<Section> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
