/*
 * Serves app content to activities with a local-first lookup: each public fetch method hands a
 * private loader to TaskRunner and passes the loaded value to the Callback with a null error.
 * Loaders read the lazily created local cache first and call the remote source only when the cache
 * is empty or, for kinds that track expiry, when a preference flag marks it expired. With no
 * network and nothing cached, they show a no-connection error and yield null. Expiry flags are
 * shared: "app", "menu", "section", and one "section_" plus uuid flag used by five section
 * loaders.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ContentRepository {

    /**
     * Every delivery in this class passes null for error, so a null result is the only sign that
     * nothing was loaded. That happens on the no-connection path or when the remote source answers
     * null.
     */
    public interface Callback {
        void onResult(Object result, String error);
    }

    /**
     * Both sources are static, so every repository instance shares one cache and one remote
     * source; each is created on first use by its getter below.
     */
    private static LocalCache localSource;
    private static RemoteDataSource remoteSource;

    /**
     * Returns the shared LocalCache as a DataSource, creating it on the first call; every loader
     * reaches the cache through this getter, so it always exists before use.
     */
    private DataSource getLocalSource() {
        if (localSource == null) {
            localSource = new LocalCache();
        }

        return localSource;
    }

    /**
     * Same lazy creation as getLocalSource, for the network-backed source.
     */
    private DataSource getRemoteSource() {
        if (remoteSource == null) {
            remoteSource = new RemoteDataSource();
        }

        return remoteSource;
    }

    private static ContentRepository instance;

    /**
     * Returns the single shared repository, creating it on the first call.
     */
    public static ContentRepository getInstance() {
        if (instance == null) {
            instance = new ContentRepository();
        }

        return instance;
    }

    // ---

    private App loadApp(String uuid, BaseActivity activity) {
        // The cached app is read first; the remote source is asked when the "app" flag is expired
        // or nothing is cached.
        App app = getLocalSource().getApp(uuid);

        if (AppServices.getInstance().getPreferences().isExpired("app") || app == null) {
            // The error path needs both no network and no cached app; with the network down but an
            // expired cached app present, this check passes and the remote call below still runs,
            // and its result replaces the cached app.
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && app == null) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            app = getRemoteSource().getApp(uuid);

            // The flag is cleared only after a non-null remote answer, so a null answer leaves it
            // expired and the next call asks the network again.
            if (app != null) {
                AppServices.getInstance().getPreferences().setExpired("app", false);
            }
        }

        return app;
    }

    private static void deliverApp(Callback callback, App data) {
        // Wraps the loaded app as the result with a null error.
        callback.onResult(data, null);
    }

    public void fetchApp(BaseActivity activity, String uuid, Callback callback) {
        // The loader is TaskRunner's first lambda; its return value is handed to the second
        // lambda, which forwards it to the callback.
        TaskRunner.getInstance().execute(
                () -> loadApp(uuid, activity),
                (data) -> deliverApp(callback, data));
    }

    // ---

    private List loadHtmlTemplatePages(String sectionUuid, String search, BaseActivity activity) {
        // An empty cached list counts as a miss, just like null, so it always sends the lookup to
        // the expiry and network checks below.
        List data = getLocalSource().getHtmlTemplatePages(sectionUuid, search);

        // For example, section uuid "abc" gives key "section_abc"; a null uuid gives
        // "section_null" by string concatenation.
        String key = "section_" + sectionUuid;
        if (AppServices.getInstance().getPreferences().isExpired(key) || data == null || data.size() == 0) {
            // Offline with an empty cached list yields the error and null, not the empty list.
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // Search is passed through to the remote source unchanged, so a search request returns
            // the filtered remote list.
            data = getRemoteSource().getHtmlTemplatePages(sectionUuid, search);

            // The flag is cleared only for requests without a search. Search requests are
            // fetched again on every online call.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired(key, false);
            }
        }

        return data;
    }

    private static void deliverHtmlTemplatePages(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchHtmlTemplatePages(BaseActivity activity, String sectionUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadHtmlTemplatePages(sectionUuid, search, activity),
                (data) -> deliverHtmlTemplatePages(callback, data));
    }

    // ---

    private List loadSectionItems(String sectionUuid, String search, BaseActivity activity) {
        // Follows the same expiry, emptiness and offline steps as loadHtmlTemplatePages, against
        // the section items store.
        List data = getLocalSource().getSectionItems(sectionUuid, search);

        // Uses the same "section_" key space as loadHtmlTemplatePages, keyed by the section uuid.
        String key = "section_" + sectionUuid;
        if (AppServices.getInstance().getPreferences().isExpired(key) || data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            data = getRemoteSource().getSectionItems(sectionUuid, search);

            // Clearing this shared flag also makes the HTML page, quote, story and web URL loaders
            // for the same section treat their non-empty caches as fresh.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired(key, false);
            }
        }

        return data;
    }

    private static void deliverSectionItems(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchSectionItems(BaseActivity activity, String sectionUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadSectionItems(sectionUuid, search, activity),
                (data) -> deliverSectionItems(callback, data));
    }

    // Menu UUIDs that are removed from loaded menus
    List reservedMenuUuids = Arrays.asList(
            "14446a04-946c-11eb-ab7d-005056910262", // Image Collage Maker
            "17ae5ff8-946d-11eb-ab7d-005056910262", // Design Greeting Quotes
            "58d86286-9471-11eb-ab7d-005056910262", // Your Creations Gallery
            "c3abbe56-96af-11ed-a1eb-0242ac120002",
            "7bcdee0c-96b3-11ed-a1eb-0242ac120002",
            "3b905a58-9f48-11ed-a8fc-0242ac120002"  // More
    );

    // ---

    private List loadMenus(String appUuid, String search, BaseActivity activity) {
        // The cache lookup is narrowed by app and search, while freshness comes from the single
        // flag checked next.
        List data = getLocalSource().getMenus(appUuid, search);

        // "menu" is one flag for all apps and all search values.
        if (AppServices.getInstance().getPreferences().isExpired("menu") || data == null || data.size() == 0) {
            // Offline with nothing cached yields the error and null; offline with a cached but
            // expired list still proceeds to the remote call.
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // The remote list replaces the cached one here and is filtered below like any other
            // result.
            data = getRemoteSource().getMenus(appUuid, search);

            // Cleared only when search is null.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired("menu", false);
            }
        }

        // Remove reserved menus from the loaded list
        if (data != null) {
            // Filtering runs on cached and remote lists alike and removes entries through the
            // iterator, so the list the source returned is changed in place rather than copied.
            Iterator<Menu> iter = data.iterator();
            while (iter.hasNext()) {
                // Each element is taken as a Menu. The contains check uses equals on the uuid
                // strings, and a null uuid matches none of the listed values. For example, three
                // loaded menus, one with the More uuid, leave two.
                Menu menu = iter.next();
                if (reservedMenuUuids.contains(menu.getUuid())) {
                    iter.remove();
                }
            }
        }

        return data;
    }

    private static void deliverMenus(Callback callback, List data) {
        callback.onResult(data, null);
    }

    /**
     * Menus come back already stripped of reserved uuids; getReservedMenus supplies client-built
     * entries for four of them.
     */
    public void fetchMenus(BaseActivity activity, String appUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadMenus(appUuid, search, activity),
                (data) -> deliverMenus(callback, data));
    }

    // ---

    private List loadItemsById(String appUuid, Long id, BaseActivity activity) {
        // No expiry flag is read here, so a non-empty cached list is returned however old; the
        // remote source is asked only when the cache has nothing for this app and id.
        List data = getLocalSource().getItemsById(appUuid, id);

        if (data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // The remote result is returned as is, including null or an empty list.
            data = getRemoteSource().getItemsById(appUuid, id);
        }

        return data;
    }

    private static void deliverItemsById(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchItemsById(BaseActivity activity, String appUuid, Long id, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadItemsById(appUuid, id, activity),
                (data) -> deliverItemsById(callback, data));
    }

    // ---

    private List loadStaticData(String sectionUuid, Long sectionType, BaseActivity activity) {
        // Same miss-only policy as loadItemsById, with the lookup keyed by section uuid and
        // section type.
        List data = getLocalSource().getStaticData(sectionUuid, sectionType);

        if (data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // Whatever the remote source returns, null or empty included, becomes the result.
            data = getRemoteSource().getStaticData(sectionUuid, sectionType);
        }

        return data;
    }

    private static void deliverStaticData(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchStaticData(BaseActivity activity, String sectionUuid, Long sectionType, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadStaticData(sectionUuid, sectionType, activity),
                (data) -> deliverStaticData(callback, data));
    }

    // ---

    private List loadAllItems(BaseActivity activity) {
        // The whole cached item set is used whenever it is non-empty; nothing narrows the lookup
        // and no flag forces a refresh.
        List data = getLocalSource().getAllItems();

        if (data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            data = getRemoteSource().getAllItems();
        }

        return data;
    }

    private static void deliverAllItems(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchAllItems(BaseActivity activity, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadAllItems(activity),
                (data) -> deliverAllItems(callback, data));
    }

    // ---

    private List loadQuotes(String sectionUuid, String search, BaseActivity activity) {
        // Same steps as loadHtmlTemplatePages, against the quotes store with the same search
        // pass-through.
        List data = getLocalSource().getQuotes(sectionUuid, search);

        // The key is "section_" plus the section uuid, so it shares flags with the section-based
        // loaders.
        String key = "section_" + sectionUuid;
        if (AppServices.getInstance().getPreferences().isExpired(key) || data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // With a non-null search this runs on every online call once the cache check fails,
            // and the flag stays as it was.
            data = getRemoteSource().getQuotes(sectionUuid, search);

            // Cleared only when search is null.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired(key, false);
            }
        }

        return data;
    }

    private static void deliverQuotes(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchQuotes(BaseActivity activity, String sectionUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadQuotes(sectionUuid, search, activity),
                (data) -> deliverQuotes(callback, data));
    }

    // ---

    private List loadSectionsByKeys(String appUuid, String keys, BaseActivity activity) {
        // keys is a comma-separated list, passed unchanged to both sources; a null keys disables
        // the count check below.
        List data = getLocalSource().getSectionsByKeys(appUuid, keys);

        // Local result does not hold one record per requested key
        boolean countMismatch = data != null && keys != null && data.size() != keys.split(",").length;

        // Reload from the network on a count mismatch, an expired cache or an empty local result
        if (countMismatch || (
                AppServices.getInstance().getPreferences().isExpired("section") ||
                        data == null || data.size() == 0)) {
            // Offline, a non-empty cached list, even one with a count mismatch, skips the error,
            // and the remote call runs regardless.
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // For example, keys "a,b,c" splits into 3 parts; a cached list of 2 sections is a
            // mismatch and leads here even when the flag is fresh.
            data = getRemoteSource().getSectionsByKeys(appUuid, keys);

            // The "section" flag is cleared only when keys is null, so a keyed request never marks
            // it fresh, even when it succeeds.
            if (data != null && keys == null) {
                AppServices.getInstance().getPreferences().setExpired("section", false);
            }
        }
        return data;
    }

    private static void deliverSectionsByKeys(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchSectionsByKeys(BaseActivity activity, String appUuid, String keys, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadSectionsByKeys(appUuid, keys, activity),
                (data) -> deliverSectionsByKeys(callback, data));
    }

    // ---

    private List loadDefaults(BaseActivity activity) {
        // Defaults are read with the miss-only policy: no flag, and the network is used only for a
        // null or empty cache.
        List data = getLocalSource().getDefaults();

        if (data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            data = getRemoteSource().getDefaults();
        }

        return data;
    }

    private static void deliverDefaults(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchDefaults(BaseActivity activity, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadDefaults(activity),
                (data) -> deliverDefaults(callback, data));
    }

    // ---

    private List loadSummaries(BaseActivity activity) {
        // Summaries use the same miss-only policy as defaults.
        List data = getLocalSource().getSummaries();

        if (data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            data = getRemoteSource().getSummaries();
        }

        return data;
    }

    private static void deliverSummaries(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchSummaries(BaseActivity activity, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadSummaries(activity),
                (data) -> deliverSummaries(callback, data));
    }

    // --- Build local menus ---

    // Builds a menu entry on the client side
    public Menu createMenu(String uuid, String title, String logo, int order) {
        // Every menu built here gets the same fixed app uuid and an item count of 0; only uuid,
        // title, logo file name and display order vary.
        Menu menu = new Menu();
        menu.setUuid(uuid);
        menu.setAppUuid("1142939a-6fca-11eb-ae6e-005056910262");
        menu.setTitle(title);
        menu.setLogo(logo);
        menu.setItemCount(0);
        menu.setDisplayOrder(order);

        return menu;
    }

    public List getReservedMenus() {
        // Four entries are added with display orders -1004, -1003, -1002 and -1001, in the order
        // they appear below.
        List menus = new ArrayList();

        // This uuid and the next two also appear in reservedMenuUuids, so loadMenus drops any
        // loaded menu that carries them.
        menus.add(createMenu(
                "58d86286-9471-11eb-ab7d-005056910262",
                "Your Creations Gallery",
                "iccreationsgallery_1617479026611.png",
                -1004));
        menus.add(createMenu(
                "17ae5ff8-946d-11eb-ab7d-005056910262",
                "Design Greeting Quotes",
                "iccreateyourgreeting_1617478987737.png",
                -1003));

        menus.add(createMenu(
                "14446a04-946c-11eb-ab7d-005056910262",
                "Image Collage Maker",
                "iccreatecollage_1617478938142.png",
                -1002));

        // Read on every call, so the fourth entry follows the like setting current at that moment.
        boolean hasFavorites = AppServices.getInstance().getAppFlowHelper().isLikeEnabled();
        String title = "More";
        String imageName = "application1674936738.png";
        String uuid = "3b905a58-9f48-11ed-a8fc-0242ac120002";

        // Favorites entry takes the place of the More entry
        if (hasFavorites) {
            title = "My Favorites";
            imageName = "ic_fav_section_default_logo.webp";
            // The favorites uuid is not in reservedMenuUuids, so loadMenus keeps a loaded menu
            // with it, while the More uuid it replaces is filtered out.
            uuid = "614e97fa-78f9-4608-9315-c3c6947f4aa4";
        }

        menus.add(createMenu(
                uuid,
                title,
                imageName,
                -1001));

        return menus;
    }

