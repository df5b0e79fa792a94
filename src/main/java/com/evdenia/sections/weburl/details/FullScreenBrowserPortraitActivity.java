package com.evdenia.sections.weburl.details;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.greetings.y2;

public class FullScreenBrowserPortraitActivity extends BaseBrowserActivity {
    y2 binding;


    @Override
    WebView getWebView() {
        return binding.d;
    }

    @Override
    public void inflateLayout() {
        binding = y2.c(getLayoutInflater());
        setContentView(binding.b());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
