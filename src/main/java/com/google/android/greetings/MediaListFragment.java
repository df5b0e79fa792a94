/*
 * Fragment that lists a section's media files, with an optional search action. onCreateView reads
 * the section, title and favourite flag from the arguments, builds a MediaListPresenter, sets up
 * the list and adapter, and asks the presenter to fetch media. The presenter reports back through
 * showItems. Item clicks and search queries go to the presenter, and closing the search reloads
 * the full list. section must be present in the arguments, because onCreateView, loadMedia and the
 * search listener call methods on it.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;

import java.util.Collections;
import java.util.List;

public class MediaListFragment extends BaseFragment implements MediaListView {

    private final String tag = "MediaListFragment";
    /**
     * binding, adapter, activity and presenter are assigned in onCreateView, and the list, click
     * and search callbacks use them.
     */
    FragmentMediaListBinding binding;
    MediaListAdapter adapter;
    BaseActivity activity;
    SearchView searchView;
    MediaListPresenter presenter;
    /**
     * Filled by readArguments from the fragment arguments. They keep these defaults when no
     * arguments were set.
     */
    private Menu menu = null;
    private Section section = null;
    private String screenTitle = null;
    private boolean isFavSection = false;

    public MediaListFragment() {
    }

    /**
     * args is attached before the fragment is returned, so readArguments finds it when the view is
     * created.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the inner RecyclerView as fixed size. The adapter hands each clicked MediaFile,
     * together with the current section, to the presenter.
     */
    private void setupRecyclerView() {
        binding.list.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        binding.list.getRecyclerView().setHasFixedSize(true);
        adapter = new MediaListAdapter(activity, false, AppConstants.ItemSize.MEDIUM);
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MediaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, MediaFile item) {
                presenter.onMediaClick(v, section, item);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final android.view.Menu menu, @NonNull final MenuInflater inflater) {
        // Both menus are inflated into the same Menu, so menu_search has to come from one of them
        // or findItem returns null.
        inflater.inflate(R.menu.media_list, menu);
        inflater.inflate(R.menu.menu_common, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The search action is shown only when the section has the SEARCH_BAR tag. Otherwise it is
        // hidden and no search listeners are attached.
        if (AppServices.getInstance().getAppFlowHelper().sectionHasTag(section, "SEARCH_BAR")) {
            searchItem.setVisible(true);
            searchView = (SearchView) searchItem.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search reloads the section's full media list. Returning false
                    // leaves the SearchView's own close handling in place.
                    loadMedia(false);
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Live search starts at three characters: typing "ca" sends nothing, while
                    // "cat" searches. Submitting below has no length minimum.
                    if (query != null && query.length() >= 3) {
                        presenter.search(section.getUuid(), query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Takes focus away from the search field, then runs the submitted query.
                    searchView.clearFocus();
                    presenter.search(section.getUuid(), query);
                    return true;
                }
            });
        } else {
            searchItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMediaListBinding.inflate(inflater, container, false);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        // Arguments are read before the presenter is built, because isFavSection goes into its
        // constructor and loadMedia below needs section.
        readArguments();

        presenter = new MediaListPresenter(activity, this, isFavSection);
        setupRecyclerView();
        loadMedia(false);
        // Sets the root view's background from the section's image URL.
        AppServices.getInstance().getAppFlowHelper().setBackgroundImageFromUrl(binding.getRoot(), activity, section.getBgImageUrl());

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    /**
     * When there are no arguments, this logs the problem and leaves every field at its default,
     * with section still null. screenTitle becomes empty when its key is absent.
     */
    public void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            AppServices.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        menu = bundle.getParcelable("BUNDLE_KEY_CURRENT_MENU");
        section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        isFavSection = bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
    }

    /**
     * Turns on the swipe-refresh indicator and asks for the section's media. showItems turns the
     * indicator off again.
     */
    public void loadMedia(boolean includeChildren) {
        binding.list.getSwipeToRefresh().setRefreshing(true);
        presenter.fetchMedia(section.getUuid());
    }

    @Override
    public void showItems(List<MediaFile> items, boolean isSearchResult) {
        activity.hideProgress();

        // Old items are always cleared, so a null list leaves the adapter empty and leads to the
        // empty message.
        adapter.clearItems();
        if (items != null) {
            // Sorts the caller's list in place by MediaFile's natural ordering.
            Collections.sort(items);
            adapter.addItems(items);
            adapter.refresh(binding.list);
        }
        binding.list.getSwipeToRefresh().setRefreshing(false);

        String emptyMsg = null;
        // The empty message depends on where the result came from. For example, a search with no
        // hits shows no_search_results, and a plain fetch with nothing shows no_media_found.
        if (adapter.getItemCount() == 0) {
            if (isSearchResult)
                emptyMsg = activity.getResources().getString(R.string.no_search_results);
            else
                emptyMsg = activity.getResources().getString(R.string.no_media_found);
        }
        // emptyMsg is null when the adapter holds items.
        activity.showEmptyMessage(binding.list, emptyMsg);

        binding.list.refreshDrawableState();
    }
}
