/*
 * Two page kinds, each with its string value; compare arguments against getValue(), e.g. SIMILAR
 * gives "similar".
 */
package com.google.android.greetings;

/**
 * Which list of app links a promotion page shows; the value names the list at the content service.
 */
public enum AppPromotionPageType {
    PROMOTED("promoted"),
    SIMILAR("similar");

    private final String value;

    AppPromotionPageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
