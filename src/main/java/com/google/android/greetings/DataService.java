package com.google.android.greetings;

import android.content.Context;

import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.responsedto.GenericApiResponse;
import com.evdenia.services.network.GenericApiResponseAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The background refresh of a fresh start: the maker's apps config and the app links of the
 * promoted and similar apps pages, fetched from the content service and stored. Its calls block:
 * run them off the main thread.
 */
public class DataService {

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public DataService(Context context) {
        this.context = context;
    }

    /**
     * Stores the premium app's package name, when the service names one.
     */
    public void updateTzAppsConfig() throws IOException {
        String premiumPackage = fetch("config?key=primiumAppPackage", new TypeToken<String>() { });
        if (premiumPackage != null) {
            AppServices.getInstance().getPreferences().putString(context, "PREFKEY_primiumAppPackage", premiumPackage);
        }
    }

    public void getAppStartupData(AppStartupCallback callback) {
        callback.onStarted();
        try {
            List<PromotedAppLinkEntity> promoted = fetch("applinks?type=promoted", new TypeToken<List<PromotedAppLinkEntity>>() { });
            List<SimilarAppLinkEntity> similar = fetch("applinks?type=similar", new TypeToken<List<SimilarAppLinkEntity>>() { });
            if (promoted != null && similar != null) {
                // the lists are replaced, not added to
                BoxStoreProvider.getBoxStore().boxFor(PromotedAppLinkEntity.class).removeAll();
                BoxStoreProvider.getBoxStore().boxFor(SimilarAppLinkEntity.class).removeAll();
            }
            boolean saved = promoted != null && similar != null
                    && AppServices.getInstance().getDatabase().savePromotedAppLinks(promoted)
                    && AppServices.getInstance().getDatabase().saveSimilarAppLinks(similar);
            callback.onFinished(saved, null, saved ? null : "not stored", saved ? null : StartupError.SERVICE_ERROR);
        } catch (IOException e) {
            callback.onFinished(false, null, e.getMessage(), StartupError.NO_CONNECTION);
        }
    }

    /**
     * The envelope's data, or null when the service says it failed.
     */
    private <T> T fetch(String path, TypeToken<T> type) throws IOException {
        Request request = new Request.Builder().url(ContentService.getBaseUrl(context) + path).build();
        try (Response response = client.newCall(request).execute()) {
            GenericApiResponse envelope = new GenericApiResponseAdapter<>(gson.getAdapter(type)).fromJson(response.body().string());
            return envelope.isSuccess() ? (T) envelope.getResponse().getData() : null;
        }
    }
}
