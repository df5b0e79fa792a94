/*
 * Holds the root inflated from web_url_fragment and the web view found in it, which is looked up
 * once when the binding is built.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Views of web_url_fragment.xml.
 */
public final class WebUrlFragmentBinding {

    private final View root;
    public final WebView webView;

    private WebUrlFragmentBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout has no view with this id, and webView then stays
        // null.
        webView = root.findViewById(R.id.webView);
    }

    public static WebUrlFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static WebUrlFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WebUrlFragmentBinding(inflater.inflate(R.layout.web_url_fragment, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
