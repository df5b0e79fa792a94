/*
 * Runs ContentRepository fetches under Robolectric against the test store and a ContentServer,
 * with the service URL written into default shared preferences. Each fetch answers through a
 * callback, so load blocks until the callback fires and returns the delivered data. The tests then
 * read the expiry flags in Preferences and the LocalCache contents to tell whether data came from
 * the service or from the cache.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.stubs.contentservice.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** ContentRepository over the real store and the content service stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {
    /**
     * Marks that no callback has fired yet; null cannot do this because a failed fetch delivers
     * null data.
     */
    private static final Object PENDING = new Object();

    /**
     * Minimal concrete BaseActivity, built only to hand an activity to fetchApp.
     */
    public static class Host extends BaseActivity {
        @Override
        public String getScreenTitle() {
            return "";
        }
    }

    private final ContentRepository repository = ContentRepository.getInstance();
    private ContentServer server;
    private Preferences preferences;

    /**
     * The store is opened and the URL saved before any test body runs, so every repository call
     * sees both. getBaseUrl reports the port the server actually took.
     */
    @Before
    public void setUp() throws Exception {
        TestStore.open();
        server = ContentServer.start(0);
        useService(server.getBaseUrl());
        preferences = AppServices.getInstance().getPreferences();
    }

    @After
    public void tearDown() {
        server.stop();
        TestStore.close();
    }

    private static void useService(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("content_service_url", url).commit();
    }

    private static Object load(Consumer<ContentRepository.Callback> fetch) throws InterruptedException {
        Object[] result = {PENDING};
        // Only the data is kept and the error argument is ignored, so a failure shows up as a null
        // result.
        fetch.accept((data, error) -> result[0] = data);
        TestStore.waitFor(() -> result[0] != PENDING);
        return result[0];
    }

    private static List<String> titles(Object menus) {
        List<String> titles = new ArrayList<>();
        for (Object menu : (List) menus) {
            titles.add(((Menu) menu).getTitle());
        }
        return titles;
    }

    @Test
    public void menusComeFromTheServiceOnceThenFromTheCacheUntilTheirFlagExpires() throws Exception {
        Object menus = load(callback -> repository.fetchMenus(null, "YOUR_APP_UUID", null, callback));
        assertEquals(Arrays.asList("Pongal Greetings", "Wishes"), titles(menus));
        assertFalse(preferences.isExpired("menu"));
        // The cache is filled in the background, so the test waits until both menus are stored
        // before switching the service.
        TestStore.waitFor(() -> new LocalCache().getMenus("YOUR_APP_UUID", null).size() == 2);

        // From here the service is asked under another base path. The two menus that still come
        // back are served from the cache while the flag is unexpired.
        useService(server.getBaseUrl() + "gone/");
        assertEquals(2, ((List) load(callback -> repository.fetchMenus(null, "YOUR_APP_UUID", null, callback))).size());

        // Once the flag is expired the repository asks the service again, which yields nothing
        // under that path, and the flag stays expired.
        preferences.setExpired("menu", true);
        assertNull(load(callback -> repository.fetchMenus(null, "YOUR_APP_UUID", null, callback)));
        assertTrue(preferences.isExpired("menu"));
    }

    @Test
    public void aSearchAsksTheServiceWithItsTextAndLeavesTheFlagExpired() throws Exception {
        // The third argument is a search text; the service answers with one matching quote, and
        // the section's flag is left expired.
        List quotes = (List) load(callback -> repository.fetchQuotes(null, "sec-quote", "HARVEST", callback));

        assertEquals(1, quotes.size());
        assertEquals("q-quote-2", ((Quote) quotes.get(0)).getUuid());
        assertTrue(preferences.isExpired("section_sec-quote"));
    }

    @Test
    public void sectionsByKeysAskTheServiceWhenTheCacheLacksSome() throws Exception {
        Section cached = new Section();
        cached.uuid = "sec-quote";
        // Only one of the two requested keys is cached, so the repository must ask the service;
        // the second section and its title come from there.
        AppServices.getInstance().getDatabase().saveSections(Collections.singletonList(cached));
        TestStore.waitFor(() -> new LocalCache().getSectionsByKeys(null, "sec-quote,sec-pdf").size() == 1);

        List sections = (List) load(callback -> repository.fetchSectionsByKeys(null, null, "sec-quote,sec-pdf", callback));

        assertEquals(2, sections.size());
        assertEquals("Greeting Cards", ((Section) sections.get(1)).getTitle());
    }

    @Test
    public void theStartupRefreshExpiresTheSectionsTheServiceHasUpdated() {
        // Both flags start unexpired, and afterwards only sec-story is expired. The assertions
        // follow with no wait, so the flags are already set when getAppStartupData returns.
        preferences.setExpired("section_sec-quote", false);
        preferences.setExpired("section_sec-story", false);
        new DataService(RuntimeEnvironment.getApplication()).getAppStartupData(new AppStartupCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished(boolean isSuccess, Object data, String errorMessage, StartupError error) {
            }
        });
        assertTrue(preferences.isExpired("section_sec-story"));
        assertFalse(preferences.isExpired("section_sec-quote"));
    }

    @Test
    public void offlineWithNothingCachedShowsTheNoConnectionError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();

        // With no active network and nothing cached, the fetch delivers null and the NO_CONNECTION
        // string appears as a toast.
        assertNull(load(callback -> repository.fetchApp(activity, "YOUR_APP_UUID", callback)));
        assertEquals(context.getString(R.string.NO_CONNECTION), ShadowToast.getTextOfLatestToast());
    }
}
