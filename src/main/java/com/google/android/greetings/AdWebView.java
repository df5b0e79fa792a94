package com.google.android.greetings;

/** The web view that shows an ad. */
public interface AdWebView {
    /** With custom close on, the ad draws its own close button. */
    void setCustomClose(boolean customClose);
}
