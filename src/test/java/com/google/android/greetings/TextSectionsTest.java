/*
 * Opens each text section through Router from the host and follows the app's own navigation:
 * next() gives the list screen, and tap() gives the detail screen. On the detail screen the tests
 * use the menu items for like and share, and then check the database and the started intents. The
 * content comes from the server that ScreenTestBase starts.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.evdenia.dtos.models.ShareActivityPayloadDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text sections' list and detail screens, opened through Router on the stand-in's content. */
@RunWith(RobolectricTestRunner.class)
public class TextSectionsTest extends ScreenTestBase {

    private static ShareActivityPayloadDto shared() throws InterruptedException {
        // Sharing starts another activity whose intent carries the payload under "PAYLOAD", and
        // next() builds that activity so its intent can be read.
        return next().getIntent().getParcelableExtra("PAYLOAD");
    }

    @Test
    public void quotesListAndDetailWithLikeAndShare() throws Exception {
        Router.getInstance().openQuoteSection(host, section("sec-quote"), false);
        Activity detail = tap(next(), "Wishing you a harvest of happiness this Pongal.");
        // The detail screen shows both the section title and the tapped quote.
        assertTrue(shown(detail, "Pongal Quotes").contains("Wishing you a harvest of happiness this Pongal."));
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        // A like stores the tapped quote, found by its uuid, in the app's database.
        assertEquals("q-quote-2", AppServices.getInstance().getDatabase().getLikedQuotes().get(0).getUuid());
        // The detail sets RESULT_OK once a like has changed something.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertEquals("Wishing you a harvest of happiness this Pongal.", shared().getBody());
    }

    @Test
    public void aSingleQuoteSectionOpensItsQuote() throws Exception {
        Router.getInstance().openQuoteSection(host, section("sec-quote-of-day"), false);
        // A section with a single quote has no list, so the first screen started already shows
        // that quote.
        shown(next(), "Share the sweetness of Pongal with everyone you love.");
    }

    @Test
    public void storiesListAndDetail() throws Exception {
        Router.getInstance().openStoryPage(host, section("sec-story"), false, null);
        Activity detail = tap(next(), "The Sun and the Farmer");
        shown(detail, "A farmer thanked the sun for the warm days.");
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals(1, AppServices.getInstance().getDatabase().getLikedStories().size());
    }

    @Test
    public void htmlPagesListAndDetailPage() throws Exception {
        Router.getInstance().openHtmlTemplateSection(host, section("sec-htmltemplate"), false);
        Activity detail = tap(next(), "Harvest Card");
        assertEquals("<html><body><h1>Happy Harvest!</h1></body></html>",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData().data);
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals("Harvest Card", AppServices.getInstance().getDatabase().getLikedHtmlTemplatePages().get(0).getTitle());
    }

    @Test
    public void staticDataIsStoredOnlyWhileLiked() throws Exception {
        Router.getInstance().openStaticDataSection(host, section("sec-staticdata"), false, null);
        Activity detail = tap(next(), "Mattu Pongal");
        shown(detail, "The day that honours cattle.");
        DataModule db = AppServices.getInstance().getDatabase();
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertEquals("Mattu Pongal", db.getLikedStaticData().get(0).getTitle());
        // A second tap removes the like again, so the entry is kept only while it is liked.
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertTrue(db.getLikedStaticData().isEmpty());
    }

    @Test
    public void searchShowsTheStoriesTheStoreFindsAndAllForAnEmptyField() throws Exception {
        Router.getInstance().openStoryPage(host, section("sec-story"), false, null);
        Activity list = next();
        shown(list, "The First Harvest");
        MenuItem search = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        assertTrue(search.isVisible());
        SearchView field = (SearchView) search.getActionView();
        // The uppercase query matches "warm" in the body of the other story but not its title, so
        // the search ignores case and looks through the text as well.
        field.setQuery("WARM", false);
        // Filtering is asynchronous, so the test first waits for the non-matching story to
        // disappear before checking the one that matches.
        TestStore.waitFor(() -> !texts(list.getWindow().getDecorView()).contains("The First Harvest"));
        shown(list, "The Sun and the Farmer");
        // An empty query brings back the full list.
        field.setQuery("", false);
        TestStore.waitFor(() -> texts(list.getWindow().getDecorView()).contains("The First Harvest"));
    }
}
