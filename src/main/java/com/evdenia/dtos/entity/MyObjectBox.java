/*
 * Builds the ObjectBox model for all seventeen entities and a store builder that uses it. getModel
 * runs one build method per entity on a shared ModelBuilder. Each method declares the entity's id
 * and uid, its last property id, its properties with ids, types and flags, and any index, then
 * closes with entityDone; build turns the result into model bytes. builder passes those bytes to a
 * BoxStoreBuilder and registers every entity's EntityInfo instance, whose entity and property ids
 * must agree with the model declared here.
 */
package com.evdenia.dtos.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The store's model: every entity with its properties, ids and uids. Ids and uids must stay as
 * they are for data already stored to be read back; AllAppLinkEntity keeps entity id 24.
 */
public class MyObjectBox {

    /**
     * Returns the builder unbuilt for the caller to finish. An entity needs both its EntityInfo
     * registered here and its build method in getModel; the seventeen calls below match the
     * seventeen in getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(App_.__INSTANCE);
        builder.entity(Menu_.__INSTANCE);
        builder.entity(Section_.__INSTANCE);
        builder.entity(MediaFile_.__INSTANCE);
        builder.entity(Quote_.__INSTANCE);
        builder.entity(Story_.__INSTANCE);
        builder.entity(WebUrl_.__INSTANCE);
        builder.entity(HtmlTemplatePage_.__INSTANCE);
        builder.entity(StaticData_.__INSTANCE);
        builder.entity(UpdateLogEntity_.__INSTANCE);
        builder.entity(PERFilesEntity_.__INSTANCE);
        builder.entity(PERSetEntity_.__INSTANCE);
        builder.entity(PERSet_.__INSTANCE);
        builder.entity(PromotedAppLinkEntity_.__INSTANCE);
        builder.entity(SimilarAppLinkEntity_.__INSTANCE);
        builder.entity(SocialMediaLink_.__INSTANCE);
        builder.entity(AllAppLinkEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Builds a fresh model on every call from the fixed ids and uids below, so each store builder
     * gets the same model.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id and uid must be those of the highest entity id in use, here
        // AllAppLinkEntity's 24. An added entity takes a higher id, such as 25, with a new uid,
        // and this call then moves to it.
        modelBuilder.lastEntityId(24, 9159678553690657993L);
        // The same rule holds for indexes: the HtmlTemplatePage uuid index holds number 8, so an
        // added index takes 9 and this call follows it.
        modelBuilder.lastIndexId(8, 6491970212295887412L);
        // No entity here declares a relation, so the last relation id stays at 0.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityApp(modelBuilder);
        buildEntityMenu(modelBuilder);
        buildEntitySection(modelBuilder);
        buildEntityMediaFile(modelBuilder);
        buildEntityQuote(modelBuilder);
        buildEntityStory(modelBuilder);
        buildEntityWebUrl(modelBuilder);
        buildEntityHtmlTemplatePage(modelBuilder);
        buildEntityStaticData(modelBuilder);
        buildEntityUpdateLogEntity(modelBuilder);
        buildEntityPERFilesEntity(modelBuilder);
        buildEntityPERSetEntity(modelBuilder);
        buildEntityPERSet(modelBuilder);
        buildEntityPromotedAppLinkEntity(modelBuilder);
        buildEntitySimilarAppLinkEntity(modelBuilder);
        buildEntitySocialMediaLink(modelBuilder);
        buildEntityAllAppLinkEntity(modelBuilder);
        // Serializes every finished entity into the byte array that BoxStoreBuilder takes.
        return modelBuilder.build();
    }

    /**
     * App is entity 1 with fourteen properties. lastPropertyId names property 14, imgUuids, with
     * its uid, so an added property takes id 15 with a new uid and this call moves to
     * lastPropertyId 15.
     */
    private static void buildEntityApp(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("App");
        entityBuilder.id(1, 938085640541878044L).lastPropertyId(14, 322638537691486560L);
        // USE_NO_ARG_CONSTRUCTOR, set on every entity here, makes the store create objects with
        // the no-arg constructor and then set their fields.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The key property is a Long flagged ID; AppCursor passes its value as the key of each
        // put.
        entityBuilder.property("id", PropertyType.Long).id(1, 6444479896636609622L)
                .flags(PropertyFlags.ID);
        // A hash index with a unique rule: putting an App whose uuid is already stored replaces
        // that object instead of failing. This is index 1.
        entityBuilder.property("uuid", PropertyType.String).id(2, 1356836626468092907L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(1, 2051306595539123564L);
        entityBuilder.property("title", PropertyType.String).id(3, 4614843531776255156L);
        entityBuilder.property("logo", PropertyType.String).id(4, 5363866541425399931L);
        // NON_PRIMITIVE_TYPE marks a boxed field, so null is allowed and AppCursor then leaves the
        // value unset.
        entityBuilder.property("homeLayoutType", PropertyType.Long).id(5, 6746553844383368048L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("itemCount", PropertyType.Int).id(6, 4481776327079418067L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("themeType", PropertyType.Long).id(7, 7526779346640871302L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(8, 6216562703028257545L);
        entityBuilder.property("tinyUrl", PropertyType.String).id(9, 8617146026107030676L);
        // A List of strings is stored as a single StringVector property.
        entityBuilder.property("tags", PropertyType.StringVector).id(10, 2402173505623611760L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("appFeatures", PropertyType.String).id(11, 1539276792184655670L);
        entityBuilder.property("likeEnabledSectionTypes", PropertyType.String).id(12, 4191220257103610705L);
        entityBuilder.property("quoteUuids", PropertyType.String).id(13, 4950771493508068958L);
        entityBuilder.property("imgUuids", PropertyType.String).id(14, 322638537691486560L);
        entityBuilder.entityDone();
    }

    /**
     * Menu is entity 2 with nine properties, and bgImageUrl at 9 is its last property id; these
     * are the ids Menu_ hands to MenuCursor.
     */
    private static void buildEntityMenu(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Menu");
        entityBuilder.id(2, 1850810152116907221L).lastPropertyId(9, 6959375598958926829L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3568979791455208896L)
                .flags(PropertyFlags.ID);
        // Hash index 2, unique with replace on conflict, is the model side of @Unique(onConflict =
        // REPLACE) on the uuid that Menu takes from ContentGroup.
        entityBuilder.property("uuid", PropertyType.String).id(2, 3347752050017107041L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(2, 4462963393382530820L);
        entityBuilder.property("appUuid", PropertyType.String).id(3, 5968680691839969011L);
        entityBuilder.property("title", PropertyType.String).id(4, 4955735421028554326L);
        // A primitive int, so it carries no NON_PRIMITIVE_TYPE flag and MenuCursor always writes
        // it.
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 3506747009238195097L);
        entityBuilder.property("logo", PropertyType.String).id(6, 3837691726633500291L);
        entityBuilder.property("itemCount", PropertyType.Int).id(7, 7613341822744346153L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("tags", PropertyType.StringVector).id(8, 4189923344470429162L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(9, 6959375598958926829L);
        entityBuilder.entityDone();
    }

    /**
     * Section is entity 3 with eleven properties: menuUuid stands where Menu has appUuid,
     * sectionType is a boxed Long, and detail at 11 is the last property id.
     */
    private static void buildEntitySection(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Section");
        entityBuilder.id(3, 6902432343954086754L).lastPropertyId(11, 6908270104859883583L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3010990751979489714L)
                .flags(PropertyFlags.ID);
        // Section's uuid takes index 3 with the same unique replace rule.
        entityBuilder.property("uuid", PropertyType.String).id(2, 4042190700393644519L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(3, 4754727934434391179L);
        entityBuilder.property("menuUuid", PropertyType.String).id(3, 1195299846848758341L);
        entityBuilder.property("title", PropertyType.String).id(4, 2691506757266231949L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 1181644232478423205L);
        entityBuilder.property("logo", PropertyType.String).id(6, 652916584212300605L);
        entityBuilder.property("itemCount", PropertyType.Long).id(7, 8333099636164785184L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("tags", PropertyType.StringVector).id(8, 4715656806063800619L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bgImageUrl", PropertyType.String).id(9, 3153346224243817632L);
        entityBuilder.property("sectionType", PropertyType.Long).id(10, 2253101803100246053L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("detail", PropertyType.String).id(11, 6908270104859883583L);
        entityBuilder.entityDone();
    }

    /**
     * MediaFile is entity 4; these eleven ids are the third argument MediaFile_ passes to each
     * Property, and liked at 11 is the last.
     */
    private static void buildEntityMediaFile(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MediaFile");
        entityBuilder.id(4, 6785703406346601905L).lastPropertyId(11, 2644264069189095696L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2142740432608188730L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 5632682826708659034L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(4, 3824746391747579951L);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 140469170180031881L);
        entityBuilder.property("title", PropertyType.String).id(4, 2920042961740949944L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 7062228508135259468L);
        entityBuilder.property("url", PropertyType.String).id(6, 251749387432156876L);
        entityBuilder.property("thumbUrl", PropertyType.String).id(7, 7866156549801013153L);
        entityBuilder.property("fileSize", PropertyType.Long).id(8, 8907577341740184701L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("source", PropertyType.String).id(9, 1207547307008760147L);
        // The slideImages list is stored as a StringVector, like the tags of App and Menu.
        entityBuilder.property("slideImages", PropertyType.StringVector).id(10, 8159192232325533522L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // A Bool property, which MediaFileCursor writes as 1 or 0.
        entityBuilder.property("liked", PropertyType.Bool).id(11, 2644264069189095696L);
        entityBuilder.entityDone();
    }

    /**
     * Quote is entity 5 with six properties: content in place of a title, uuid index 5, and liked
     * last at 6.
     */
    private static void buildEntityQuote(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Quote");
        entityBuilder.id(5, 7731799565812044180L).lastPropertyId(6, 7493989647794505652L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3983778641795869313L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 6378357677410264738L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(5, 8347319750067067518L);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 2285888718887887293L);
        entityBuilder.property("content", PropertyType.String).id(4, 8464022901191919442L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 2718122041617938406L);
        entityBuilder.property("liked", PropertyType.Bool).id(6, 7493989647794505652L);
        entityBuilder.entityDone();
    }

    /**
     * Story is entity 6, with both title and content besides the shared uuid, sectionUuid,
     * displayOrder and liked; its uuid uses index 6.
     */
    private static void buildEntityStory(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Story");
        entityBuilder.id(6, 7630515987692452075L).lastPropertyId(7, 4833372530544877309L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3522594655669737490L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 5920095654676309307L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(6, 6628175408460257127L);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 2029652558927800237L);
        entityBuilder.property("title", PropertyType.String).id(4, 4601984301003692761L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 3670653695204907106L);
        entityBuilder.property("content", PropertyType.String).id(6, 3825288608538685287L);
        entityBuilder.property("liked", PropertyType.Bool).id(7, 4833372530544877309L);
        entityBuilder.entityDone();
    }

    /**
     * WebUrl is entity 7 with ten properties, the most of the section items. It adds url,
     * filepath, detail and webUrlType, all plain strings, and its uuid uses index 7.
     */
    private static void buildEntityWebUrl(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("WebUrl");
        entityBuilder.id(7, 3470367499600812634L).lastPropertyId(10, 3410007155265784910L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4776113961974422621L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 8507356566972566408L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(7, 7239065222096270728L);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 2472878921958955171L);
        entityBuilder.property("title", PropertyType.String).id(4, 110242366133182385L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 895383996871355569L);
        entityBuilder.property("url", PropertyType.String).id(6, 4570579138564355236L);
        entityBuilder.property("filepath", PropertyType.String).id(7, 192753072080477054L);
        entityBuilder.property("detail", PropertyType.String).id(8, 6379810818564803853L);
        entityBuilder.property("webUrlType", PropertyType.String).id(9, 3740642373764673855L);
        entityBuilder.property("liked", PropertyType.Bool).id(10, 3410007155265784910L);
        entityBuilder.entityDone();
    }

    /**
     * HtmlTemplatePage is entity 8 with the seven properties HtmlTemplatePage_ lists, in the same
     * order and with the same ids.
     */
    private static void buildEntityHtmlTemplatePage(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HtmlTemplatePage");
        entityBuilder.id(8, 3586070361177334194L).lastPropertyId(7, 4769609639027602420L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5972909545668655606L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 6464616904349162136L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE | PropertyFlags.UNIQUE_ON_CONFLICT_REPLACE)
                .indexId(8, 6491970212295887412L);
        entityBuilder.property("sectionUuid", PropertyType.String).id(3, 2689480914241622398L);
        entityBuilder.property("title", PropertyType.String).id(4, 9019278022663860125L);
        entityBuilder.property("displayOrder", PropertyType.Int).id(5, 2225497688067231956L);
        entityBuilder.property("detail", PropertyType.String).id(6, 6405966201649318337L);
        entityBuilder.property("liked", PropertyType.Bool).id(7, 4769609639027602420L);
        entityBuilder.entityDone();
    }

    /**
     * StaticData is entity 9 and its key is objectId. The property named id is an ordinary string
     * with no index or unique rule, so it does not identify the object to the store and may
     * repeat.
     */
    private static void buildEntityStaticData(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("StaticData");
        entityBuilder.id(9, 171704795983973270L).lastPropertyId(4, 7048673004813856243L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectId", PropertyType.Long).id(1, 8243968856763337205L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("id", PropertyType.String).id(2, 5589426387730222522L);
        entityBuilder.property("title", PropertyType.String).id(3, 2190735287262036262L);
        entityBuilder.property("detail", PropertyType.String).id(4, 7048673004813856243L);
        entityBuilder.entityDone();
    }

    /**
     * UpdateLogEntity is entity 10: a key string and a Bool flag, with no index or unique rule on
     * updateKey, so two objects with the same key can both be stored.
     */
    private static void buildEntityUpdateLogEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UpdateLogEntity");
        entityBuilder.id(10, 2530018119120232155L).lastPropertyId(3, 1446118728464011329L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1044060422360329712L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("updateKey", PropertyType.String).id(2, 5275872577748795716L);
        entityBuilder.property("updateFlag", PropertyType.Bool).id(3, 1446118728464011329L);
        entityBuilder.entityDone();
    }

    /**
     * PERFilesEntity is entity 11. Unlike the section items, its uuid has no index and no unique
     * flag, so a repeated uuid adds an object rather than replacing one.
     */
    private static void buildEntityPERFilesEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PERFilesEntity");
        entityBuilder.id(11, 2505334326056634301L).lastPropertyId(4, 2993196191404590395L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3196853002195173261L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 403367897515524050L);
        entityBuilder.property("url", PropertyType.String).id(3, 6964605641812960111L);
        entityBuilder.property("title", PropertyType.String).id(4, 2993196191404590395L);
        entityBuilder.entityDone();
    }

    /**
     * PERSetEntity, entity 12, declares only its key, so the store keeps no other field of it.
     */
    private static void buildEntityPERSetEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PERSetEntity");
        entityBuilder.id(12, 4200373992231895978L).lastPropertyId(1, 2266553096824577157L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2266553096824577157L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * PERSet, entity 13, likewise keeps only its key.
     */
    private static void buildEntityPERSet(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PERSet");
        entityBuilder.id(13, 7989755073754387727L).lastPropertyId(1, 5798228683468402560L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5798228683468402560L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * PromotedAppLinkEntity is entity 14 with the AppLinkEntity fields: the key at 1, then pkg,
     * title and logo at 2 to 4.
     */
    private static void buildEntityPromotedAppLinkEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PromotedAppLinkEntity");
        entityBuilder.id(14, 4466832519546526395L).lastPropertyId(4, 7037101585249308352L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5221695077115956084L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("pkg", PropertyType.String).id(2, 4799710219653440608L);
        entityBuilder.property("title", PropertyType.String).id(3, 326604201907574520L);
        entityBuilder.property("logo", PropertyType.String).id(4, 7037101585249308352L);
        entityBuilder.entityDone();
    }

    /**
     * SimilarAppLinkEntity, entity 15, has the same layout as PromotedAppLinkEntity with its own
     * uids.
     */
    private static void buildEntitySimilarAppLinkEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SimilarAppLinkEntity");
        entityBuilder.id(15, 2548472040219764805L).lastPropertyId(4, 676694826593869935L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2503963689379009513L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("pkg", PropertyType.String).id(2, 5517188895560551799L);
        entityBuilder.property("title", PropertyType.String).id(3, 4898030455444431033L);
        entityBuilder.property("logo", PropertyType.String).id(4, 676694826593869935L);
        entityBuilder.entityDone();
    }

    /**
     * SocialMediaLink, entity 16, keeps only its key.
     */
    private static void buildEntitySocialMediaLink(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SocialMediaLink");
        entityBuilder.id(16, 7852859292452872927L).lastPropertyId(1, 7975018755440919103L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7975018755440919103L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * AllAppLinkEntity is entity 24 and numbers its properties pkg 1, logo 2, title 3 and the key
     * 4, unlike the other link entities, where the key is 1. Property ids count within one entity,
     * so both layouts coexist.
     */
    private static void buildEntityAllAppLinkEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AllAppLinkEntity");
        entityBuilder.id(24, 9159678553690657993L).lastPropertyId(4, 4791154673820954799L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("pkg", PropertyType.String).id(1, 7939867470884520403L);
        entityBuilder.property("logo", PropertyType.String).id(2, 6343834198907838129L);
        entityBuilder.property("title", PropertyType.String).id(3, 6518473533533186541L);
        // The key comes last here, and lastPropertyId above names it as property 4.
        entityBuilder.property("id", PropertyType.Long).id(4, 4791154673820954799L)
                .flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }
}
