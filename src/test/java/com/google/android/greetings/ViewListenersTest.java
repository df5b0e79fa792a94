/*
 * Checks two view helpers. EmojiAwareKeyListener either lets its filter take a key or passes the
 * key on to the wrapped listener. ViewTreeObserverHolder hooks its listener onto a view's tree
 * observer on attach and takes it off on detach.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewListenersTest {

    /** Counts the key-downs that reach it. */
    private static final class CountingKeyListener extends TextKeyListener {
        /**
         * Counts the calls that reach the listener, so the test can tell whether the wrapper
         * passed a key on.
         */
        int keyDowns;

        CountingKeyListener() {
            super(Capitalize.NONE, false);
        }

        @Override
        public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
            keyDowns++;
            // Returning false lets the test tell the delegate's answer apart from a key the filter
            // took.
            return false;
        }
    }

    @Test
    public void keyDownReachesTheDelegateOnlyWhenTheEmojiFilterDoesNotTakeIt() {
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        Editable text = new SpannableStringBuilder("hi");
        CountingKeyListener delegate = new CountingKeyListener();

        KeyListener plain = new EmojiAwareKeyListener(delegate);
        // With no filter given, DEL goes to the delegate and the wrapper returns its false; the
        // input type is passed through from the delegate as well.
        assertFalse(plain.onKeyDown(null, text, KeyEvent.KEYCODE_DEL, del));
        assertEquals(1, delegate.keyDowns);
        assertEquals(delegate.getInputType(), plain.getInputType());

        KeyListener takingAll = new EmojiAwareKeyListener(delegate, new EmojiAwareKeyListener.EmojiKeyFilter() {
            @Override
            public boolean shouldHandleKey(Editable content, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // A filter that takes every key makes the wrapper return true and leaves the delegate
        // uncalled, so the count stays at 1.
        assertTrue(takingAll.onKeyDown(null, text, KeyEvent.KEYCODE_DEL, del));
        assertEquals(1, delegate.keyDowns);
    }

    @Test
    public void holderAddsAndRemovesItsListenerOnTheViewsLiveObserver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> calls.add("layout");
        ViewTreeObserverHolder holder = new ViewTreeObserverHolder(view) {
            @Override
            protected void addListener(ViewTreeObserver observer) {
                observer.addOnGlobalLayoutListener(listener);
            }

            @Override
            protected void removeListener(ViewTreeObserver observer) {
                observer.removeOnGlobalLayoutListener(listener);
            }
        };

        holder.attach();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        holder.detach();
        view.getViewTreeObserver().dispatchOnGlobalLayout();

        // Only the dispatch made while attached reached the listener, since detach took it off the
        // observer.
        assertEquals(1, calls.size());
    }
}
