/*
 * Base for list screens built around a RecyclerView made in code. onCreateView reads the section
 * and favourites flag, picks a grid or a single column from columns(), and calls reload. reload
 * has the subclass load the items, and show replaces the list's contents with them. The search
 * item appears only when hasSearchBar() is true and search(null) is non-null; each query change
 * runs the subclass's callable on TaskRunner and passes the result through the same show. The
 * adapter draws each item as a card from titleOf and pictureOf and passes taps to open.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dtos.entity.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A list screen: the items its subclass loads, each as a card with a title and, where the item has
 * one, a picture; a tap opens the item. Its arguments are the ones Router puts for list screens.
 * Where the section has the SEARCH_BAR feature and its kind a search in DataModule, a search item
 * shows the items that search finds for the text typed.
 */
public abstract class ItemListFragment<T> extends BaseFragment {

    protected BaseActivity activity;
    protected Section section;
    protected boolean isFavSection;
    /**
     * The only list the adapter reads; show clears and refills it and then notifies the adapter,
     * which RecyclerView requires on the main thread.
     */
    private final List<T> items = new ArrayList<>();
    private RecyclerView list;

    /**
     * Loads the items and hands them, or null, to the callback on the main thread.
     */
    protected abstract void load(TaskRunner.ResultCallback<List<T>> callback);

    protected abstract String titleOf(T item);

    protected abstract void open(T item);

    /**
     * The item's picture (a file name or web address), or null for none.
     */
    protected String pictureOf(T item) {
        return null;
    }

    /**
     * The kind's search in DataModule for the text, all the items for none; null where the kind has
     * none, which keeps the search item hidden.
     */
    protected Callable<List<T>> search(String text) {
        return null;
    }

    /**
     * Whether the list's section has the SEARCH_BAR feature.
     */
    protected boolean hasSearchBar() {
        return AppServices.getInstance().getAppFlowHelper().sectionHasTag(section, "SEARCH_BAR");
    }

    /**
     * The number of columns; a grid when more than one.
     */
    protected int columns() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // search(null) is called only to learn whether the kind has a search; the callable is not
        // run here.
        searchItem.setVisible(hasSearchBar() && search(null) != null);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is handled like a text change: the search runs again and the event
                // counts as consumed.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each change, including clearing the text, starts a search; per search(), an
                // empty text means all the items.
                TaskRunner.getInstance().execute(search(query), ItemListFragment.this::show);
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows the items, none for null.
     */
    private void show(List<T> shown) {
        items.clear();
        if (shown != null) {
            items.addAll(shown);
        }
        // list and its adapter come from onCreateView, so show relies on the view having been
        // created.
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        // With no arguments an empty bundle is used, so section is null and isFavSection is false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        isFavSection = args.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
        list = new RecyclerView(inflater.getContext());
        // Example: columns() of 3 gives a three-column grid; 1 gives a
        // WrapContentLinearLayoutManager.
        list.setLayoutManager(columns() > 1 ? new GridLayoutManager(activity, columns())
                : new WrapContentLinearLayoutManager(activity));
        list.setAdapter(new Adapter());
        // An empty title leaves the toolbar title unchanged.
        if (!getScreenTitle().isEmpty()) {
            activity.getSupportActionBar().setTitle(getScreenTitle());
        }
        reload();
        return list;
    }

    /**
     * Loads the items again and shows them.
     */
    protected void reload() {
        activity.showProgress();
        load(loaded -> {
            activity.hideProgress();
            show(loaded);
            // isAdded guards getString, which needs an attached fragment, when the load ends after
            // the fragment has left.
            if (isAdded() && items.isEmpty()) {
                activity.showMessage(getString(R.string.no_media_found));
            }
        });
    }

    /**
     * The stored section with the uuid, or null.
     */
    protected Section sectionOf(String uuid) {
        // For subclasses that need a section other than the one in the arguments.
        return AppServices.getInstance().getDatabase().getSectionByUuid(uuid);
    }

    @Override
    public String getScreenTitle() {
        return getArguments() == null ? "" : getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    /**
     * Keeps the card binding so binding a row needs no view lookups.
     */
    private static final class Holder extends RecyclerView.ViewHolder {
        final ItemCardBinding card;

        Holder(ItemCardBinding card) {
            super(card.getRoot());
            this.card = card;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            T item = items.get(position);
            holder.card.title.setText(titleOf(item));
            String picture = pictureOf(item);
            // Visibility is set both ways because holders are reused: a recycled card that had a
            // picture must hide its icon for an item without one.
            holder.card.icon.setVisibility(picture == null ? View.GONE : View.VISIBLE);
            if (picture != null) {
                Glide.with(holder.card.icon).load(AppServices.getInstance().getUtils().getFullUrl(activity, picture))
                        .placeholder(R.drawable.placeholder_image).into(holder.card.icon);
            }
            // The listener captures this row's item, and rebinding a reused holder replaces it.
            holder.card.getRoot().setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
