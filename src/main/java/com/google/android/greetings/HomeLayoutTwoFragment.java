/*
 * Home screen fragment that lists menus in two parts: pinned menus as a two-column grid of square
 * tiles, and the remaining menus as a vertical list of cards. onCreateView creates a
 * MenuListPresenter and asks it to load menus for the configured UUID; the presenter answers
 * through onMenusLoaded, which stores both lists and redraws only while the fragment is attached.
 * When the SEARCH_BAR feature is on, the toolbar search view feeds queries to the same presenter,
 * and closing it triggers a full reload, so every result lands in renderMenus. Tapping any tile or
 * card is passed back to the presenter with its Menu.
 */
package com.google.android.greetings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.SearchView;

import com.evdenia.dtos.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class HomeLayoutTwoFragment extends BaseFragment implements MenuLoadCallback {

    private final String tag = "HomeLayoutTwoFragment";
    /**
     * Set in onAttach and cleared in onDetach; onMenusLoaded checks it so it does not build views
     * while the fragment is detached.
     */
    private boolean attached = false;

    BaseActivity activity;
    private MenuListPresenter presenter;

    HomeLayoutTwoBinding binding;


    SearchView searchView;

    /**
     * Replaced wholesale by onMenusLoaded; pinnedMenus comes from ContentRepository, menus from
     * the presenter.
     */
    List<Menu> pinnedMenus = new ArrayList<>();
    List<Menu> menus = new ArrayList<>();

    private String screenTitle = null;

    public static HomeLayoutTwoFragment newInstance(Bundle args) {
        HomeLayoutTwoFragment fragment = new HomeLayoutTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readScreenTitle() {
        Bundle data = this.getArguments();
        if (data == null) {
            AppServices.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        this.screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    public HomeLayoutTwoFragment() {
    }

    private void initialize() {
    }

    /**
     * Needs binding to exist, so it must only run after onCreateView; it rebuilds both containers
     * from the current lists.
     */
    private void renderMenus() {
        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
        // A new load (a search, or the reload when the search closes) replaces what is shown.
        binding.menuGrid.removeAllViews();
        binding.menuList.removeAllViews();
        // A null or empty pinned list leaves the grid empty.
        if ((pinnedMenus != null) && (pinnedMenus.size() > 0)) {
            int itemPosition = 0;
            TableRow tableRow = null;
            for (Menu pinnedMenu : pinnedMenus) {
                // The icon is requested only when a full URL can be built and an active context
                // exists; otherwise the tile shows only its title.
                MenuGridItemBinding gridItemBinding = MenuGridItemBinding.inflate(inflater);

                String iconUrl = AppServices.getInstance().getUtils().getFullUrl(binding.getRoot().getContext(), pinnedMenu.getLogo());
                if (iconUrl != null) {
                    Context ctx = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
                    if (ctx != null) {
                        Glide.with(ctx)
                                .load(iconUrl)
                                .placeholder(R.drawable.placeholder_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(gridItemBinding.icon);
                    }
                }
                gridItemBinding.title.setText(pinnedMenu.getTitle());

                // Each tile is a 100 dp square converted to pixels for the current display, with
                // 10 px margins on every side.
                int gridDimension = AppServices.getInstance().getAppFlowHelper().dpToPx(100, binding.getRoot().getContext());
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(gridDimension, gridDimension);
                layoutParams.setMargins(10, 10, 10, 10);
                gridItemBinding.getRoot().setLayoutParams(layoutParams);

                // two items per table row
                if (itemPosition % 2 == 0) {
                    // itemPosition 0 opens a row, 1 joins it, 2 opens the next; since the first
                    // item always opens a row, tableRow is never null when the tile is added.
                    tableRow = new TableRow(binding.getRoot().getContext());
                    TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    binding.menuGrid.addView(tableRow, rowLayoutParams);
                }
                itemPosition = itemPosition + 1;
                gridItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lambda-captured loop variable makes each tile report its own Menu.
                        presenter.onMenuClick(v, pinnedMenu);
                    }
                });
                tableRow.addView(gridItemBinding.getRoot());

            }
        }

        // Unlike the grid, list icons are only requested when the logo string is non-empty, and
        // they are center-cropped.
        if ((menus != null) && (menus.size() > 0)) {
            for (Menu menu : menus) {
                ItemCardBinding sectionItemBinding = ItemCardBinding.inflate(inflater);

                if (menu.getLogo() != null && menu.getLogo().length() > 0) {
                    String iconUrl = AppServices.getInstance().getUtils().getFullUrl(binding.getRoot().getContext(), menu.getLogo());
                    if (iconUrl != null) {
                        Context context = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
                        if (context != null) {
                            Glide.with(context)
                                    .load(iconUrl)
                                    .placeholder(R.drawable.placeholder_image)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(sectionItemBinding.icon);
                        }
                    }
                }
                sectionItemBinding.title.setText(menu.getTitle());
                sectionItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onMenuClick(v, menu);
                    }
                });
                binding.menuList.addView(sectionItemBinding.getRoot());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the search menu and wires the search view only when the SEARCH_BAR feature flag is
     * on; otherwise the search icon is hidden.
     */
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu);
        MenuItem searchIcon = menu.findItem(R.id.menu_search);

        if (AppServices.getInstance().getAppFlowHelper().isFeatureEnabled("SEARCH_BAR")) {
            searchIcon.setVisible(true);
            searchView = (SearchView) searchIcon.getActionView();
            searchView.setIconifiedByDefault(true);

            // Closing search reloads the full menu list, which renderMenus then draws in place of
            // the search results; returning false lets the SearchView handle closing itself.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    presenter.loadMenus(AppServices.getInstance().getAppConfig().getUuid());
                    return false;
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing searches only from three characters on, so "ab" does nothing while
                    // "abc" searches; shorter text keeps the last results on screen.
                    if (newText != null && newText.length() >= 3) {
                        presenter.search(newText);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Clearing focus hides the keyboard before the search runs; a submitted query
                    // is searched whatever its length.
                    searchView.clearFocus();
                    presenter.search(query);
                    return true;
                }
            });
        } else {
            searchIcon.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, so renderMenus cannot run before this point.
        binding = HomeLayoutTwoBinding.inflate(inflater, container, false);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        readScreenTitle();

        presenter = new MenuListPresenter(activity, this);
        initialize();

        // Starts the asynchronous load whose result arrives in onMenusLoaded.
        presenter.loadMenus(AppServices.getInstance().getAppConfig().getUuid());

        AppServices.getInstance().getAppFlowHelper().setBackgroundImage(
                binding.getRoot(),
                this.activity
        );

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        // Re-applies the feature flag each time the menu is prepared, so the icon follows the flag
        // without re-inflating.
        menu.findItem(R.id.menu_search).setVisible(AppServices.getInstance().getAppFlowHelper().isFeatureEnabled("SEARCH_BAR"));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle() {
        return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
    }

    /**
     * The progress indicator is hidden and both lists are stored even when detached; rendering
     * happens only while attached.
     */
    @Override
    public void onMenusLoaded(List menus, boolean fromDatabase) {
        activity.hideProgress();
        this.menus = menus;
        // Pinned menus are read from the repository on each load rather than from the presenter's
        // result.
        this.pinnedMenus = ContentRepository.getInstance().getReservedMenus();
        if (attached) {
            renderMenus();
        }
    }
}
