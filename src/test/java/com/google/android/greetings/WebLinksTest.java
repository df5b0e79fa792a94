/*
 * Opens web links through Router and checks what each link type does. Internal and full-screen
 * links load the served page, HTML-source links load their HTML, and external links go to a
 * browser or show a toast. It also covers pages opened while offline, promo pages and the info
 * screen. Screens are built from the intents the app starts, and intents meant for other apps are
 * read straight from the application's shadow.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.evdenia.base.ChildActivity;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.sections.weburl.details.FullScreenBrowserLandscapeActivity;
import com.evdenia.sections.weburl.details.FullScreenBrowserPortraitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web links by their type, the in-app web page and the info screen, on the stand-in's content. */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest extends ScreenTestBase {

    /** The address, or else the HTML, the screen's web view was given. */
    private static String loaded(Activity screen) {
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webView));
        // The URL wins if one was loaded; otherwise the HTML from the last loadData is returned.
        return web.getLastLoadedUrl() != null ? web.getLastLoadedUrl() : web.getLastLoadData().data;
    }

    private String file(String name) {
        // Builds the address of a file under "files/" on the content server.
        return server.getBaseUrl() + "files/" + name;
    }

    private Activity links() throws InterruptedException {
        Router.getInstance().openWebUrlSection(host, section("sec-weburl"), false, null);
        return next();
    }

    private static Intent startedOutside() {
        // Takes the next started intent without waiting and without building it, for intents aimed
        // outside the app such as a chooser or ACTION_VIEW.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void installBrowser() throws Exception {
        // Registers a made-up activity with a VIEW filter for http, so the package manager can
        // resolve links to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void internalLinkShowsItsPageAndCanBeLiked() throws Exception {
        Activity page = tap(links(), "About Pongal");
        assertEquals(file("page1.html"), loaded(page));
        shadowOf(page).clickMenuItem(R.id.action_favorite);
        assertEquals("w-weburl-1", AppServices.getInstance().getDatabase().getLikedWebUrls().get(0).getUuid());
        // The page sets RESULT_OK once it has been liked.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void htmlSourceLinkShowsItsHtmlKeptOnRefreshAndSharesIt() throws Exception {
        Activity page = tap(links(), "Pongal Recipes");
        String html = "<html><body><h1>Sweet Pongal</h1><p>Rice, jaggery and ghee.</p></body></html>";
        assertEquals(html, loaded(page));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The refresh counts as done when the last load data is a different object, which the wait
        // below compares by reference.
        ShadowWebView.LoadData before = web.getLastLoadData();
        shadowOf(page).clickMenuItem(R.id.action_refresh);
        TestStore.waitFor(() -> web.getLastLoadData() != before);
        assertEquals(html, loaded(page));
        shadowOf(page).clickMenuItem(R.id.action_share);
        Intent chooser = startedOutside();
        // Sharing starts a chooser whose wrapped intent carries the page's HTML as EXTRA_TEXT.
        assertEquals(html, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fullScreenLinksOpenTheirBrowsers() throws Exception {
        Activity list = links();
        // The same list is tapped twice, and each link opens its own browser activity with its
        // page.
        Activity landscape = tap(list, "Kolam Designs");
        assertTrue(landscape instanceof FullScreenBrowserLandscapeActivity);
        assertEquals(file("page1.html"), loaded(landscape));
        Activity portrait = tap(list, "Harvest Songs");
        assertTrue(portrait instanceof FullScreenBrowserPortraitActivity);
        assertEquals(file("page2.html"), loaded(portrait));
    }

    @Test
    public void externalLinkGoesToABrowserOrSaysNoneCanShowIt() throws Exception {
        WebUrl link = (WebUrl) new RemoteDataSource().getWebUrls("sec-weburl", "Around").get(0);
        Router.getInstance().openWebUrl(host, link, section("sec-weburl"), false, null);
        // With no activity able to show the link, the app shows only a toast.
        assertEquals("Content not supported on your device.", ShadowToast.getTextOfLatestToast());
        installBrowser();
        Router.getInstance().openWebUrl(host, link, section("sec-weburl"), false, null);
        Intent view = startedOutside();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Once a browser is installed, the link goes out as ACTION_VIEW on page2.
        assertEquals(file("page2.html"), view.getDataString());
    }

    @Test
    public void offlineALinkSaysTheSiteIsNotReachable() throws Exception {
        WebUrl link = (WebUrl) new RemoteDataSource().getWebUrls("sec-weburl", "About").get(0);
        Context context = RuntimeEnvironment.getApplication();
        // No active network: the page still opens, but it shows a dialog with the
        // site_not_reachable text, loads no URL and leaves no progress dialog showing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Router.getInstance().openWebUrl(host, link, section("sec-weburl"), false, null);
        Activity page = next();
        assertEquals(context.getString(R.string.site_not_reachable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(((WebUrlFragment) shownFragment(page)).progressDialog.isShowing());
    }

    @Test
    public void anHtmlSourcePageWithoutALinkOrASectionStaysEmpty() {
        Intent intent = new Intent(host, ChildActivity.class).putExtra("BUNDLE_KEY_FRAGMENT_ID", 121);
        // Only a fragment id is given, with no link or section, and the HTML-source page still
        // comes up without its progress dialog showing.
        Activity page = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
        assertFalse(((WebUrlHtmlSourceFragment) shownFragment(page)).progressDialog.isShowing());
    }

    @Test
    public void promoPagesOpenInTheAppAndPageNineOutside() throws Exception {
        Router.getInstance().showPromoPage5(host);
        // Promo page 5 opens inside the app with promo5.html.
        assertEquals(file("promo5.html"), loaded(next()));
        installBrowser();
        Router.getInstance().showPromoPage9(host);
        // The outside start for page 9 only happens after queued main-looper work has run, so the
        // test waits for it here.
        TestStore.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(file("page2.html"), startedOutside().getDataString());
    }

    @Test
    public void infoShowsTheAppAndItsVersion() throws Exception {
        Intent intent = new Intent(host, ChildActivity.class).putExtra("BUNDLE_KEY_FRAGMENT_ID", 117);
        // The fragment id opens the info screen, and shown() waits until the version text appears.
        shown(Robolectric.buildActivity(ChildActivity.class, intent).setup().get(), "Version 2.0.76");
    }
}
