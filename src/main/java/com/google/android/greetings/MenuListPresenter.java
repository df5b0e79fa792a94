/*
 * Fetches menus through ContentRepository, or searches them in the local database on a TaskRunner
 * worker, and hands either result to one MenuLoadCallback, with the boolean telling the two apart.
 * A tapped menu goes on to Router.
 */
package com.google.android.greetings;

import android.view.View;

import com.evdenia.dtos.entity.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app's menus for a home screen, searches them by title, and opens a tapped menu.
 */
public class MenuListPresenter {

    private final BaseActivity activity;
    private final MenuLoadCallback callback;

    public MenuListPresenter(BaseActivity activity, MenuLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadMenus(String appUuid) {
        // Progress is shown here and hidden inside the fetch callback, before the results are
        // passed on.
        activity.showProgress();
        ContentRepository.getInstance().fetchMenus(activity, appUuid, null, (menus, error) -> {
            activity.hideProgress();
            // Null menus become an empty list, so the callback never receives null from this path.
            callback.onMenusLoaded(menus == null ? new ArrayList<>() : (List) menus, false);
        });
    }

    public void search(String query) {
        // A null result from getMenusByTitle also becomes an empty list, and the search path shows
        // no progress indicator.
        TaskRunner.getInstance().execute(() -> AppServices.getInstance().getDatabase().getMenusByTitle(query),
                menus -> callback.onMenusLoaded(menus == null ? new ArrayList<>() : menus, true));
    }

    public void onMenuClick(View view, Menu menu) {
        // Only the menu reaches Router, with null as the last argument; the tapped view is not
        // passed on.
        Router.getInstance().openMenuItem(activity, menu, null);
    }
}
