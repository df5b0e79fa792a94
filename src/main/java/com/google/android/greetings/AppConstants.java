/*
 * Holds only a nested enum and a private constructor; ItemSize gives each picture size in dp, e.g.
 * LARGE.dp is 120.
 */
package com.google.android.greetings;

/**
 * Constants shared by the list screens.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Size of a list item's picture, in dp.
     */
    public enum ItemSize {
        SMALL(48), MEDIUM(72), LARGE(120);

        public final int dp;

        ItemSize(int dp) {
            this.dp = dp;
        }
    }
}
