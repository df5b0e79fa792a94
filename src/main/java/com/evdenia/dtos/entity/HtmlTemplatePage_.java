/*
 * Gives ObjectBox the metadata of the HtmlTemplatePage entity: entity id 8, its seven properties,
 * the id property and the hooks that read ids and make cursors. HtmlTemplatePageCursor reads its
 * property ids from here, and MyObjectBox.builder registers __INSTANCE. Every number must agree
 * with buildEntityHtmlTemplatePage.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HtmlTemplatePage".
 */
public final class HtmlTemplatePage_ implements EntityInfo<HtmlTemplatePage> {
    public static final String __DB_NAME = "HtmlTemplatePage";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "HtmlTemplatePage";

    public static final Class<HtmlTemplatePage> __ENTITY_CLASS = HtmlTemplatePage.class;

    public static final CursorFactory<HtmlTemplatePage> __CURSOR_FACTORY = new HtmlTemplatePageCursor.Factory();

    static final HtmlTemplatePageIdGetter __ID_GETTER = new HtmlTemplatePageIdGetter();

    /**
     * Must be created before the Property fields, which take it as their first argument; static
     * fields initialize in declaration order.
     */
    public static final HtmlTemplatePage_ __INSTANCE = new HtmlTemplatePage_();

    /**
     * The arguments are the owning entity info, the position in __ALL_PROPERTIES, the property id
     * from the model, the Java type and the name; true marks the id property, stored under the
     * name id.
     */
    public static final Property<HtmlTemplatePage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<HtmlTemplatePage> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<HtmlTemplatePage> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");

    public static final Property<HtmlTemplatePage> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<HtmlTemplatePage> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<HtmlTemplatePage> detail = new Property<>(__INSTANCE, 5, 6, String.class, "detail");

    /**
     * A Bool in the model, at position 6 with property id 7, the highest property id of this
     * entity.
     */
    public static final Property<HtmlTemplatePage> liked = new Property<>(__INSTANCE, 6, 7, boolean.class, "liked");

    /**
     * Built after every Property it names, so no element is null; its order follows positions 0 to
     * 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HtmlTemplatePage>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            sectionUuid,
            title,
            displayOrder,
            detail,
            liked
    };

    public static final Property<HtmlTemplatePage> __ID_PROPERTY = id;

    @Override
    public IdGetter<HtmlTemplatePage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HtmlTemplatePage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the id field, which HtmlTemplatePageCursor.put sets after each store.
     */
    static final class HtmlTemplatePageIdGetter implements IdGetter<HtmlTemplatePage> {
        @Override
        public long getId(HtmlTemplatePage object) {
            return object.id;
        }
    }


    @Override
    public Property<HtmlTemplatePage>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<HtmlTemplatePage> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<HtmlTemplatePage> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
