/*
 * Describes the Story entity to ObjectBox: its name, its entity id, its class, its cursor factory
 * and seven properties, four of them inherited from SectionItem. StoryCursor takes its property
 * ids from these fields, and the store reads everything else through the EntityInfo getters. Every
 * member is static and is set once, in the order it is written.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Story".
 */
public final class Story_ implements EntityInfo<Story> {
    public static final String __DB_NAME = "Story";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "Story";

    public static final Class<Story> __ENTITY_CLASS = Story.class;

    public static final CursorFactory<Story> __CURSOR_FACTORY = new StoryCursor.Factory();

    static final StoryIdGetter __ID_GETTER = new StoryIdGetter();

    /**
     * This must come before the Property fields, because each one takes __INSTANCE and would
     * receive null if it were declared first.
     */
    public static final Story_ __INSTANCE = new Story_();

    /**
     * The id property is marked with true. It has ordinal 0 and property id 1, and the other
     * properties follow at ordinals 1 to 6 with ids 2 to 7.
     */
    public static final Property<Story> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Story> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<Story> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");

    public static final Property<Story> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<Story> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    /**
     * content has property id 6, which matches __id6 in StoryCursor.
     */
    public static final Property<Story> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");

    public static final Property<Story> liked = new Property<>(__INSTANCE, 6, 7, boolean.class, "liked");

    /**
     * The array order matches the ordinals, so each property's index equals its ordinal, from id
     * at 0 to liked at 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Story>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            sectionUuid,
            title,
            displayOrder,
            content,
            liked
    };

    public static final Property<Story> __ID_PROPERTY = id;

    @Override
    public IdGetter<Story> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Story> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the long id field that put fills in. 0 marks a story that has not been stored.
     */
    static final class StoryIdGetter implements IdGetter<Story> {
        @Override
        public long getId(Story object) {
            return object.id;
        }
    }


    @Override
    public Property<Story>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<Story> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<Story> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
