/*
 * Stores and reads the app's content entities in a local ObjectBox database reached through
 * BoxStoreProvider. Most read methods open the box for one entity type and build a query, usually
 * filtered by a section, menu or app uuid and ordered by displayOrder. They run the query, close
 * it, and return the list or the first match. The list save methods hand the write to TaskRunner
 * and return true without waiting for its result. Several of them snapshot the liked rows before
 * overwriting and mark the same uuids liked again afterwards. A few fetch methods go through
 * ContentRepository and reshape its items before handing them to the caller's callback, and the
 * update-log methods keep one row per key, whose mere presence makes isUpdateAvailable report
 * false.
 */
package com.google.android.greetings;

import android.content.Context;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.App_;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.HtmlTemplatePage_;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.MediaFile_;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Menu_;
import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.dtos.entity.PERSet;
import com.evdenia.dtos.entity.PERSetEntity;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Quote_;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Section_;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.entity.SocialMediaLink;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.StaticData_;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.Story_;
import com.evdenia.dtos.entity.UpdateLogEntity;
import com.evdenia.dtos.entity.UpdateLogEntity_;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.entity.WebUrl_;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no database handle of its own: every method asks BoxStoreProvider for the store each time,
 * so instances can be created freely and share the same underlying data.
 */
public class DataModule {
    /**
     * Tag passed to every logger call in this class.
     */
    private final String logTag = "DataModule";
    /**
     * Read only by saveCurrentMenu, which needs it to write the preference; no query method
     * touches it.
     */
    Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    /**
     * Maps each quote to its content in list order. A null or empty list still produces exactly
     * one callback call, with an empty list, and the error argument is not consulted.
     */
    private static void collectQuoteContents(final TaskRunner.ResultCallback callback,
                                             List<Quote> quotes,
                                             String error) {
        List<String> quoteContents = new ArrayList<>();
        if (quotes != null && quotes.size() > 0) {
            for (Quote quote : quotes) {
                quoteContents.add(quote.getContent());
            }
        }
        callback.onResult(quoteContents);
    }

    /**
     * Builds one PERFilesEntity per section, copying uuid and title and taking the section's logo
     * as the file url. The entries are appended to the list passed in as files, and that same list
     * object is what the callback receives. The callback is reached only when sections is
     * non-null.
     */
    private static void convertSectionsToFiles(List<PERFilesEntity> files,
                                               final TaskRunner.ResultCallback callback,
                                               List<Section> sections,
                                               String error) {
        if (sections != null) {
            for (Section section : sections) {
                PERFilesEntity file = new PERFilesEntity();
                file.setUuid(section.getUuid());
                file.setUrl(section.getLogo());
                file.setTitle(section.getTitle());
                files.add(file);
            }
            callback.onResult(files);
        }
    }

    /**
     * ObjectBox put returns the id assigned to or kept by the object, so a positive id is read as
     * a successful store.
     */
    private static Boolean putApp(App app) {
        long id = BoxStoreProvider.getBoxStore().boxFor(App.class).put(app);
        return id > 0;
    }

    private static void onAppSaved(Boolean result) {
        // success handled silently
    }

    /**
     * Keeps user likes across a bulk content refresh: incoming items may carry liked=false for
     * rows the user had liked. The currently liked rows are captured first, the whole list is
     * written, and then each captured uuid is looked up again and set back to liked. For example,
     * if A and B were liked and the refresh contains A with liked=false, A ends up liked again and
     * B, if still stored, is re-put as liked. Each liked row costs one query and one put.
     */
    private static Boolean putHtmlTemplatePagesPreservingLikes(List<HtmlTemplatePage> items) {
        io.objectbox.Box<HtmlTemplatePage> box = BoxStoreProvider.getBoxStore().boxFor(HtmlTemplatePage.class);
        Query<HtmlTemplatePage> likedQuery = box.query(HtmlTemplatePage_.liked.equal(true)).build();
        List<HtmlTemplatePage> likedList = likedQuery.find();
        likedQuery.close();

        // The liked list is read and its query closed before box.put(items) runs. Reading it
        // afterwards would miss the liked flags this loop exists to carry over.
        box.put(items);

        // restore the liked flag on items that were liked before the overwrite
        for (HtmlTemplatePage likedItem : likedList) {
            // The lookup is by uuid rather than object id, so it finds whatever stored row now
            // carries that uuid after the overwrite; findFirst marks only one row per uuid.
            Query<HtmlTemplatePage> findQuery = box.query(HtmlTemplatePage_.uuid.equal(likedItem.getUuid())).build();
            HtmlTemplatePage found = findQuery.findFirst();
            findQuery.close();
            // A previously liked uuid that no longer has any row is skipped rather than recreated.
            if (found != null) {
                found.setLiked(true);
                box.put(found);
            }
        }
        return false;
    }

    private static void onHtmlTemplatePagesSaved(Boolean result) {
        // silent
    }

