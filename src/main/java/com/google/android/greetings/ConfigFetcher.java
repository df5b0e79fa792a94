package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches remote config values by key from the content service.
 */
public class ConfigFetcher {

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    /**
     * The callback hears onStart at once, then onResult on the main thread: ok only when the
     * service answered with a value.
     */
    public void fetch(String key, FetchCallback callback) {
        callback.onStart();
        String url = ContentService.getBaseUrl(context) + "config?key=" + Uri.encode(key);
        TaskRunner.getInstance().execute(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonElement value = envelope.get("response");
                return envelope.get("success").getAsBoolean() && value != null && !value.isJsonNull()
                        ? value.getAsString() : null;
            }
        }, value -> callback.onResult(value != null, value, url, null));
    }
}
