/*
 * Holds the root inflated from web_url_html_source and its web view, which is looked up once in
 * the constructor.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Views of web_url_html_source.xml.
 */
public final class WebUrlHtmlSourceBinding {

    private final View root;
    public final WebView webView;

    private WebUrlHtmlSourceBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
    }

    public static WebUrlHtmlSourceBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static WebUrlHtmlSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a parent but attachToParent false, the parent only supplies layout parameters for
        // the root.
        return new WebUrlHtmlSourceBinding(inflater.inflate(R.layout.web_url_html_source, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
