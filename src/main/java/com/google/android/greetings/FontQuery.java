/*
 * Builds the query string for one font family, and declares the listener that hears whether the
 * font loaded.
 */
package com.google.android.greetings;

import android.graphics.Typeface;

/**
 * The query a downloadable-fonts provider understands for one font family.
 */
public class FontQuery {

    /**
     * Hears whether the font loaded, with its typeface when it did.
     */
    public interface Listener {
        void onResult(boolean success, Typeface typeface);
    }

    private final String familyName;

    public FontQuery(String familyName) {
        this.familyName = familyName;
    }

    public String build() {
        // The name goes in unescaped: "Roboto" gives "name=Roboto".
        return "name=" + familyName;
    }
}
