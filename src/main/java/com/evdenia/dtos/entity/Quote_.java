/*
 * Describes the Quote entity to ObjectBox: its name, its entity id, its class, the cursor factory
 * that writes it, and one Property for each stored field, including those inherited from
 * SectionItem. QuoteCursor takes its property ids from these fields, and the store uses
 * getAllProperties and getIdProperty to match fields to stored values. Every member is static and
 * is built once, in declaration order, when the class is first used.
 */
package com.evdenia.dtos.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Quote".
 */
public final class Quote_ implements EntityInfo<Quote> {
    public static final String __DB_NAME = "Quote";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Quote";

    public static final Class<Quote> __ENTITY_CLASS = Quote.class;

    public static final CursorFactory<Quote> __CURSOR_FACTORY = new QuoteCursor.Factory();

    static final QuoteIdGetter __ID_GETTER = new QuoteIdGetter();

    /**
     * This must stay above the Property fields. Static fields are set in the order they are
     * written, and each Property takes __INSTANCE, which would still be null if it were declared
     * later.
     */
    public static final Quote_ __INSTANCE = new Quote_();

    /**
     * The arguments are the owning info, the ordinal, the property id that QuoteCursor sends, the
     * Java type and the name. The id property also passes true and its stored name. Here ordinals
     * run from 0 to 5 and ids from 1 to 6.
     */
    public static final Property<Quote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Quote> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<Quote> sectionUuid = new Property<>(__INSTANCE, 2, 3, String.class, "sectionUuid");

    public static final Property<Quote> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

    public static final Property<Quote> displayOrder = new Property<>(__INSTANCE, 4, 5, int.class, "displayOrder");

    public static final Property<Quote> liked = new Property<>(__INSTANCE, 5, 6, boolean.class, "liked");

    /**
     * The properties are listed in ordinal order, so each one sits at the index equal to its
     * ordinal. A new property must keep that match.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Quote>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            sectionUuid,
            content,
            displayOrder,
            liked
    };

    public static final Property<Quote> __ID_PROPERTY = id;

    @Override
    public IdGetter<Quote> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Quote> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the long id straight from the field. A value of 0 marks a quote that has not been put
     * yet.
     */
    static final class QuoteIdGetter implements IdGetter<Quote> {
        @Override
        public long getId(Quote object) {
            return object.id;
        }
    }


    @Override
    public Property<Quote>[] getAllProperties() {return __ALL_PROPERTIES;}

    @Override
    public Property<Quote> getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<Quote> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
