package com.evdenia.services.network.glide;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.google.android.greetings.UnsafeOkHttpClient;
import com.google.android.greetings.eq1;
import com.google.android.greetings.f8;
import com.google.android.greetings.rk0;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule extends f8 {
    @Override
    public void a(Context context, Glide glide, eq1 registry) {
        OkHttpClient client = UnsafeOkHttpClient.getUnsafeOkHttpClient();
        registry.r(rk0.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }
}
