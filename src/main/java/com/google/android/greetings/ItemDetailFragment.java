/*
 * Base for detail screens. onCreateView reads the section and item from the arguments, sets the
 * toolbar title, and asks createContentView for the body, which by default shows the title and
 * textOf(item) in fragment_item_detail. Subclasses supply the argument key, the text, the like
 * state and how to save it. The options menu shares textOf(item) as shareType(). The like item
 * flips the state through setLiked, redraws the icon and sets a result for the calling activity.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.models.ShareActivityPayloadDto;

/**
 * A detail screen: the item Router put in the arguments, shown under the screen title Router gave
 * it, with share and, where the section has the LIKES tag, like in the options menu. Liking sets
 * the item's liked state and saves it, so the favourites screens list it.
 */
public abstract class ItemDetailFragment<T extends Parcelable> extends BaseFragment {

    /**
     * Set in onCreateView and read by createContentView and the menu callbacks.
     */
    protected BaseActivity activity;
    protected Section section;
    protected T item;
    private MenuItem favoriteItem;

    /**
     * The argument key Router puts the item under.
     */
    protected abstract String itemKey();

    protected abstract String textOf(T item);

    protected abstract boolean isLiked(T item);

    /**
     * Sets the item's liked state and saves it.
     */
    protected abstract void setLiked(T item, boolean liked);

    /**
     * The content type the text is shared as.
     */
    protected String shareType() {
        return "text/plain";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        section = getArguments().getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        // Both are read before createContentView, so subclasses can use item and section there.
        item = getArguments().getParcelable(itemKey());
        activity.getSupportActionBar().setTitle(getScreenTitle());
        // Subclasses that override createContentView replace the whole body, title included.
        return createContentView(inflater, container);
    }

    /**
     * The title above the item's text.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        ((TextView) view.findViewById(R.id.detailTitle)).setText(getScreenTitle());
        ((TextView) view.findViewById(R.id.detailText)).setText(textOf(item));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_web_url, menu);
        favoriteItem = menu.findItem(R.id.action_favorite);
        favoriteItem.setVisible(AppServices.getInstance().getAppFlowHelper().isSectionLiked(activity, section));
        showLiked();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Used both when the menu is built and after each toggle.
     */
    private void showLiked() {
        favoriteItem.setIcon(isLiked(item) ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_unselected);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_favorite) {
            setLiked(item, !isLiked(item));
            // The state is read back through isLiked, so the icon shows what the subclass actually
            // stored.
            showLiked();
            // As on the web link screens: a favourites screen that started this one hears of it.
            Intent data = new Intent();
            data.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            // setResult only records the result; the calling activity receives it when this
            // activity finishes.
            activity.setResult(Activity.RESULT_OK, data);
        } else if (menuItem.getItemId() == R.id.action_share) {
            // Shares the text itself, with no file or link in the payload.
            AppServices.getInstance().getUtils().share(activity, new ShareActivityPayloadDto(getString(R.string.share),
                    getScreenTitle(), textOf(item), null, shareType(), null, null));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getScreenTitle() {
        // Returns an empty string when there are no arguments instead of failing.
        return getArguments() == null ? "" : getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
