/*
 * Pulls startup data from the content service through RemoteDataSource and writes it to
 * preferences and the object store. getAppStartupData calls onStarted first, then marks the
 * sections the service reports as updated as expired. It then fetches both app-link lists and
 * reports through onFinished whether they were saved. A null from any fetch counts as nothing
 * received.
 */
package com.google.android.greetings;

import android.content.Context;

import com.evdenia.dtos.entity.AppContentsTimestampFlag;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

/**
 * The background refresh of a fresh start: the maker's apps config, the sections whose content
 * the service has updated, and the app links of the promoted and similar apps pages, fetched from
 * the content service and stored. Its calls block:
 * run them off the main thread.
 */
public class DataService {

    private final Context context;
    private final RemoteDataSource remote = new RemoteDataSource();

    public DataService(Context context) {
        this.context = context;
    }

    /**
     * Stores the premium app's package name, when the service names one.
     */
    public void updateTzAppsConfig() {
        // Nothing is written when the fetch gives null, so an earlier stored package name stays.
        String premiumPackage = remote.fetch(String.class, "config", "key", "primiumAppPackage");
        if (premiumPackage != null) {
            AppServices.getInstance().getPreferences().putString(context, "PREFKEY_primiumAppPackage", premiumPackage);
        }
    }

    public void getAppStartupData(AppStartupCallback callback) {
        callback.onStarted();
        // sections the service has updated since they were cached are fetched again on their next open
        List<AppContentsTimestampFlag> flags = remote.fetch(
                TypeToken.getParameterized(List.class, AppContentsTimestampFlag.class).getType(), "timestamps", "appUuid", "YOUR_APP_UUID");
        // A null timestamps list is treated as empty, so no section is expired.
        for (AppContentsTimestampFlag flag : flags == null ? Collections.<AppContentsTimestampFlag>emptyList() : flags) {
            // Boolean.TRUE.equals also copes with a null flag, which counts as no update.
            if (Boolean.TRUE.equals(flag.getUpdateAvailable())) {
                AppServices.getInstance().getPreferences().setExpired("section_" + flag.getSectionUuid(), true);
            }
        }
        List<PromotedAppLinkEntity> promoted = remote.fetch(
                TypeToken.getParameterized(List.class, PromotedAppLinkEntity.class).getType(), "applinks", "type", "promoted");
        List<SimilarAppLinkEntity> similar = remote.fetch(
                TypeToken.getParameterized(List.class, SimilarAppLinkEntity.class).getType(), "applinks", "type", "similar");
        // Old links are cleared only when both lists arrived; if either fetch gave null, the
        // stored links stay as they were.
        if (promoted != null && similar != null) {
            // the lists are replaced, not added to
            BoxStoreProvider.getBoxStore().boxFor(PromotedAppLinkEntity.class).removeAll();
            BoxStoreProvider.getBoxStore().boxFor(SimilarAppLinkEntity.class).removeAll();
        }
        // Through short-circuiting, the similar links are saved only after the promoted ones
        // saved. saved is true only when both lists arrived and both saves succeeded.
        boolean saved = promoted != null && similar != null
                && AppServices.getInstance().getDatabase().savePromotedAppLinks(promoted)
                && AppServices.getInstance().getDatabase().saveSimilarAppLinks(similar);
        // On success the message and error are null; any failure reports "not loaded" with
        // SERVICE_ERROR, without saying which step failed.
        callback.onFinished(saved, null, saved ? null : "not loaded", saved ? null : StartupError.SERVICE_ERROR);
    }
}
