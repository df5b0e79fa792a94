/*
 * Describes the SocialMediaLink entity to ObjectBox. Its only property is the long id, so
 * __ALL_PROPERTIES holds that one property, which is also the id property. The cursor factory
 * supplies the cursor that writes these objects. Every member is static and is set once, in
 * declaration order.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SocialMediaLink".
 */
public final class SocialMediaLink_ implements EntityInfo<SocialMediaLink> {
    public static final String __DB_NAME = "SocialMediaLink";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "SocialMediaLink";

    public static final Class<SocialMediaLink> __ENTITY_CLASS = SocialMediaLink.class;

    public static final CursorFactory<SocialMediaLink> __CURSOR_FACTORY = new SocialMediaLinkCursor.Factory();

    static final SocialMediaLinkIdGetter __ID_GETTER = new SocialMediaLinkIdGetter();

    /**
     * This must precede the id property, which takes it as its owner; if it were declared later,
     * the property would receive null.
     */
    public static final SocialMediaLink_ __INSTANCE = new SocialMediaLink_();

    /**
     * The id property has ordinal 0, property id 1 and the true mark of an id property, and it is
     * stored under the name "id".
     */
    public static final Property<SocialMediaLink> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The array holds only id, because the entity stores nothing else.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SocialMediaLink>[] __ALL_PROPERTIES = new Property[]{
            id
    };

    public static final Property<SocialMediaLink> __ID_PROPERTY = id;

    @Override
    public IdGetter<SocialMediaLink> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SocialMediaLink> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SocialMediaLinkIdGetter implements IdGetter<SocialMediaLink> {
        @Override
        public long getId(SocialMediaLink object) {
            return object.id;
        }
    }


    @Override
    public Property<SocialMediaLink>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<SocialMediaLink> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<SocialMediaLink> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
