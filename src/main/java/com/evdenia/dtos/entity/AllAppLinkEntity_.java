package com.evdenia.dtos.entity;

import com.google.android.greetings.p70;
import com.google.android.greetings.so0;
import com.google.android.greetings.yu;

import io.objectbox.e;

/**
 * Properties for entity "AllAppLinkEntity".
 */
public final class AllAppLinkEntity_ implements p70 {
    public static final String __DB_NAME = "AllAppLinkEntity";

    /**
     * This must stay equal to the id this entity has in the store's model, or reads and writes
     * target a different entity.
     */
    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "AllAppLinkEntity";

    public static final Class<AllAppLinkEntity> __ENTITY_CLASS = AllAppLinkEntity.class;

    public static final yu __CURSOR_FACTORY = new AllAppLinkEntityCursor.Factory();

    static final AllAppLinkEntityIdGetter __ID_GETTER = new AllAppLinkEntityIdGetter();

    public static final AllAppLinkEntity_ __INSTANCE = new AllAppLinkEntity_();

    /**
     * The second and third arguments step 0–3 and 1–4 in the same order as __ALL_PROPERTIES. The
     * cursor uses each property's q field as its write id.
     */
    public static final e pkg = new e(__INSTANCE, 0, 1, String.class, "pkg");

    public static final e logo = new e(__INSTANCE, 1, 2, String.class, "logo");

    public static final e title = new e(__INSTANCE, 2, 3, String.class, "title");

    public static final e id = new e(__INSTANCE, 3, 4, long.class, "id", true, "id");

    /**
     * The order matches the second constructor argument of each property, 0 to 3.
     */
    public static final e[] __ALL_PROPERTIES = new e[]{
            pkg,
            logo,
            title,
            id
    };

    public static final e __ID_PROPERTY = id;

    @Override
    public so0 getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public yu getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class AllAppLinkEntityIdGetter implements so0 {
        public long getId(AllAppLinkEntity object) {
            return object.id;
        }

        @Override
        public long getId(Object object) {
            // Any object that is not an AllAppLinkEntity throws ClassCastException.
            return getId((AllAppLinkEntity) object);
        }
    }


    @Override
    public e[] getAllProperties() {return __ALL_PROPERTIES;}

    public e getIdProperty() {return __ID_PROPERTY;}

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<AllAppLinkEntity> getEntityClass() {return __ENTITY_CLASS;}

    @Override
    public String getEntityName() {return __ENTITY_NAME;}

    @Override
    public int getEntityId() {return __ENTITY_ID;}
}
