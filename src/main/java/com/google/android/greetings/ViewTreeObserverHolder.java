/*
 * Base for helpers that add and remove a listener on a view's ViewTreeObserver without keeping the
 * view alive. The view is held weakly; attach and detach look up a live observer each time and
 * hand it to the subclass's addListener or removeListener.
 */
package com.google.android.greetings;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

abstract class ViewTreeObserverHolder {
    /**
     * A weak reference lets the view be collected even while this holder is still referenced.
     */
    private final WeakReference viewRef;

    public ViewTreeObserverHolder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been collected or its observer is no longer alive, so callers
     * never act on a dead observer.
     */
    protected final ViewTreeObserver getObserver() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            return null;
        }
        return viewTreeObserver;
    }

    /**
     * Silently does nothing when no live observer is found.
     */
    public final void attach() {
        ViewTreeObserver observer = getObserver();
        if (observer != null) {
            addListener(observer);
        }
    }

    /**
     * The observer is fetched again rather than reused, so it is the view's current one at detach
     * time.
     */
    public final void detach() {
        ViewTreeObserver observer = getObserver();
        if (observer != null) {
            removeListener(observer);
        }
    }

    protected abstract void addListener(ViewTreeObserver viewTreeObserver);

    protected abstract void removeListener(ViewTreeObserver viewTreeObserver);
}
