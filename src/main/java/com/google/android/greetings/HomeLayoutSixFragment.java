/*
 * Shows a home screen of menus. onCreateView creates a MenuListPresenter with this fragment as
 * callback and asks it to load menus for the app config uuid. onMenusLoaded clears the previous
 * views, sorts the result, splits it into menusByUuid for the grid and otherMenus for the card
 * list, appends built-in tiles, and calls populateMenus to build the views. Grid tiles send
 * built-in uuids to Router or shareApp and all others to presenter.onMenuClick, as every card
 * does. When the SEARCH_BAR feature is on, search queries go to presenter.search and closing the
 * search reloads the full list, both arriving again through onMenusLoaded.
 */
package com.google.android.greetings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.Menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeLayoutSixFragment extends BaseFragment implements MenuLoadCallback {
    /**
     * Log tag used by readTitle when the fragment has no arguments.
     */
    private final String tag = "HomeLayoutSixFragment";
    /**
     * True only between onAttach and onDetach.
     */
    private boolean attached = false;
    /**
     * Created in onCreateView with this fragment as its callback; loads and searches menus and
     * handles clicks on server menus.
     */
    private MenuListPresenter presenter;
    /**
     * Set in onCreateView; populateMenus has locals also named binding, so it reaches this field
     * through this.binding.
     */
    FragmentHomeLayoutSixBinding binding;
    BaseActivity activity;
    SearchView searchView;
    /**
     * Menus whose uuid is in this list go to the grid. The string keys match the built-in tiles
     * added in onMenusLoaded, whose icons and clicks are chosen by uuid in populateMenus.
     * "promotedAppsMenu" is not listed but is put into the grid directly.
     */
    List fixedMenuUuids = Arrays.asList("14446a04-946c-11eb-ab7d-005056910262",
            "17ae5ff8-946d-11eb-ab7d-005056910262",
            "58d86286-9471-11eb-ab7d-005056910262",
            "c3abbe56-96af-11ed-a1eb-0242ac120002",
            "7bcdee0c-96b3-11ed-a1eb-0242ac120002",
            "3b905a58-9f48-11ed-a8fc-0242ac120002",
            "myFavMenu",
            "shareAppMenu",
            "moreAppMenu",
            "settingMenu",
            "rateUsMenu",
            "buyMeACoffeeMenu");
    /**
     * A LinkedHashMap keeps insertion order, so the grid shows the sorted server menus first and
     * the built-in tiles after them. A repeated uuid keeps its first position but holds the last
     * menu put.
     */
    Map menusByUuid = new LinkedHashMap<>();
    /**
     * Sorted menus whose uuid is not in fixedMenuUuids; each one becomes a card in menuList.
     */
    List otherMenus = new ArrayList<>();;
    /**
     * Stays null when there are no arguments; getScreenTitle does not read it.
     */
    private String screenTitle = null;

    /**
     * The bundle becomes the fragment arguments, which readTitle reads later.
     */
    public static HomeLayoutSixFragment newInstance(Bundle args) {
        HomeLayoutSixFragment fragment = new HomeLayoutSixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readTitle() {
        if (getArguments() == null) {
            AppServices.getInstance().getLogger().log(this.tag, "Bundle is null");
            return;
        }
        // Falls back to an empty string when the key is absent.
        this.screenTitle = getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupViews() {}


    /**
     * Adds views to menuTable and menuList without removing any; onMenusLoaded clears both
     * containers before calling it, so no tile is doubled. Needs binding, activity and presenter
     * already set by onCreateView.
     */
    private void populateMenus() {
        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
        if(menusByUuid != null && menusByUuid.size() > 0){
            int i = 0;
            TableRow tr = null;

            // Visits tiles in the map's insertion order, so server grid menus come before the
            // built-ins.
            for(Menu menu:(Collection<Menu>)menusByUuid.values()){
                MenuGridItemBinding binding = MenuGridItemBinding.inflate(inflater);
                String url = AppServices.getInstance().getUtils().getFullUrl(this.binding.getRoot().getContext(),menu.getLogo());
                // A null url chooses a bundled icon by uuid. A server menu with no url and an
                // unmatched uuid gets no icon set.
                if(url != null){
                    Context ctx = AppServices.getInstance().getAppFlowHelper().getActiveContext(this.activity);
                    // With no active context, Glide is skipped and the icon keeps its layout
                    // default.
                    if(ctx != null){
                        Glide
                                .with(ctx)
                                .load(url)
                                .placeholder(R.drawable.placeholder_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.icon);
                    }

                }else{
                    if(menu.getUuid().equals("moreAppMenu")){
                        binding.icon.setImageResource(R.drawable.more_apps_icon);
                    }else if(menu.getUuid().equals("shareAppMenu")){
                        binding.icon.setImageResource(R.drawable.share_icon);
                    }else if(menu.getUuid().equals("myFavMenu")){
                        binding.icon.setImageResource(R.drawable.favorite_icon);
                    }else if(menu.getUuid().equals("buyMeACoffeeMenu")){
                        binding.icon.setImageResource(R.drawable.coffee_icon);
                    }else if(menu.getUuid().equals("rateUsMenu")){
                        binding.icon.setImageResource(android.R.drawable.star_big_on);
                    }else if(menu.getUuid().equals("settingMenu")){
                        binding.icon.setImageResource(R.drawable.setting_menu_icon_res);
                    }else if(menu.getUuid().equals("promotedAppsMenu")){
                        binding.icon.setImageResource(R.drawable.promoted_apps_icon);
                    }
                }
                binding.title.setText(menu.getTitle());
                // Each tile is a square with both sides from dpToPx(120), plus a 10px margin on
                // every side.
                int width = AppServices.getInstance().getAppFlowHelper().dpToPx(120,this.binding.getRoot().getContext());
                TableRow.LayoutParams params = new TableRow.LayoutParams(width,width);
                params.setMargins(10,10,10,10);
                binding
                        .getRoot()
                        .setLayoutParams(params);

                // three tiles per table row
                if(i % 3 == 0){
                    // A row starts at i = 0, 3, 6 and so on, so tr is set before the first tile is
                    // added. For example, 8 tiles give rows of 3, 3 and 2.
                    tr = new TableRow(this.binding.getRoot().getContext());
                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT
                    );
                    this.binding.menuTable.addView(tr,lp);
                }
                i++;
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lambda captures the loop's menu, so each tile checks its own uuid.
                        // Uuids not matched here, fixed server menus included, go to
                        // presenter.onMenuClick.
                        if(menu.getUuid().equals("shareAppMenu")){
                            AppServices.getInstance().getAppFlowHelper().shareApp(activity,false);
                        }else if(menu.getUuid().equals("myFavMenu")){
                            Router.getInstance().openFavorites(activity);
                        }
                        else if(menu.getUuid().equals("buyMeACoffeeMenu")){
                            Router.getInstance().openPremiumApp(activity);
                        }else if(menu.getUuid().equals("rateUsMenu")){
                            Router.getInstance().rateApp(activity);
                        }else if(menu.getUuid().equals("settingMenu")){
                            Router.getInstance().openSettings(activity, null);
                        }else if(menu.getUuid().equals("promotedAppsMenu")){
                            Router.getInstance().openAppLinks(activity, AppPromotionPageType.PROMOTED);
                        }else{
                            presenter.onMenuClick(view,menu);
                        }
                    }
                });
                // Goes into the row made at this tile's or an earlier index.
                tr.addView(binding.getRoot());
            }

        }
        if(otherMenus != null && otherMenus.size() > 0){

            for(Menu menu:(List<Menu>)otherMenus){
                ItemCardBinding binding = ItemCardBinding.inflate(
                        inflater
                );
                // A card with a null or empty logo skips Glide and keeps its layout icon. Unlike
                // grid tiles, cards have no bundled fallback.
                if(menu.getLogo() != null && menu.getLogo().length() > 0){
                    String url = AppServices.getInstance().getUtils().getFullUrl(this.binding.getRoot().getContext(),menu.getLogo());
                    if(url != null){
                        Context ctx = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
                        if(ctx != null){
                            Glide
                                    .with(ctx)
                                    .load(url)
                                    .placeholder(R.drawable.placeholder_image)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.icon);
                        }
                    }

                }
                binding.title.setText(menu.getTitle());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onMenuClick(view,menu);
                    }
                });
                this.binding.menuList.addView(binding.getRoot());
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Gates populateMenus in onMenusLoaded. It is cleared again in onDetach.
        attached = true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(
                R.menu.search_menu,
                menu
        );
        MenuItem search = menu.findItem(R.id.menu_search);
        // searchView and its listeners are set only while the feature is on; otherwise the item is
        // hidden and searchView stays null.
        if(AppServices.getInstance().getAppFlowHelper().isFeatureEnabled("SEARCH_BAR")){
            search.setVisible(true);
            this.searchView = (SearchView)search.getActionView();
            this.searchView.setIconifiedByDefault(true);

            this.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {

                    //reset search list
                    presenter.loadMenus(
                            AppServices
                                    .getInstance()
                                    .getAppConfig()
                                    .getUuid()
                    );

                    // Returning false lets SearchView keep its default close behaviour of clearing
                    // and collapsing.
                    return false;
                }
            });


            this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    //search once the query has at least three characters
                    if(query != null && query.length() >= 3){

                        presenter.search(query);
                    }
                    // Queries of one or two characters do nothing, so deleting text back to two
                    // characters leaves the last results shown.
                    return true;
                }
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Clears focus from the field. Submit then searches whatever length the query
                    // has, even below three characters.
                    searchView.clearFocus();
                    presenter.search(query);
                    return true;

                }
            });
        }else{
            search.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = FragmentHomeLayoutSixBinding.inflate(inflater,container,false);
        // The cast throws unless getActivity() returns a BaseActivity. activity must be set before
        // loadMenus, because onMenusLoaded uses it.
        this.activity = (BaseActivity) getActivity();
        this.readTitle();
        // Passing this as the callback is what routes results into onMenusLoaded.
        this.presenter = new MenuListPresenter(this.activity,this);
        this.setupViews();
        // The same uuid is used by the close listener, so closing the search restores this initial
        // list.
        this.presenter.loadMenus(
                AppServices
                        .getInstance()
                        .getAppConfig()
                        .getUuid());


        AppServices
                .getInstance()
                .getAppFlowHelper()
                .setBackgroundImage(
                        this.binding.getRoot(),
                        this.activity
                );
        return this.binding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Results that arrive after this still fill the collections, but no views are built.
        attached = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Adds no handling of its own; the search item is driven by its action view.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        // Sets visibility again each time the menu is shown, so a change to SEARCH_BAR applies
        // without re-inflating; it relies on search_menu having been inflated.
        menu
                .findItem(
                        R.id.menu_search
                ).setVisible(
                        AppServices.getInstance().getAppFlowHelper().isFeatureEnabled("SEARCH_BAR")
                );
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle() {
        // A fixed title is returned whatever the arguments held.
        return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
    }

    @Override
    public void onMenusLoaded(List menus, boolean fromDatabase) {
        // Hidden before any check, so an empty or null result still ends the progress indicator.
        this.activity.hideProgress();
        // A new load (a search, or the reload when the search closes) replaces what is shown.
        this.menusByUuid.clear();
        this.otherMenus.clear();
        this.binding.menuTable.removeAllViews();
        this.binding.menuList.removeAllViews();
        // On null or empty input the views stay cleared and no built-in tiles are added.
        if(menus != null && menus.size() > 0){
            // Uses Menu's natural ordering, which sets the order of both the grid and the card
            // list.
            Collections.sort(menus);
            for(Menu menu:(List<Menu>)menus){
                if(this.fixedMenuUuids.contains(menu.getUuid())){
                    this.menusByUuid.put(menu.getUuid(),menu);
                }else{
                    this.otherMenus.add(menu);
                }

            }

            String favMenuUuid = null;
            // Exactly one of the favourites tile and the promoted-apps tile is added, chosen by
            // whether likes are enabled.
            Menu favMenu = new Menu();
            if(AppServices.getInstance().getAppFlowHelper().isLikeEnabled()){
                favMenu.setTitle(getResources().getString(R.string.myFavorites));
                favMenu.setUuid(("myFavMenu"));
                favMenuUuid = "myFavMenu";
            }else{
                //showing promotion apps menu
                favMenu.setTitle(getResources().getString(R.string.promotedApps));
                favMenu.setUuid(("promotedAppsMenu"));
                favMenuUuid = "promotedAppsMenu";
            }

            // The built-ins are put after the server menus, so they come last. For example, 3
            // fixed server menus plus these 5 tiles make 8 grid tiles in rows of 3, 3 and 2.
            this.menusByUuid.put(favMenuUuid,favMenu);

            Menu shareAppMenu = new Menu();
            shareAppMenu.setTitle(getResources().getString(R.string.shareApp));
            shareAppMenu.setUuid(("shareAppMenu"));
            this.menusByUuid.put("shareAppMenu",shareAppMenu);

            Menu settingsMenu = new Menu();
            settingsMenu.setTitle(getResources().getString(R.string.settings));
            settingsMenu.setUuid(("settingMenu"));
            this.menusByUuid.put("settingMenu",settingsMenu);

            Menu rateUsMenu = new Menu();
            rateUsMenu.setTitle(getResources().getString(R.string.rateUs));
            rateUsMenu.setUuid(("rateUsMenu"));
            this.menusByUuid.put("rateUsMenu",rateUsMenu);

            Menu buyMeACoffeeMenu = new Menu();
            buyMeACoffeeMenu.setTitle(getResources().getString(R.string.buyMeACoffee));
            buyMeACoffeeMenu.setUuid(("buyMeACoffeeMenu"));
            this.menusByUuid.put("buyMeACoffeeMenu",buyMeACoffeeMenu);

            // When not attached, the collections are filled but populateMenus is not called here.
            if(this.attached){
                this.populateMenus();
            }

        }
    }
}
