/*
 * Shows a screen of menus: a two-column grid of reserved top menus, a list of loaded menus, and an
 * optional search bar. onCreateView inflates the layout and has a MenuListPresenter load menus for
 * the app's UUID. The presenter reports back through onMenusLoaded, which stores both lists and,
 * while the fragment is attached, redraws them through populateMenus. Tile and row clicks go back
 * to the presenter's onMenuClick. When the SEARCH_BAR feature is on, submitting a query or typing
 * at least three characters calls presenter.search, and closing the search view reloads the full
 * list.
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

public class MenuListFragment extends BaseFragment implements MenuLoadCallback {

    ContentTableBinding binding;
    /**
     * Assigned in onCreateView and used for image contexts, the background and hiding progress.
     */
    BaseActivity activity;
    private MenuListPresenter presenter;
    SearchView searchView;
    private final String logTag="MenuListWithTopBtnRowFragment";
    /**
     * Set in onAttach and cleared in onDetach; onMenusLoaded draws only while it is true.
     */
    private boolean isAttached=false;
    /**
     * Drawn as square grid tiles; refilled from ContentRepository on each load.
     */
    List<Menu> topMenus = new ArrayList<>();
    /**
     * Drawn as one row per menu, in list order.
     */
    List<Menu> bottomMenus = new ArrayList<>();
    private String screenTitle=null;

    /**
     * Stores the bundle as fragment arguments, which Android keeps across fragment recreation;
     * readArguments reads them in onCreateView.
     */
    public static MenuListFragment newInstance(Bundle bundle){
        MenuListFragment fragment =  new MenuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments(){
        final Bundle bundle=getArguments();
        // With no arguments, this logs the fact and leaves screenTitle null; with arguments but no
        // title key, screenTitle becomes an empty string.
        if(bundle==null){
            final Logger log=AppServices.getInstance().getLogger();
            log.log(logTag,"Bundle is null");
            return;
        }

        this.screenTitle=bundle.getString("BUNDLE_KEY_SCREEN_TITLE","");

    }

    private void setupPlaceholder(){
    }


    /**
     * Replaces the views of an earlier call, as a search does. Top tiles
     * go to binding.tableLayout and bottom rows to binding.topLayout.
     */
    private void populateMenus(){
        LayoutInflater inflater=LayoutInflater.from(this.binding.getRootView().getContext());
        binding.tableLayout.removeAllViews();
        binding.topLayout.removeAllViews();
        // A null or empty top list leaves the grid empty, and the bottom list is still drawn.
        if(topMenus!=null && topMenus.size()>0){
            int index=0;
            TableRow row = null;
            for(final Menu topMenu : topMenus){
                MenuGridItemBinding gridBinding=MenuGridItemBinding.inflate(inflater);
                // Unlike bottom rows, top tiles ask for a URL even when the logo is null or empty;
                // a null URL skips the image load.
                String thumbnailUrl= AppServices.getInstance().getUtils().getFullUrl(binding.getRootView().getContext(),topMenu.getLogo());
                if(thumbnailUrl!=null){
                    // Glide loads only when an active context is available; with none, no image is
                    // loaded into the tile.
                    Context ctx= AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
                    if(ctx!=null) {
                        // The placeholder shows while loading; DiskCacheStrategy.ALL caches both
                        // the original and the transformed image on disk.
                        com.bumptech.glide.Glide.with(ctx).load(thumbnailUrl).placeholder(R.drawable.placeholder_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(gridBinding.icon);

                    }
                }

                gridBinding.title.setText(topMenu.getTitle());

                // Tiles are square, 100dp per side converted to pixels for this display, with
                // 10-pixel margins on every side.
                int width= AppServices.getInstance().getAppFlowHelper().dpToPx(100, binding.getRootView().getContext());
                int height= width;
                TableRow.LayoutParams layoutParam = new TableRow.LayoutParams(width,height);
                layoutParam.setMargins(10,10,10,10);
                gridBinding.getRoot().setLayoutParams(layoutParam);
                // Two grid items per table row
                if(index%2==0){
                    row = new TableRow(gridBinding.getRoot().getContext());
                    TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    binding.tableLayout.addView(row,rowParam);
                }
                // Incremented after the row check, so index 0 always creates the first row and row
                // is never null at addView. With 5 tiles, indexes 0, 2 and 4 open rows, which
                // gives three rows with the last holding one tile.
                index++;
                gridBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onMenuClick(view,topMenu);
                    }
                });
                row.addView(gridBinding.getRoot());

            }

        }

        if(bottomMenus!=null && bottomMenus.size()>0){
            for(final Menu bottomMenu : bottomMenus){
                MenuRowBinding rowBinding=MenuRowBinding.inflate(inflater);

                // A row requests an image only for a non-empty logo path.
                if(bottomMenu.getLogo()!=null && bottomMenu.getLogo().length()>0){
                    String thumbnailUrl= AppServices.getInstance().getUtils().getFullUrl(binding.getRootView().getContext(),bottomMenu.getLogo());
                    if(thumbnailUrl!=null){
                        Context ctx= AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
                        if(ctx!=null) {
                            // centerCrop scales the image to fill the logo view and crops whatever
                            // overflows.
                            com.bumptech.glide.Glide.with(ctx).load(thumbnailUrl).placeholder(R.drawable.placeholder_image)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(rowBinding.logoView);
                        }
                    }
                }

                rowBinding.titleView.setText(bottomMenu.getTitle());

                rowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onMenuClick(view,bottomMenu);
                    }
                });
                binding.topLayout.addView(rowBinding.getRoot());

            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu,menu);
        MenuItem item=menu.findItem(R.id.menu_search);
        AppFlowHelper helper=AppServices.getInstance().getAppFlowHelper();
        boolean isSearchEnabled=helper.isFeatureEnabled("SEARCH_BAR");
        if(isSearchEnabled){
            item.setVisible(true);

            // The menu resource must use an androidx SearchView as this item's action view, or
            // this cast throws ClassCastException.
            searchView=(SearchView) item.getActionView();
            searchView.setIconifiedByDefault(true);

            // Closing the search reloads the full list for the app UUID; returning false lets
            // SearchView run its default close behaviour.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    presenter.loadMenus(AppServices.getInstance().getAppConfig().getUuid());
                    return false;
                }
            });

            SearchView.OnQueryTextListener queryTextListener=new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {

                    // This ignores null or short input, though it still reports it as handled: "ab"
                    // does nothing, while "abc" searches.
                    if(query==null || query.length()<3){
                        return true;
                    }
                    presenter.search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting clears focus, then searches with any length, including short strings.
                    searchView.clearFocus();
                    presenter.search(query);
                    // Returning true tells SearchView that the submit is handled, so it takes no
                    // default action.
                    return true;
                }
            };

            searchView.setOnQueryTextListener(queryTextListener);



        }else{
            // With the feature off, the search item is hidden and no listeners are attached.
            item.setVisible(false);
        }

        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding=ContentTableBinding.inflate(inflater, container, false);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity=(BaseActivity)getActivity();
        readArguments();
        presenter = new MenuListPresenter(activity,this);
        setupPlaceholder();
        // Runs after binding and activity are set, because onMenusLoaded uses both; onAttach has
        // already run by this point, so a synchronous result is drawn.
        presenter.loadMenus(AppServices.getInstance().getAppConfig().getUuid());
        AppFlowHelper helper=AppServices.getInstance().getAppFlowHelper();
        helper.setBackgroundImage(binding.getRootView(),activity);
        return binding.getRootView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        isAttached=false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        MenuItem item=menu.findItem(R.id.menu_search);
        // Rechecked each time the menu is prepared, so a change to the feature flag changes
        // visibility without inflating the menu again.
        item.setVisible(AppServices.getInstance().getAppFlowHelper().isFeatureEnabled("SEARCH_BAR"));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle(){
        return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
    }


    @Override
    public void onMenusLoaded(List menus, boolean fromDatabase) {
        // Progress is hidden even when the fragment is detached and nothing is drawn.
        activity.hideProgress();
        // Unchecked cast: the list must hold Menu entries, or populateMenus fails with
        // ClassCastException when it iterates.
        bottomMenus = (List<com.evdenia.dtos.entity.Menu>) menus;
        ContentRepository repo=ContentRepository.getInstance();
        // Every load rereads the reserved menus, so the grid is rebuilt together with the new
        // bottom list.
        topMenus=repo.getReservedMenus();
        if(this.isAttached) {
            populateMenus();
        }
    }
}