// ---

    private List loadStories(String sectionUuid, String search, BaseActivity activity) {
        // Same steps as loadHtmlTemplatePages, against the stories store.
        List data = getLocalSource().getStories(sectionUuid, search);

        String key = "section_" + sectionUuid;
        // The key is "section_" plus uuid, the same as loadWebUrls for the same uuid.
        if (AppServices.getInstance().getPreferences().isExpired(key) || data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // Search is forwarded unchanged; a search request still refreshes from the network
            // whenever the shared flag is expired.
            data = getRemoteSource().getStories(sectionUuid, search);

            // Cleared only when search is null.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired(key, false);
            }
        }

        return data;
    }

    private static void deliverStories(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchStories(BaseActivity activity, String sectionUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadStories(sectionUuid, search, activity),
                (data) -> deliverStories(callback, data));
    }

    // ---

    private String loadText(String uuid, BaseActivity activity) {
        // There is no expiry flag and no emptiness test here: any non-null cached text is returned
        // as is, and only null leads to the remote lookup.
        String data = getLocalSource().getText(uuid);

        if (data == null) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && data == null) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            // The remote text is returned without being checked, so null here reaches the callback
            // as a null result.
            data = getRemoteSource().getText(uuid);
        }

        return data;
    }

    private static void deliverText(Callback callback, String data) {
        callback.onResult(data, null);
    }

    public void fetchText(BaseActivity activity, String uuid, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadText(uuid, activity),
                (data) -> deliverText(callback, data));
    }

    // ---

    private List loadWebUrls(String sectionUuid, String search, BaseActivity activity) {
        // Same steps as loadHtmlTemplatePages, against the web URLs store.
        List data = getLocalSource().getWebUrls(sectionUuid, search);

        String key = "section_" + sectionUuid;
        // This shares the "section_" plus uuid flag with loadStories, so clearing it in one
        // marks the other as fresh.
        if (AppServices.getInstance().getPreferences().isExpired(key) || data == null || data.size() == 0) {
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable() && (data == null || data.size() == 0)) {
                activity.showError(activity.getResources().getString(R.string.NO_CONNECTION));
                return null;
            }

            data = getRemoteSource().getWebUrls(sectionUuid, search);

            // Cleared only when search is null.
            if (data != null && search == null) {
                AppServices.getInstance().getPreferences().setExpired(key, false);
            }
        }

        return data;
    }

    private static void deliverWebUrls(Callback callback, List data) {
        callback.onResult(data, null);
    }

    public void fetchWebUrls(BaseActivity activity, String sectionUuid, String search, Callback callback) {
        TaskRunner.getInstance().execute(
                () -> loadWebUrls(sectionUuid, search, activity),
                (data) -> deliverWebUrls(callback, data));
    }
}