    /**
     * Same like-preserving sequence as for HTML template pages: snapshot the liked rows, overwrite
     * with items, then re-mark each previously liked uuid that still has a row.
     */
    private static Boolean putMediaFilesPreservingLikes(List<MediaFile> items) {
        io.objectbox.Box<MediaFile> box = BoxStoreProvider.getBoxStore().boxFor(MediaFile.class);
        Query<MediaFile> likedQuery = box.query(MediaFile_.liked.equal(true)).build();
        List<MediaFile> likedList = likedQuery.find();
        likedQuery.close();

        // Must stay after the liked snapshot above; reading the liked rows after this put would
        // see the incoming flags instead of the user's.
        box.put(items);

        // restore the liked flag on items that were liked before the overwrite
        for (MediaFile likedItem : likedList) {
            Query<MediaFile> findQuery = box.query(MediaFile_.uuid.equal(likedItem.getUuid())).build();
            MediaFile found = findQuery.findFirst();
            findQuery.close();
            if (found != null) {
                found.setLiked(true);
                box.put(found);
            }
        }
        return false;
    }

    private static void onMediaFilesSaved(Boolean result) {
        // silent
    }

    /**
     * Plain bulk put with no like carry-over, so any stored fields are replaced by whatever the
     * incoming menus hold.
     */
    private static Boolean putMenus(List<Menu> items) {
        BoxStoreProvider.getBoxStore().boxFor(Menu.class).put(items);
        return false;
    }

    private static void onMenusSaved(Boolean result) {
        // silent
    }

    private static Boolean putPerFiles(List<PERFilesEntity> items) {
        BoxStoreProvider.getBoxStore().boxFor(PERFilesEntity.class).put(items);
        return false;
    }

    private static void onPerFilesSaved(Boolean result) {
        // silent
    }

    /**
     * Writes the set entities and then, set by set, writes each one's resource sets into the
     * separate PERSet box, so the nested rows are stored explicitly rather than relying on the
     * parent put. An empty list writes nothing to either box.
     */
    private static Boolean putPerSets(List<PERSetEntity> items) {
        BoxStoreProvider.getBoxStore().boxFor(PERSetEntity.class).put(items);
        io.objectbox.Box<PERSet> perSetBox = BoxStoreProvider.getBoxStore().boxFor(PERSet.class);
        for (PERSetEntity setEntity : items) {
            perSetBox.put(setEntity.getResourceSets());
        }
        return false;
    }

    private static void onPerSetsSaved(Boolean result) {
        // silent
    }

    private static Boolean putPromotedAppLinks(List<PromotedAppLinkEntity> items) {
        BoxStoreProvider.getBoxStore().boxFor(PromotedAppLinkEntity.class).put(items);
        return false;
    }

    private static void onPromotedAppLinksSaved(Boolean result) {
        // silent
    }

    /**
     * Like-preserving overwrite for quotes, following the same snapshot, put and re-mark order as
     * the other PreservingLikes methods.
     */
    private static Boolean putQuotesPreservingLikes(List<Quote> items) {
        io.objectbox.Box<Quote> box = BoxStoreProvider.getBoxStore().boxFor(Quote.class);
        Query<Quote> likedQuery = box.query(Quote_.liked.equal(true)).build();
        List<Quote> likedList = likedQuery.find();
        likedQuery.close();

        // Runs only after likedList has been fully read and its query closed, so the snapshot
        // reflects the likes from before this write.
        box.put(items);

        // restore the liked flag on items that were liked before the overwrite
        for (Quote likedItem : likedList) {
            Query<Quote> findQuery = box.query(Quote_.uuid.equal(likedItem.getUuid())).build();
            Quote found = findQuery.findFirst();
            findQuery.close();
            if (found != null) {
                found.setLiked(true);
                box.put(found);
            }
        }
        return false;
    }

    private static void onQuotesSaved(Boolean result) {
        // silent
    }

    /**
     * Plain bulk put; section tags such as "LIKES", which the section queries below filter on,
     * come only from the incoming objects.
     */
    private static Boolean putSections(List<Section> items) {
        BoxStoreProvider.getBoxStore().boxFor(Section.class).put(items);
        return false;
    }

    private static void onSectionsSaved(Boolean result) {
        // silent
    }

    private static Boolean putSimilarAppLinks(List<SimilarAppLinkEntity> items) {
        BoxStoreProvider.getBoxStore().boxFor(SimilarAppLinkEntity.class).put(items);
        return false;
    }

    private static void onSimilarAppLinksSaved(Boolean result) {
        // silent
    }

    private static Boolean putSocialMediaLinks(List<SocialMediaLink> items) {
        BoxStoreProvider.getBoxStore().boxFor(SocialMediaLink.class).put(items);
        return false;
    }

    private static void onSocialMediaLinksSaved(Boolean result) {
        // silent
    }

    /**
     * Like-preserving overwrite for stories; a story liked before the refresh is liked again
     * afterwards as long as its uuid still has a row.
     */
    private static Boolean putStoriesPreservingLikes(List<Story> items) {
        io.objectbox.Box<Story> box = BoxStoreProvider.getBoxStore().boxFor(Story.class);
        Query<Story> likedQuery = box.query(Story_.liked.equal(true)).build();
        List<Story> likedList = likedQuery.find();
        likedQuery.close();

        box.put(items);

        // restore the liked flag on items that were liked before the overwrite
        for (Story likedItem : likedList) {
            Query<Story> findQuery = box.query(Story_.uuid.equal(likedItem.getUuid())).build();
            Story found = findQuery.findFirst();
            findQuery.close();
            if (found != null) {
                found.setLiked(true);
                box.put(found);
            }
        }
        return false;
    }

