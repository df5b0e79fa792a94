/*
 * Keeps a single static store for the whole process; init closes any earlier store before opening
 * a new one, so references to the old store go stale.
 */
package com.google.android.greetings;

import android.content.Context;

import com.evdenia.dtos.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the app's ObjectBox store. init opens it in the app's files folder; until then, or when it
 * cannot be opened (e.g. ObjectBox has no native library for this device), getBoxStore is null.
 */
public final class BoxStoreProvider {
    private static BoxStore boxStore;

    private BoxStoreProvider() {
    }

    public static void init(Context context) {
        if (boxStore != null) {
            // Closed first so that calling init twice does not leave two stores open.
            boxStore.close();
        }
        try {
            // Catches Throwable, not Exception, because a missing native library throws an Error.
            boxStore = MyObjectBox.builder().androidContext(context).build();
        } catch (Throwable e) {
            // UnsatisfiedLinkError and the like: the app shows its error page for a null store
            boxStore = null;
        }
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }
}
