/*
 * Builds the default home screen in code: a scroll view holding a vertical list, with the app's
 * background image. MenuListPresenter fills the list through the MenuLoadCallback. onCreateView
 * builds the views and the presenter, then asks the presenter for the menus of the app config's
 * uuid. onMenusLoaded rebuilds one card per menu in sorted order and passes each tap back to the
 * presenter.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.Menu;

import java.util.Collections;
import java.util.List;

/**
 * The default home (layout 101): the app's menus as a list of cards; a tap opens the menu.
 */
public class HomeFragment extends BaseFragment implements MenuLoadCallback {

    private BaseActivity activity;
    private LinearLayout menuList;
    private MenuListPresenter presenter;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        ScrollView root = new ScrollView(inflater.getContext());
        menuList = new LinearLayout(inflater.getContext());
        menuList.setOrientation(LinearLayout.VERTICAL);
        root.addView(menuList);
        AppServices.getInstance().getAppFlowHelper().setBackgroundImage(root, activity);
        // The presenter is assigned before loadMenus because the card click handlers built in
        // onMenusLoaded call it.
        presenter = new MenuListPresenter(activity, this);
        presenter.loadMenus(AppServices.getInstance().getAppConfig().getUuid());
        return root;
    }

    @Override
    public void onMenusLoaded(List menus, boolean fromDatabase) {
        // A callback that arrives before onCreateView has built the list shows nothing.
        if (menuList == null) {
            return;
        }
        // Cleared first, so each call replaces the cards instead of adding to them.
        menuList.removeAllViews();
        // Sorts the caller's list in place by Menu's natural order, so the caller sees the new
        // order too.
        Collections.sort((List<Menu>) menus);
        LayoutInflater inflater = LayoutInflater.from(menuList.getContext());
        for (Menu menu : (List<Menu>) menus) {
            // attachToParent is true, so the card joins menuList as it is inflated and no addView
            // follows.
            ItemCardBinding card = ItemCardBinding.inflate(inflater, menuList, true);
            card.title.setText(menu.getTitle());
            String logo = AppServices.getInstance().getUtils().getFullUrl(activity, menu.getLogo());
            // A null full URL leaves the card's icon unloaded.
            if (logo != null) {
                Glide.with(this).load(logo).placeholder(R.drawable.placeholder_image).into(card.icon);
            }
            card.getRoot().setOnClickListener(v -> presenter.onMenuClick(v, menu));
        }
    }

    @Override
    public String getScreenTitle() {
        return getArguments() == null ? "" : getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