    private static void onStoriesSaved(Boolean result) {
        // silent
    }

    /**
     * Like-preserving overwrite for web URLs, in the same snapshot, put and re-mark order.
     */
    private static Boolean putWebUrlsPreservingLikes(List<WebUrl> items) {
        io.objectbox.Box<WebUrl> box = BoxStoreProvider.getBoxStore().boxFor(WebUrl.class);
        Query<WebUrl> likedQuery = box.query(WebUrl_.liked.equal(true)).build();
        List<WebUrl> likedList = likedQuery.find();
        likedQuery.close();

        box.put(items);

        // restore the liked flag on items that were liked before the overwrite
        for (WebUrl likedItem : likedList) {
            Query<WebUrl> findQuery = box.query(WebUrl_.uuid.equal(likedItem.getUuid())).build();
            WebUrl found = findQuery.findFirst();
            findQuery.close();
            if (found != null) {
                found.setLiked(true);
                box.put(found);
            }
        }
        return false;
    }

    private static void onWebUrlsSaved(Boolean result) {
        // silent
    }

    /**
     * Upserts one UpdateLogEntity per key. A null key writes nothing. Otherwise the existing row
     * for the key is reused, or a new one is created, and only its flag changes. Repeated calls
     * for the same key therefore update a single row instead of adding rows. The return value is
     * -1 on both paths.
     */
    private static Integer upsertUpdateLog(String key, boolean flag) {
        if (key == null) {
            return -1;
        }
        io.objectbox.Box<UpdateLogEntity> box = BoxStoreProvider.getBoxStore().boxFor(UpdateLogEntity.class);
        Query<UpdateLogEntity> findQuery = box.query(UpdateLogEntity_.updateKey.equal(key)).build();
        UpdateLogEntity logEntity = findQuery.findFirst();
        findQuery.close();
        // Only a missing row gets a new entity; its key is set here because the reused row already
        // carries it.
        if (logEntity == null) {
            logEntity = new UpdateLogEntity();
            logEntity.setUpdateKey(key);
        }
        logEntity.setUpdateFlag(flag);
        box.put(logEntity);
        return -1;
    }

    private static void onUpdateFlagSaved(Integer result) {
        // silent
    }

    private static void onUpdateLogsCleared(Integer result) {
        // silent
    }

    /**
     * Removes every update-log row. Afterwards isUpdateAvailable finds no row and returns true for
     * every key until saveUpdateFlag writes that key again.
     */
    private static Integer deleteAllUpdateLogs() {
        BoxStoreProvider.getBoxStore().boxFor(UpdateLogEntity.class).removeAll();
        return -1;
    }

    /**
     * Filters media URLs down to image files by extension. The URL is upper-cased only for the
     * suffix test, and the original string is what gets added. For example, "a/b.Jpg" matches as
     * "A/B.JPG" and "a/b.Jpg" is kept, while "x.gif" and "x.png?w=2" are dropped because the test
     * looks at the very end of the whole string. Each item's url must be non-null.
     */
    private static void collectMediaFileImages(final TaskRunner.ResultCallback callback,
                                               List<MediaFile> mediaFiles,
                                               String error) {
        List<String> imageUrls = new ArrayList<>();
        if (mediaFiles != null && mediaFiles.size() > 0) {
            for (MediaFile mediaFile : mediaFiles) {
                String url = mediaFile.getUrl().toUpperCase();
                if (url.endsWith(".JPG") || url.endsWith(".JPEG") ||
                        url.endsWith(".PNG") || url.endsWith(".WEBP")) {
                    imageUrls.add(mediaFile.getUrl());
                }
            }
        }
        // Called even when nothing matched, so the caller always gets a list, possibly empty.
        callback.onResult(imageUrls);
    }

    /**
     * Clears the update log through TaskRunner; the caller is not told when the removal has
     * finished.
     */
    public void clearUpdateLogs() {
        TaskRunner.getInstance().execute(() -> {
            return deleteAllUpdateLogs();
        }, (result) -> {
            onUpdateLogsCleared(result);
        });
    }

    /**
     * This returns false when nothing matches or the match has an objectId of zero or less. Only a
     * positive objectId reaches box.remove.
     */
    public boolean removeStaticData(String uuid) {
        io.objectbox.Box<StaticData> box = BoxStoreProvider.getBoxStore().boxFor(StaticData.class);
        // StaticData's id property holds the caller's uuid string and is queried like any field,
        // while getObjectId is the box key that remove works on.
        Query<StaticData> query = box.query(StaticData_.id.equal(uuid)).build();
        StaticData existing = query.findFirst();
        query.close();
        if (existing != null && existing.getObjectId() > 0) {
            return box.remove(existing);
        }
        return false;
    }

