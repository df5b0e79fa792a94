/*
 * List screen over app links, read from the local database on a TaskRunner background task and
 * then shown through ItemListFragment's title, picture and open hooks.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.AppLinkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoted or similar apps (argument "AppPromotionPageType"), as the first-launch refresh
 * stored them; a tap opens the app's store page.
 */
public class AppLinksFragment extends ItemListFragment<AppLinkEntity> {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new AppLinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(TaskRunner.ResultCallback<List<AppLinkEntity>> callback) {
        // Written constant-first, so a missing argument gives false and falls back to the promoted
        // list; only the exact value "similar" picks the similar apps.
        boolean similar = AppPromotionPageType.SIMILAR.getValue().equals(getArguments().getString("AppPromotionPageType"));
        // Copies the database result into a new ArrayList before the callback receives it.
        TaskRunner.getInstance().execute(() -> new ArrayList<AppLinkEntity>(similar
                ? AppServices.getInstance().getDatabase().getSimilarAppLinks()
                : AppServices.getInstance().getDatabase().getPromotedAppLinks()), callback);
    }

    @Override
    protected String titleOf(AppLinkEntity item) {
        return item.title;
    }

    @Override
    protected String pictureOf(AppLinkEntity item) {
        return item.logo;
    }

    @Override
    protected void open(AppLinkEntity item) {
        Router.getInstance().openPlayStore(activity, item.pkg);
    }
}
