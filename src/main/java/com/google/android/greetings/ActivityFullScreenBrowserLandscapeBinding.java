/*
 * Inflates the landscape full-screen browser layout and keeps its single WebView in a webView
 * field, as the portrait binding does.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Views of activity_full_screen_browser_landscape.xml.
 */
public final class ActivityFullScreenBrowserLandscapeBinding {

    private final View root;
    public final WebView webView;

    private ActivityFullScreenBrowserLandscapeBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
    }

    public static ActivityFullScreenBrowserLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true makes the parent the returned root, and webView is then looked up under
     * it.
     */
    public static ActivityFullScreenBrowserLandscapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityFullScreenBrowserLandscapeBinding(inflater.inflate(R.layout.activity_full_screen_browser_landscape, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
