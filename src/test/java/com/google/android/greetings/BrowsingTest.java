/*
 * Robolectric tests that drive the app's screens: the navigation drawer and its exit dialog, the
 * privacy popup, menu routing, home layouts with search, favourites, app links, settings and the
 * error page. Activities are started through Robolectric or Router. The tests then use shown,
 * next, tap, texts and shownFragment from ScreenTestBase to follow the started activity and read
 * what is on screen. Data comes from RemoteDataSource and the app's database. Asynchronous updates
 * are awaited with TestStore.waitFor or by idling the main looper.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evdenia.base.ChildActivity;
import com.evdenia.base.ErrorActivity;
import com.evdenia.base.SectionsBaseActivity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Story;
import com.evdenia.home.landing.DrawerMenuActivity;
import com.evdenia.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Browsing: the drawer, menus to sections, favourites, app links, settings and the error page. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest extends ScreenTestBase {

    @Test
    public void drawerShowsPremiumOnlyForALongPackageAndHidesFiveItemsForKids() throws Exception {
        DrawerMenuActivity drawer = Robolectric.setupActivity(DrawerMenuActivity.class);
        shown(drawer, "Pongal Greetings");
        Menu nav = ((com.google.android.material.navigation.NavigationView) drawer.findViewById(R.id.navigationView)).getMenu();
        // The premium item's visibility follows the stored package name: "a.b.c" leaves it hidden
        // and "com.example.premium" shows it. updateMenuVisibility is called after each change so
        // the menu reflects the new value.
        AppServices.getInstance().getPreferences().putString(drawer, "PREFKEY_primiumAppPackage", "a.b.c");
        drawer.updateMenuVisibility();
        assertFalse(nav.findItem(R.id.navPremiumApp).isVisible());
        AppServices.getInstance().getPreferences().putString(drawer, "PREFKEY_primiumAppPackage", "com.example.premium");
        drawer.updateMenuVisibility();
        assertTrue(nav.findItem(R.id.navPremiumApp).isVisible());
        // A KIDS tag hides five items, including premium even though the stored package would show
        // it, while share stays visible.
        AppServices.getInstance().getAppConfig().tags = Arrays.asList("KIDS");
        drawer.updateMenuVisibility();
        for (int id : new int[]{R.id.navPromotedApps, R.id.navSimilarApps, R.id.navPremiumApp, R.id.navSettings, R.id.navFavourites}) {
            assertFalse(nav.findItem(id).isVisible());
        }
        assertTrue(nav.findItem(R.id.navShareApp).isVisible());

        DrawerLayout layout = drawer.findViewById(R.id.drawerLayout);
        // With the drawer open, back closes it instead of showing a dialog, so the latest dialog
        // is unchanged. With the drawer closed, back shows the exit dialog.
        layout.openDrawer(GravityCompat.START, false);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        drawer.onBackPressed();
        // Idling the main looper lets posted work, such as showing a dialog, run before the
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
        layout.closeDrawer(GravityCompat.START, false);
        drawer.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(drawer.getString(R.string.exit_dialog_message)));
    }

    @Test
    public void privacyItemOpensItsPopupWhoseFormClosesAndRecreatesTheHome() throws Exception {
        ActivityController<DrawerMenuActivity> home = Robolectric.buildActivity(DrawerMenuActivity.class).setup();
        DrawerMenuActivity drawer = home.get();
        shown(drawer, "Pongal Greetings");
        // The privacy action shows a popup window whose list holds the privacy settings entry.
        shadowOf(drawer).clickMenuItem(R.id.actionPrivacy);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(found, drawer.getString(R.string.privacy_settings), android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View item = found.get(0);
        // Climbs from the matching text view to the row that is a direct child of the ListView,
        // because performItemClick needs that row and its position.
        while (!(item.getParent() instanceof ListView)) {
            item = (android.view.View) item.getParent();
        }
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The popup's form recreates the home activity, so the controller now holds a different
        // instance.
        assertNotSame(drawer, home.get());
    }

    @Test
    public void menusOpenTheirSectionsAndReservedMenusTheirScreens() throws Exception {
        // With 18 items the menu opens a section list. The same menu with a single item opens the
        // media list directly. The menu with the reserved uuid opens Settings instead of any
        // section.
        com.evdenia.dtos.entity.Menu greetings = new com.evdenia.dtos.entity.Menu();
        greetings.setUuid("menu-pongal");
        greetings.setTitle("Pongal Greetings");
        greetings.setItemCount(18);
        Router.getInstance().openMenuItem(host, greetings, null);
        Activity sections = next();
        assertTrue(sections instanceof SectionsBaseActivity);
        assertTrue(shownFragment(sections) instanceof SectionListFragment);
        shown(sections, "Pongal Quotes");

        greetings.setUuid("menu-wishes");
        greetings.setItemCount(1);
        Router.getInstance().openMenuItem(host, greetings, null);
        assertTrue(shownFragment(next()) instanceof MediaListFragment);

        // Routing sends this uuid to SettingsActivity whatever its title and count.
        greetings.setUuid("3b905a58-9f48-11ed-a8fc-0242ac120002");
        Router.getInstance().openMenuItem(host, greetings, null);
        assertTrue(next() instanceof SettingsActivity);
    }

    @Test
    public void layoutSixTilesOpenTheirScreens() throws Exception {
        AppServices.getInstance().setAppConfig(new RemoteDataSource().getApp("YOUR_APP_UUID"));
        // Fragment id 136 selects the layout under test. Its Settings tile starts
        // SettingsActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtra("BUNDLE_KEY_FRAGMENT_ID", 136);
        Activity six = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
        assertTrue(tap(six, "Settings") instanceof SettingsActivity);
    }

    @Test
    public void homeLayoutsOfferTheirSearchWhichReplacesTheMenus() throws Exception {
        App app = (App) new RemoteDataSource().getApp("YOUR_APP_UUID");
        // The SEARCH_BAR feature makes the search item visible in each of the three home layouts
        // 136, 1351 and 135.
        app.appFeatures = "SEARCH_BAR";
        AppServices.getInstance().setAppConfig(app);
        for (int layout : new int[]{136, 1351, 135}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtra("BUNDLE_KEY_FRAGMENT_ID", layout);
            Activity home = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
            shown(home, "Wishes");
            MenuItem search = shadowOf(home).getOptionsMenu().findItem(R.id.menu_search);
            assertTrue(search.isVisible());
            ((SearchView) search.getActionView()).setQuery("Pongal", true);
            TestStore.waitFor(() -> !texts(home.getWindow().getDecorView()).contains("Wishes"));
            assertEquals(1, texts(home.getWindow().getDecorView()).stream().filter("Pongal Greetings"::equals).count());
        }
    }

    @Test
    public void favouritesOpenTheOnlyKindLikedElseTheOverview() throws Exception {
        // With only quotes liked, favourites goes straight to the quotes page. Once a story is
        // also liked, it opens the overview, whose Stories tile leads to the stories page.
        Quote quote = (Quote) new RemoteDataSource().getQuotes("sec-quote", null).get(0);
        quote.setLiked(true);
        AppServices.getInstance().getDatabase().saveQuote(quote);
        Router.getInstance().openFavorites(host);
        Activity quotes = next();
        assertTrue(shownFragment(quotes) instanceof FavoriteQuotesFragment);
        shown(quotes, quote.getContent());

        Story story = (Story) new RemoteDataSource().getStories("sec-story", null).get(0);
        story.setLiked(true);
        AppServices.getInstance().getDatabase().saveStory(story);
        Router.getInstance().openFavorites(host);
        Activity overview = next();
        assertTrue(shownFragment(overview) instanceof FavoritesFragment);
        assertTrue(shownFragment(tap(overview, "Stories")) instanceof FavoriteStoriesFragment);
    }

    @Test
    public void aFavouritesPageDropsAnItemUnlikedFromIt() throws Exception {
        section("sec-quote");
        List<Quote> quotes = new RemoteDataSource().getQuotes("sec-quote", null);
        for (Quote quote : quotes) {
            quote.setLiked(true);
            AppServices.getInstance().getDatabase().saveQuote(quote);
        }
        Router.getInstance().openFavorites(host);
        Activity page = next();
        // Unliking from the detail screen sets a result. receiveResult hands it back to the
        // favourites page, which then drops only that quote and keeps the second.
        Activity detail = tap(page, quotes.get(0).getContent());
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        shadowOf(page).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestStore.waitFor(() -> !texts(page.getWindow().getDecorView()).contains(quotes.get(0).getContent()));
        assertTrue(texts(page.getWindow().getDecorView()).contains(quotes.get(1).getContent()));
    }

    @Test
    public void appLinksListTheStoredLinksAndOpenTheStore() throws Exception {
        // Startup data fills the database asynchronously, so waitFor blocks until both similar
        // links are stored before the page opens.
        AppServices.getInstance().getDataService().getAppStartupData(new AppStartupCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished(boolean isSuccess, Object data, String errorMessage, StartupError error) {
                assertTrue(isSuccess);
            }
        });
        TestStore.waitFor(() -> AppServices.getInstance().getDatabase().getSimilarAppLinks().size() == 2);
        Router.getInstance().openAppLinks(host, AppPromotionPageType.SIMILAR);
        Activity links = next();
        List<String> texts = shown(links, "Diwali Wishes");
        // Kolam Designs is not among the listed rows.
        assertFalse(texts.contains("Kolam Designs"));
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        links.getWindow().getDecorView().findViewsWithText(found, "Diwali Wishes", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = found.get(0);
        // Walks up to the nearest clickable ancestor, which is the row that opens the store for
        // that link.
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data names the linked app's package.
        assertTrue(store.getData().toString().contains("com.example.diwali"));
    }

    @Test
    public void settingsRowsAndClearDataConfirmation() throws Exception {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The rate row opens a link with this app's own package, the promoted apps row opens
        // fragment 134, and the about row opens FeedbackActivity.
        settings.findViewById(R.id.rateAppRow).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getData().toString().contains(settings.getPackageName()));
        settings.findViewById(R.id.promotedAppsRow).performClick();
        assertEquals(134, shadowOf(settings).getNextStartedActivity().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1));
        settings.findViewById(R.id.aboutRow).performClick();
        assertEquals("com.evdenia.settings.FeedbackActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Clear data first asks for confirmation. A file placed under downloads in the cache
        // directory survives until the positive button is clicked.
        settings.findViewById(R.id.clearDataRow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(settings.getString(R.string.clear_data_message)));
        java.io.File cached = new java.io.File(settings.getCacheDir(), "downloads/x.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
    }

    @Test
    public void errorPageRefreshesOnlyWhenOnline() {
        // The page is opened with error code 2. With no active network, the refresh button only
        // shows the not-reachable toast and keeps the page open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class).putExtra("ERROR_CODE", 2);
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) error.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        error.findViewById(R.id.errorButton).performClick();
        assertEquals(error.getString(R.string.site_not_reachable), ShadowToast.getTextOfLatestToast());
        assertFalse(error.isFinishing());

        // With the saved network info restored, refresh finishes the error page and starts the
        // drawer home.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        error.findViewById(R.id.errorButton).performClick();
        assertTrue(error.isFinishing());
        assertEquals(DrawerMenuActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }
}
