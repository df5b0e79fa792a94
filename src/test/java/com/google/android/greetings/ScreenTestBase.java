/*
 * Gives each screen test a live store, a running content server and a host ChildActivity, then
 * drives the app's own navigation from there. setUp writes the server's base URL into the default
 * preferences under "content_service_url" before the host is created, so every screen reads its
 * content from that server. The helpers chain together: next() waits for the activity the app
 * started and builds it from the recorded intent, and tap() finds an entry by text, clicks it and
 * hands back the screen it opened. tearDown stops the server before closing the store.
 */
package com.google.android.greetings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;

import com.evdenia.base.ChildActivity;
import com.evdenia.dtos.entity.Section;
import com.evdenia.stubs.contentservice.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Opens the app's screens as Router does, over a real store and the content service stand-in. */
abstract class ScreenTestBase {
    ContentServer server;
    BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // the launcher switches AppCompat to night mode, which recreates every AppCompat activity
        // still alive: those earlier tests left are dropped first
        ReflectionHelpers.<ArraySet<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        TestStore.open();
        // The address is always read back through getBaseUrl, so no test depends on a fixed
        // address.
        server = ContentServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("content_service_url", server.getBaseUrl()).commit();
        host = Robolectric.setupActivity(ChildActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
        TestStore.close();
    }

    static Section section(String uuid) {
        // Fetches the section by its uuid and takes the first result, so an unknown uuid fails
        // with IndexOutOfBoundsException.
        return (Section) new RemoteDataSource().getSectionsByKeys(null, uuid).get(0);
    }

    /** The screen the app started last, set up with its intent. */
    static Activity next() throws InterruptedException {
        // peek leaves the intent queued, and get below removes it, so the following call to next()
        // sees the activity started after this one.
        TestStore.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class is built with the very intent the app sent, so getIntent() on the result
            // returns its extras, and setup() takes it through create, start and resume.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    static Fragment shownFragment(Activity screen) {
        return ((BaseActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Collects the text of every TextView in the tree, depth-first, parent before children; for a
     * view that is not a ViewGroup the loop never runs.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> shown(Activity activity, String text) throws InterruptedException {
        // The condition only waits, so the list is collected once more to return a fresh snapshot
        // that includes the text.
        TestStore.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the list entry with the text and returns the screen it opened. */
    static Activity tap(Activity list, String text) throws InterruptedException {
        shown(list, text);
        ArrayList<View> found = new ArrayList<>();
        // Android matches views whose text contains the string, ignoring case, and the first match
        // is taken.
        list.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // The matching text view inside a row is often not clickable itself, so this climbs to the
        // nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return next();
    }
}