    /**
     * Rows come back in ascending displayOrder. The query is closed before returning, and the list
     * returned by find stays usable afterwards.
     */
    public List<HtmlTemplatePage> getHtmlTemplatePagesBySection(String sectionUuid) {
        io.objectbox.Box<HtmlTemplatePage> box = BoxStoreProvider.getBoxStore().boxFor(HtmlTemplatePage.class);
        Query<HtmlTemplatePage> query = box.query(HtmlTemplatePage_.sectionUuid.equal(sectionUuid))
                .order(HtmlTemplatePage_.displayOrder)
                .build();
        List<HtmlTemplatePage> results = query.find();
        query.close();
        return results;
    }

    /**
     * Chooses one of three queries by which arguments are null. With both present, it matches a
     * case-insensitive substring in the title within the section. With only the section, it
     * returns the whole section, the same as getHtmlTemplatePagesBySection. A null section returns
     * a new empty list without querying, even if filterText is given.
     */
    public List<HtmlTemplatePage> searchHtmlTemplatePages(String sectionUuid, String filterText) {
        io.objectbox.Box<HtmlTemplatePage> box = BoxStoreProvider.getBoxStore().boxFor(HtmlTemplatePage.class);
        Query<HtmlTemplatePage> query = null;
        if ((sectionUuid != null) && (filterText != null)) {
            query = box.query(HtmlTemplatePage_.sectionUuid.equal(sectionUuid)
                            .and(HtmlTemplatePage_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE))
                    )
                    .order(HtmlTemplatePage_.displayOrder)
                    .build();
        } else if (sectionUuid != null) {
            query = box.query(HtmlTemplatePage_.sectionUuid.equal(sectionUuid))
                    .order(HtmlTemplatePage_.displayOrder)
                    .build();
        }
        if (query != null) {
            List<HtmlTemplatePage> list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Errors from opening the box or running the query are logged and turned into an empty list,
     * so a caller cannot tell a failure from having no liked pages.
     */
    public List<HtmlTemplatePage> getLikedHtmlTemplatePages() {
        io.objectbox.Box<HtmlTemplatePage> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(HtmlTemplatePage.class);
            Query<HtmlTemplatePage> query = box.query(HtmlTemplatePage_.liked.equal(true))
                    .order(HtmlTemplatePage_.displayOrder)
                    .build();
            List<HtmlTemplatePage> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[65]getHtmlTemplatePageLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Section items in ascending displayOrder; an unknown uuid yields an empty list.
     */
    public List<MediaFile> getMediaFilesBySection(String uuid) {
        io.objectbox.Box<MediaFile> box = BoxStoreProvider.getBoxStore().boxFor(MediaFile.class);
        Query<MediaFile> query = box.query(MediaFile_.sectionUuid.equal(uuid))
                .order(MediaFile_.displayOrder)
                .build();
        List<MediaFile> results = query.find();
        query.close();
        return results;
    }

    /**
     * The filter is grouped as section AND (title OR url), both case-insensitive. For example,
     * section S with filter "png" returns items in S whose title or url contains "png" in any
     * case, never items from other sections. A null uuid returns an empty list without querying.
     */
    public List<MediaFile> searchMediaFiles(String uuid, String filterText) {
        List<MediaFile> list;
        io.objectbox.Box<MediaFile> box = BoxStoreProvider.getBoxStore().boxFor(MediaFile.class);
        Query<MediaFile> query = null;
        if ((uuid != null) && (filterText != null)) {
            query = box.query(MediaFile_.sectionUuid.equal(uuid)
                            .and(MediaFile_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                    .or(MediaFile_.url.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE))))
                    .order(MediaFile_.displayOrder)
                    .build();
        } else if (uuid != null) {
            query = box.query(MediaFile_.sectionUuid.equal(uuid))
                    .order(MediaFile_.displayOrder)
                    .build();
        }
        if (query != null) {
            list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same error handling as the other liked getters: log the exception and fall back to an empty
     * list.
     */
    public List<MediaFile> getLikedMediaFiles() {
        io.objectbox.Box<MediaFile> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(MediaFile.class);
            Query<MediaFile> query = box.query(MediaFile_.liked.equal(true))
                    .order(MediaFile_.displayOrder)
                    .build();
            List<MediaFile> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[71]getMediaFileLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when no app has this uuid.
     */
    public App getAppByUuid(String uuid) {
        io.objectbox.Box<App> box = BoxStoreProvider.getBoxStore().boxFor(App.class);
        Query<App> query = box.query(App_.uuid.equal(uuid)).build();
        App found = query.findFirst();
        query.close();
        return found;
    }

    /**
     * Menus for one app in ascending displayOrder.
     */
    public List<Menu> getMenusByApp(String appUuid) {
        io.objectbox.Box<Menu> box = BoxStoreProvider.getBoxStore().boxFor(Menu.class);
        Query<Menu> query = box.query(Menu_.appUuid.equal(appUuid))
                .order(Menu_.displayOrder)
                .build();
        List<Menu> results = query.find();
        query.close();
        return results;
    }

    /**
     * Returns null when no menu matches.
     */
    public Menu getMenuByUuid(String uuid) {
        io.objectbox.Box<Menu> box = BoxStoreProvider.getBoxStore().boxFor(Menu.class);
        Query<Menu> query = box.query(Menu_.uuid.equal(uuid)).build();
        Menu found = query.findFirst();
        query.close();
        return found;
    }

    /**
     * Searches menus across all apps, with no appUuid filter, and orders by displayOrder
     * descending, the reverse of getMenusByApp.
     */
    public List<Menu> getMenusByTitle(String filterText) {
        io.objectbox.Box<Menu> box = BoxStoreProvider.getBoxStore().boxFor(Menu.class);
        Query<Menu> query = box.query(Menu_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE))
                .order(Menu_.displayOrder, QueryBuilder.DESCENDING)
                .build();
        List<Menu> results = query.find();
        query.close();
        return results;
    }

    /**
     * Quotes for one section, ascending displayOrder.
     */
    public List<Quote> getQuotesBySection(String sectionUuid) {
        io.objectbox.Box<Quote> box = BoxStoreProvider.getBoxStore().boxFor(Quote.class);
        Query<Quote> query = box.query(Quote_.sectionUuid.equal(sectionUuid))
                .order(Quote_.displayOrder)
                .build();
        List<Quote> results = query.find();
        query.close();
        return results;
    }

    /**
     * Unlike the other search methods, the quote filter tests the content text, not a title. A
     * null sectionUuid returns an empty list.
     */
    public List<Quote> searchQuotes(String sectionUuid, String filterText) {
        io.objectbox.Box<Quote> box = BoxStoreProvider.getBoxStore().boxFor(Quote.class);
        Query<Quote> query = null;
        if ((sectionUuid != null) && (filterText != null)) {
            query = box.query(Quote_.sectionUuid.equal(sectionUuid).and(Quote_.content.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE)))
                    .order(Quote_.displayOrder)
                    .build();
        } else if (sectionUuid != null) {
            query = box.query(Quote_.sectionUuid.equal(sectionUuid))
                    .order(Quote_.displayOrder)
                    .build();
        }
        if (query != null) {
            List<Quote> list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Logs failures and returns an empty list instead of throwing.
     */
    public List<Quote> getLikedQuotes() {
        io.objectbox.Box<Quote> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(Quote.class);
            Query<Quote> query = box.query(Quote_.liked.equal(true))
                    .order(Quote_.displayOrder)
                    .build();
            List<Quote> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[77]getQuoteLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Selects sections whose tags list contains the exact element "LIKES", across all types, in
     * descending displayOrder. Exceptions are logged and give an empty list.
     */
    public List<Section> getSectionsWithLikes() {
        try {
            io.objectbox.Box<Section> box = BoxStoreProvider.getBoxStore().boxFor(Section.class);
            Query<Section> query = box.query(Section_.tags.containsElement("LIKES"))
                    .order(Section_.displayOrder, QueryBuilder.DESCENDING)
                    .build();
            List<Section> results = query.find();
            query.close();
            return results;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[54]getSectionByLikesEnable:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Scoped by menu rather than section. Both arguments set gives a case-insensitive title match
     * within the menu, and a null menuUuid gives an empty list.
     */
    public List<Section> searchSections(String menuUuid, String filterText) {
        io.objectbox.Box<Section> box = BoxStoreProvider.getBoxStore().boxFor(Section.class);
        Query<Section> query = null;
        if ((menuUuid != null) && (filterText != null)) {
            query = box.query(Section_.menuUuid.equal(menuUuid).and(Section_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE)))
                    .order(Section_.displayOrder)
                    .build();
        } else if (menuUuid != null) {
            query = box.query(Section_.menuUuid.equal(menuUuid))
                    .order(Section_.displayOrder)
                    .build();
        }
        if (query != null) {
            List<Section> list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Requires both the section type and the "LIKES" tag, in descending displayOrder like
     * getSectionsWithLikes.
     */
    public List<Section> getSectionsByTypeWithLikes(Long sectionType) {
        try {
            io.objectbox.Box<Section> box = BoxStoreProvider.getBoxStore().boxFor(Section.class);
            Query<Section> query = box.query(Section_.sectionType.equal(sectionType).and(Section_.tags.containsElement("LIKES")))
                    .order(Section_.displayOrder, QueryBuilder.DESCENDING)
                    .build();
            List<Section> results = query.find();
            query.close();
            return results;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[52]getSectionBySectionTypeAndLikesEnable:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * All sections of a type in ascending displayOrder, whether or not they carry the "LIKES" tag.
     */
    public List<Section> getSectionsByType(Long sectionType) {
        io.objectbox.Box<Section> box = BoxStoreProvider.getBoxStore().boxFor(Section.class);
        Query<Section> query = box.query(Section_.sectionType.equal(sectionType))
                .order(Section_.displayOrder)
                .build();
        List<Section> results = query.find();
        query.close();
        return results;
    }

    /**
     * Returns every stored row in box order; no sorting is applied.
     */
    public List<PromotedAppLinkEntity> getPromotedAppLinks() {
        return BoxStoreProvider.getBoxStore().boxFor(PromotedAppLinkEntity.class).getAll();
    }

    /**
     * Every similar-app link in box order.
     */
    public List<SimilarAppLinkEntity> getSimilarAppLinks() {
        return BoxStoreProvider.getBoxStore().boxFor(SimilarAppLinkEntity.class).getAll();
    }

    /**
     * Returns null when no section has this uuid.
     */
    public Section getSectionByUuid(String uuid) {
        io.objectbox.Box<Section> box = BoxStoreProvider.getBoxStore().boxFor(Section.class);
        Query<Section> query = box.query(Section_.uuid.equal(uuid)).build();
        Section result = query.findFirst();
        query.close();
        return result;
    }

    /**
     * Items arrive from ContentRepository as an untyped list and are treated as MediaFile objects
     * by collectMediaFileImages, so the callback receives image URL strings, not entities.
     */
    public void fetchMediaFileImages(BaseActivity activity, String sectionUuid, TaskRunner.ResultCallback callback) {
        ContentRepository.getInstance().fetchSectionItems(activity, sectionUuid, null,
            (items, error) -> collectMediaFileImages(callback, (List) items, error));
    }

    /**
     * The callback receives the quote content strings in repository order, not Quote objects.
     */
    public void fetchQuoteContents(BaseActivity activity, String sectionUuid, TaskRunner.ResultCallback callback) {
        ContentRepository.getInstance().fetchQuotes(activity, sectionUuid, null,
            (items, error) -> collectQuoteContents(callback, (List) items, error));
    }

    /**
     * Each configured background entry is expected to have three ";"-separated fields, of which
     * only the first, a section uuid, is used. Entries with any other field count are dropped. For
     * example, ["u1;a;b", "bad", "u2;c;d"] becomes the key string "u1,u2" for fetchSectionsByKeys.
     * When the config has no entries, the callback gets an empty list immediately. An exception is
     * logged, and no callback is made from this method.
     */
    public void fetchBgImagesFromSections(BaseActivity activity, TaskRunner.ResultCallback callback) {
        List<PERFilesEntity> bgImages = new ArrayList<>();
        try {
            List<String> entityBgSectionUuids = new ArrayList<>();
            String[] sections = AppServices.getInstance().getAppConfig().getBgImageSections();
            if (sections == null || sections.length == 0) {
                callback.onResult(bgImages);
                return;
            }
            for (String section : sections) {
                String[] parts = section.split(";");
                if (parts != null && parts.length == 3) {
                    entityBgSectionUuids.add(parts[0]);
                }
            }
            String entityBgSectionUuidsStr = String.join(",", entityBgSectionUuids);

            // bgImages is captured by the lambda, and convertSectionsToFiles fills it and passes
            // it on once the sections arrive.
            ContentRepository.getInstance().fetchSectionsByKeys(activity, null, entityBgSectionUuidsStr,
                (items, error) -> convertSectionsToFiles(bgImages, callback, (List) items, error));
        } catch (Exception e) {
            AppServices.getInstance().getLogger().log(logTag, "getBgImagesFromSections:" + e.getMessage());
        }
    }

    /**
     * Looks up by the id property, not the box's objectId; returns null when absent.
     */
    public StaticData getStaticData(String uuid) {
        io.objectbox.Box<StaticData> box = BoxStoreProvider.getBoxStore().boxFor(StaticData.class);
        Query<StaticData> query = box.query(StaticData_.id.equal(uuid)).build();
        StaticData found = query.findFirst();
        query.close();
        return found;
    }

    /**
     * Returns every StaticData row whose id is non-null; no liked condition is part of this query.
     * Failures are logged and give an empty list.
     */
    public List<StaticData> getLikedStaticData() {
        io.objectbox.Box<StaticData> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(StaticData.class);
            Query<StaticData> query = box.query(StaticData_.id.notNull())
                    .build();
            List<StaticData> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "[97]getStaticDataLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Stories for one section, ascending displayOrder.
     */
    public List<Story> getStoriesBySection(String sectionUuid) {
        io.objectbox.Box<Story> box = BoxStoreProvider.getBoxStore().boxFor(Story.class);
        Query<Story> query = box.query(Story_.sectionUuid.equal(sectionUuid))
                .order(Story_.displayOrder)
                .build();
        List<Story> results = query.find();
        query.close();
        return results;
    }

    /**
     * Matches section AND (title OR content), case-insensitive. A null uuid returns an empty list.
     */
    public List<Story> searchStories(String uuid, String filterText) {
        List<Story> list;
        io.objectbox.Box<Story> box = BoxStoreProvider.getBoxStore().boxFor(Story.class);
        Query<Story> query = null;
        if ((uuid != null) && (filterText != null)) {
            query = box.query(Story_.sectionUuid.equal(uuid)
                            .and(Story_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                    .or(Story_.content.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE))))
                    .order(Story_.displayOrder)
                    .build();
        } else if (uuid != null) {
            query = box.query(Story_.sectionUuid.equal(uuid))
                    .order(Story_.displayOrder)
                    .build();
        }
        if (query != null) {
            list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Writes synchronously on the calling thread, unlike the list savers, so the returned boolean
     * reflects the put just made.
     */
    public boolean saveStaticData(StaticData staticData) {
        long id = BoxStoreProvider.getBoxStore().boxFor(StaticData.class).put(staticData);
        return id > 0;
    }

    /**
     * Logs any exception and returns an empty list.
     */
    public List<Story> getLikedStories() {
        io.objectbox.Box<Story> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(Story.class);
            Query<Story> query = box.query(Story_.liked.equal(true))
                    .order(Story_.displayOrder)
                    .build();
            List<Story> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "getStoryLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Logs the key straight away, then does the upsert through TaskRunner. A later
     * isUpdateAvailable for this key returns false only once that write has landed.
     */
    public void saveUpdateFlag(String key, boolean flag) {
        AppServices.getInstance().getLogger().log(logTag, "saveUpdateFlag for key=" + key);
        TaskRunner.getInstance().execute(() -> {
            return upsertUpdateLog(key, flag);
        }, (result) -> {
            onUpdateFlagSaved(result);
        });
    }

    /**
     * Web URLs for one section in ascending displayOrder.
     */
    public List<WebUrl> getWebUrlsBySection(String uuid) {
        io.objectbox.Box<WebUrl> box = BoxStoreProvider.getBoxStore().boxFor(WebUrl.class);
        Query<WebUrl> query = box.query(WebUrl_.sectionUuid.equal(uuid))
                .order(WebUrl_.displayOrder)
                .build();
        List<WebUrl> results = query.find();
        query.close();
        return results;
    }

    /**
     * Stores only the menu's uuid as a string preference under "CurrentMenu"; the menu must be
     * non-null.
     */
    public void saveCurrentMenu(Menu currentMenu) {
        AppServices.getInstance().getPreferences().putString(context, "CurrentMenu", currentMenu.getUuid());
    }

    /**
     * Matches section AND (title OR url), case-insensitive. A null uuid returns an empty list
     * without a query.
     */
    public List<WebUrl> searchWebUrls(String uuid, String filterText) {
        List<WebUrl> list;
        io.objectbox.Box<WebUrl> box = BoxStoreProvider.getBoxStore().boxFor(WebUrl.class);
        Query<WebUrl> query = null;
        if ((uuid != null) && (filterText != null)) {
            query = box.query(WebUrl_.sectionUuid.equal(uuid)
                            .and(WebUrl_.title.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                    .or(WebUrl_.url.contains(filterText, QueryBuilder.StringOrder.CASE_INSENSITIVE))))
                    .order(WebUrl_.displayOrder)
                    .build();
        } else if (uuid != null) {
            query = box.query(WebUrl_.sectionUuid.equal(uuid))
                    .order(WebUrl_.displayOrder)
                    .build();
        }
        if (query != null) {
            list = query.find();
            query.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Synchronous single-object put. Since it writes the object as given, its liked flag is stored
     * exactly as the caller set it.
     */
    public boolean saveHtmlTemplatePage(HtmlTemplatePage htmlTemplatePage) {
        long id = BoxStoreProvider.getBoxStore().boxFor(HtmlTemplatePage.class).put(htmlTemplatePage);
        return id > 0;
    }

    /**
     * Liked web URLs in ascending displayOrder; errors are logged and yield an empty list.
     */
    public List<WebUrl> getLikedWebUrls() {
        io.objectbox.Box<WebUrl> box;
        try {
            box = BoxStoreProvider.getBoxStore().boxFor(WebUrl.class);
            Query<WebUrl> query = box.query(WebUrl_.liked.equal(true))
                    .order(WebUrl_.displayOrder)
                    .build();
            List<WebUrl> list = query.find();
            query.close();
            return list;
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(logTag, "getWebUrlLiked:" + e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Synchronous put; true when ObjectBox returned a positive id.
     */
    public boolean saveMediaFile(MediaFile mediaFile) {
        long id = BoxStoreProvider.getBoxStore().boxFor(MediaFile.class).put(mediaFile);
        return id > 0;
    }

    /**
     * Returns true regardless of what putApp later reports, and putApp's result goes only to
     * onAppSaved.
     */
    public boolean saveApp(App app) {
        TaskRunner.getInstance().execute(() -> {
            return putApp(app);
        }, (result) -> {
            onAppSaved(result);
        });
        return true;
    }

    /**
     * Synchronous put of one quote, with no like carry-over.
     */
    public boolean saveQuote(Quote quote) {
        io.objectbox.Box<Quote> box = BoxStoreProvider.getBoxStore().boxFor(Quote.class);
        long id = box.put(quote);
        return id > 0;
    }

    /**
     * Runs the like-preserving overwrite through TaskRunner and returns true without waiting for
     * it.
     */
    public boolean saveHtmlTemplatePages(List<HtmlTemplatePage> htmlTemplatePages) {
        TaskRunner.getInstance().execute(() -> {
            return putHtmlTemplatePagesPreservingLikes(htmlTemplatePages);
        }, (result) -> {
            onHtmlTemplatePagesSaved(result);
        });
        return true;
    }

    /**
     * Synchronous single put; the story's liked flag is written as given.
     */
    public boolean saveStory(Story story) {
        long id = BoxStoreProvider.getBoxStore().boxFor(Story.class).put(story);
        return id > 0;
    }

    /**
     * Runs the like-preserving media overwrite through TaskRunner.
     */
    public boolean saveMediaFiles(List<MediaFile> mediaFiles) {
        TaskRunner.getInstance().execute(() -> {
            return putMediaFilesPreservingLikes(mediaFiles);
        }, (result) -> {
            onMediaFilesSaved(result);
        });
        return true;
    }

    /**
     * Synchronous put; a positive returned id counts as success.
     */
    public boolean saveWebUrl(WebUrl webUrl) {
        long id = BoxStoreProvider.getBoxStore().boxFor(WebUrl.class).put(webUrl);
        return id > 0;
    }

    /**
     * Runs the menu bulk put through TaskRunner and returns true immediately.
     */
    public boolean saveMenus(List<Menu> menus) {
        TaskRunner.getInstance().execute(() -> {
            return putMenus(menus);
        }, (result) -> {
            onMenusSaved(result);
        });
        return true;
    }

    /**
     * Runs the bulk put through TaskRunner; the result goes only to onPerFilesSaved.
     */
    public boolean savePerFiles(List<PERFilesEntity> perFiles) {
        TaskRunner.getInstance().execute(() -> {
            return putPerFiles(perFiles);
        }, (result) -> {
            onPerFilesSaved(result);
        });
        return true;
    }

    /**
     * Runs the two-box write of sets and their resource sets through TaskRunner.
     */
    public boolean savePerSets(List<PERSetEntity> perSets) {
        TaskRunner.getInstance().execute(() -> {
            return putPerSets(perSets);
        }, (result) -> {
            onPerSetsSaved(result);
        });
        return true;
    }

    /**
     * Runs the bulk put through TaskRunner; the method's result does not depend on the write.
     */
    public boolean savePromotedAppLinks(List<PromotedAppLinkEntity> promotedAppLinks) {
        TaskRunner.getInstance().execute(() -> {
            return putPromotedAppLinks(promotedAppLinks);
        }, (result) -> {
            onPromotedAppLinksSaved(result);
        });
        return true;
    }

    /**
     * Runs the like-preserving quote overwrite through TaskRunner.
     */
    public boolean saveQuotes(List<Quote> quotes) {
        TaskRunner.getInstance().execute(() -> {
            return putQuotesPreservingLikes(quotes);
        }, (result) -> {
            onQuotesSaved(result);
        });
        return true;
    }

    /**
     * Runs the plain section put through TaskRunner.
     */
    public boolean saveSections(List<Section> sections) {
        TaskRunner.getInstance().execute(() -> {
            return putSections(sections);
        }, (result) -> {
            onSectionsSaved(result);
        });
        return true;
    }

    /**
     * Runs the bulk put through TaskRunner and returns true immediately.
     */
    public boolean saveSimilarAppLinks(List<SimilarAppLinkEntity> similarAppLinks) {
        TaskRunner.getInstance().execute(() -> {
            return putSimilarAppLinks(similarAppLinks);
        }, (result) -> {
            onSimilarAppLinksSaved(result);
        });
        return true;
    }

    /**
     * Runs the social-link bulk put through TaskRunner.
     */
    public boolean saveSocialMediaLinks(List<SocialMediaLink> socialMediaLinks) {
        TaskRunner.getInstance().execute(() -> {
            return putSocialMediaLinks(socialMediaLinks);
        }, (result) -> {
            onSocialMediaLinksSaved(result);
        });
        return true;
    }

    /**
     * Runs the like-preserving story overwrite through TaskRunner.
     */
    public boolean saveStories(List<Story> stories) {
        TaskRunner.getInstance().execute(() -> {
            return putStoriesPreservingLikes(stories);
        }, (result) -> {
            onStoriesSaved(result);
        });
        return true;
    }

    /**
     * Runs the like-preserving web URL overwrite through TaskRunner.
     */
    public boolean saveWebUrls(List<WebUrl> webUrlList) {
        TaskRunner.getInstance().execute(() -> {
            return putWebUrlsPreservingLikes(webUrlList);
        }, (result) -> {
            onWebUrlsSaved(result);
        });
        return true;
    }

    /**
     * Reports an update as available only when no log row exists for the key; the stored
     * updateFlag is not consulted. For example, saveUpdateFlag("k", false) followed by this call
     * returns false once the row is written, and returns true again after clearUpdateLogs.
     */
    public boolean isUpdateAvailable(String key) {
        io.objectbox.Box<UpdateLogEntity> box = BoxStoreProvider.getBoxStore().boxFor(UpdateLogEntity.class);
        Query<UpdateLogEntity> findQuery = box.query(UpdateLogEntity_.updateKey.equal(key)).build();
        UpdateLogEntity logEntity = findQuery.findFirst();
        findQuery.close();
        boolean isUpdateAvailable = logEntity == null;
        AppServices.getInstance().getLogger().log(logTag, "isUpdateAvailable for key=" + key + ", isUpdateAvailable=" + isUpdateAvailable);
        return isUpdateAvailable;
    }
}
