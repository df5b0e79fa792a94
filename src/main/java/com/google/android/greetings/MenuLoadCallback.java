/*
 * Receives menus as a raw List, so implementations cast the elements themselves.
 */
package com.google.android.greetings;

import java.util.List;

/**
 * Hears the menus a MenuListPresenter loaded; fromDatabase is true for search results read from
 * the local store.
 */
public interface MenuLoadCallback {
    void onMenusLoaded(List menus, boolean fromDatabase);
}
