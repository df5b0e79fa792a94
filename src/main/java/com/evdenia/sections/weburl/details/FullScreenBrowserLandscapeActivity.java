package com.evdenia.sections.weburl.details;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.greetings.x2;

public class FullScreenBrowserLandscapeActivity extends BaseBrowserActivity {
    x2 binding;


    @Override
    WebView getWebView() {
        return binding.d;
    }

    @Override
    public void inflateLayout() {
        binding = x2.c(getLayoutInflater());
        setContentView(binding.b());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
