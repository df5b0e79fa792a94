/*
 * Sits between a screen and ContentRepository. loadWebUrls fetches a section's links behind a
 * progress indicator and hands one of them to the WebUrlView; toggleFavorite flips and stores the
 * liked flag; share opens the system share chooser.
 */
package com.google.android.greetings;

import android.content.Intent;

import com.evdenia.dtos.entity.WebUrl;

import java.util.List;

/**
 * Loads the web link a screen shows, and likes or shares it.
 */
public class WebUrlPresenter {

    private final BaseActivity activity;
    private final WebUrlView view;
    private final WebUrl webUrl;

    public WebUrlPresenter(BaseActivity activity, WebUrlView view, WebUrl webUrl) {
        this.activity = activity;
        this.view = view;
        this.webUrl = webUrl;
    }

    /**
     * Hands the section's link the screen shows to the view, loaded again; the section's first
     * link when the screen has none yet.
     */
    public void loadWebUrls(String sectionUuid) {
        activity.showProgress();
        ContentRepository.getInstance().fetchWebUrls(activity, sectionUuid, null, (items, error) -> {
            // Progress is hidden on every reply, before the list is checked, so an empty reply
            // still clears it.
            activity.hideProgress();
            List list = (List) items;
            // A null or empty list leaves the view untouched.
            if (list != null && !list.isEmpty()) {
                WebUrl loaded = (WebUrl) list.get(0);
                // Each item whose uuid matches the current link replaces the default, so the last
                // match wins. With the list A, B, C and the current link B the result is B; with
                // no match, or no current link, it is A.
                for (Object item : list) {
                    if (webUrl != null && webUrl.getUuid().equals(((WebUrl) item).getUuid())) {
                        loaded = (WebUrl) item;
                    }
                }
                view.onWebUrlLoaded(loaded);
            }
        });
    }

    public void toggleFavorite(WebUrl url) {
        if (url == null) {
            return;
        }
        // The flag is flipped first and then saved, so the stored row and the icon both carry the
        // new state.
        url.setLiked(!url.isLiked());
        AppServices.getInstance().getDatabase().saveWebUrl(url);
        view.setLikedIcon(url.isLiked());
    }

    public void share(WebUrl url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, url.getTitle());
        // A link given as HTML source has no address: its HTML is shared.
        intent.putExtra(Intent.EXTRA_TEXT, url.getFilepath() == null ? url.getDetail()
                : AppServices.getInstance().getUtils().getFullUrl(activity, url.getFilepath()));
        // The chooser lets the user pick the target app and is titled with the share string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
