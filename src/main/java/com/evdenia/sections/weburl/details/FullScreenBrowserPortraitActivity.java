/*
 * Portrait browser screen: it only binds its own layout and exposes that layout's WebView, and
 * BaseBrowserActivity does all configuring and loading.
 */
package com.evdenia.sections.weburl.details;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.greetings.ActivityFullScreenBrowserPortraitBinding;

public class FullScreenBrowserPortraitActivity extends BaseBrowserActivity {
    ActivityFullScreenBrowserPortraitBinding binding;


    @Override
    WebView getWebView() {
        return binding.webView;
    }

    @Override
    public void inflateLayout() {
        binding = ActivityFullScreenBrowserPortraitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
