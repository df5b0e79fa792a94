/*
 * Checks which home fragment the launcher builds from an App record saved through the app's
 * database, using the real ObjectBox store. Tests that need the store are skipped when its native
 * library fails to load. homeFor saves a record and polls until the background write is visible.
 * It then starts the activity and steps the main looper until fragmentLoaded is set. tearDown
 * closes the store and deletes its files, so each test starts from an empty store. Two tests cover
 * the error page, opened either with no app config or with no store.
 */
package com.evdenia.home.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;

import com.evdenia.base.ErrorActivity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BoxStoreProvider;
import com.google.android.greetings.HomeFragment;
import com.google.android.greetings.HomeLayoutSixFragment;
import com.google.android.greetings.HomeLayoutTwoFragment;
import com.google.android.greetings.MenuListFragment;
import com.google.android.greetings.R;
import com.google.android.greetings.SectionType;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Objects;

import io.objectbox.BoxStore;

/**
 * The launcher's choice of home, on an app record cached in the real store.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuActivityTest {

    @Before
    public void setUp() {
        // the launcher switches AppCompat to night mode, which recreates every AppCompat activity
        // still alive: those earlier tests left are dropped first
        ReflectionHelpers.<ArraySet<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
    }

    @After
    public void tearDown() {
        // ObjectBox deletes a store's files only once that store is closed, hence the order of
        // these two calls.
        if (BoxStoreProvider.getBoxStore() != null) {
            BoxStoreProvider.getBoxStore().close();
            BoxStoreProvider.getBoxStore().deleteAllFiles();
        }
    }

    /**
     * Null arguments are stored as null, which lets the tests cover records that lack a layout
     * type or an item count.
     */
    private Fragment homeFor(Long layoutType, Integer itemCount) throws InterruptedException {
        App app = new App();
        app.uuid = "YOUR_APP_UUID";
        app.title = "Greetings";
        app.homeLayoutType = layoutType;
        app.itemCount = itemCount;
        app.themeType = 1L;
        AppServices.getInstance().getDatabase().saveApp(app);
        // the store is written in the background: the launcher is started once it holds this app
        for (int i = 0; i < 100 && !stored(layoutType, itemCount); i++) {
            Thread.sleep(20);
        }
        AppServices.getInstance().getPreferences().setExpired("app", false);
        ActivityController<DrawerMenuActivity> controller = Robolectric.buildActivity(DrawerMenuActivity.class).setup();
        // Each pass advances the main looper's clock by 20 ms, so delayed posts run too. The loop
        // gives up after 100 passes.
        for (int i = 0; i < 100 && !controller.get().fragmentLoaded; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Fragment home = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertNotNull(home);
        // The activity is destroyed once its fragment has been read, so the next call starts on a
        // fresh one. The caller only inspects the fragment's class.
        controller.destroy();
        return home;
    }

    private static boolean stored(Long layoutType, Integer itemCount) {
        App stored = AppServices.getInstance().getDatabase().getAppByUuid("YOUR_APP_UUID");
        // Objects.equals lets a null expected value match a null stored one.
        return stored != null && Objects.equals(stored.homeLayoutType, layoutType) && Objects.equals(stored.itemCount, itemCount);
    }

    @Test
    public void homeFollowsTheLayoutTypeAndItemCount() throws InterruptedException {
        Assume.assumeTrue("ObjectBox's native library does not load here", BoxStoreProvider.getBoxStore() != null);
        assertEquals(HomeFragment.class, homeFor(101L, 2).getClass());
        assertEquals(HomeLayoutTwoFragment.class, homeFor(1351L, 2).getClass());
        // Layout type 135 yields a different fragment for 4 items than for 5, and a null item
        // count behaves like 4.
        assertEquals(MenuListFragment.class, homeFor(135L, 4).getClass());
        assertEquals(HomeLayoutTwoFragment.class, homeFor(135L, 5).getClass());
        assertEquals(HomeLayoutSixFragment.class, homeFor(136L, 2).getClass());
        assertEquals(HomeFragment.class, homeFor(null, 2).getClass());
        assertEquals(MenuListFragment.class, homeFor(135L, null).getClass());
    }

    @Test
    public void anOnlySectionOfAKindWithoutItsOwnScreenLeavesTheHome() throws InterruptedException {
        Assume.assumeTrue("ObjectBox's native library does not load here", BoxStoreProvider.getBoxStore() != null);
        // A single menu holding one quote section is written straight into the boxes. Its menu and
        // section entries are flagged not expired, so with layout 101 and one item the home stays
        // HomeFragment.
        Menu menu = new Menu();
        menu.setUuid("menu-1");
        menu.setAppUuid("YOUR_APP_UUID");
        menu.itemCount = 1;
        Section quotes = new Section();
        quotes.uuid = "section-1";
        quotes.menuUuid = "menu-1";
        quotes.sectionType = SectionType.SECTION_QUOTE.getId();
        BoxStoreProvider.getBoxStore().boxFor(Menu.class).put(menu);
        BoxStoreProvider.getBoxStore().boxFor(Section.class).put(quotes);
        AppServices.getInstance().getPreferences().setExpired("menu", false);
        AppServices.getInstance().getPreferences().setExpired("section", false);
        assertEquals(HomeFragment.class, homeFor(101L, 1).getClass());
    }

    @Test
    public void withoutAnyAppTheConnectivityErrorPageOpens() {
        Assume.assumeTrue("ObjectBox's native library does not load here", BoxStoreProvider.getBoxStore() != null);
        AppServices.getInstance().setAppConfig(null);
        DrawerMenuActivity activity = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
        // Up to 250 passes of 20 ms of looper time, five seconds in all, for the launcher to give
        // up and finish.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ERROR_CODE", -1));
    }

    @Test
    public void withoutAStoreTheErrorPageOpens() {
        BoxStore store = BoxStoreProvider.getBoxStore();
        // With the provider's static store set to null, ErrorActivity with code 1 is started
        // during setup itself, with no idling. The original store is put back so that tearDown can
        // close it.
        ReflectionHelpers.setStaticField(BoxStoreProvider.class, "boxStore", null);
        DrawerMenuActivity activity = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("ERROR_CODE", -1));
        assertTrue(activity.isFinishing());
        ReflectionHelpers.setStaticField(BoxStoreProvider.class, "boxStore", store);
    }
}
