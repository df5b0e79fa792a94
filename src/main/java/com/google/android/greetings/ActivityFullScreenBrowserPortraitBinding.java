/*
 * Inflates the portrait full-screen browser layout and holds its one WebView for the caller to
 * configure and load.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Views of activity_full_screen_browser_portrait.xml.
 */
public final class ActivityFullScreenBrowserPortraitBinding {

    private final View root;
    public final WebView webView;

    /**
     * webView stays null if the layout has no webView id.
     */
    private ActivityFullScreenBrowserPortraitBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
    }

    /**
     * Passes a null parent, so the layout root's parameters are not resolved against any container
     * and the view is left unattached.
     */
    public static ActivityFullScreenBrowserPortraitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullScreenBrowserPortraitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityFullScreenBrowserPortraitBinding(inflater.inflate(R.layout.activity_full_screen_browser_portrait, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
