package com.google.android.greetings;

/**
 * A favourites page: a list of liked items, which loads again when an item opened from it comes
 * back with BUNDLE_KEY_REFRESH_FAV_PAGE (its like changed).
 */
public abstract class FavoriteListFragment<T> extends ItemListFragment<T> {
}
