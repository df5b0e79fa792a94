/*
 * View binding for the main_layout layout. It inflates the layout and resolves sixteen required
 * children: the app bar, thirteen LinearLayout sections, a MarqueeToolbar and a title TextView.
 * These are exposed next to the LinearLayout root. Both inflate overloads delegate to bind, which
 * either returns a fully filled binding or throws NullPointerException naming the first missing
 * id.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.evdenia.widget.MarqueeToolbar;

public final class MainLayoutBinding {
    /**
     * Each public field is set once in the constructor from a view found by bind, so none is null
     * on a built binding. The order of these fields differs from the constructor's parameter
     * order.
     */
    public final AppBarLayout appBar;
    public final LinearLayout actionLayout;
    public final LinearLayout bannerLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout filterLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout gridLayout;
    public final LinearLayout listLayout;
    public final LinearLayout navLayout;
    public final LinearLayout progressLayout;
    public final LinearLayout searchLayout;
    public final LinearLayout sortLayout;
    public final MarqueeToolbar toolbar;
    public final TextView titleView;
    /**
     * The inflated layout root itself, cast to LinearLayout in bind and exposed only through
     * getRoot.
     */
    private final LinearLayout root;

    /**
     * Parameters follow the lookup order in bind, not the field order, so a new view has to go in
     * the matching position in this signature and in the constructor call in bind.
     */
    private MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout navLayout, @NonNull LinearLayout listLayout,
            @NonNull LinearLayout searchLayout, @NonNull LinearLayout filterLayout,
            @NonNull LinearLayout gridLayout, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout bannerLayout, @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout errorLayout, @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout sortLayout, @NonNull LinearLayout detailLayout,
            @NonNull LinearLayout actionLayout, @NonNull MarqueeToolbar toolbar,
            @NonNull TextView titleView) {
        this.root = rootView;
        this.appBar = appBarLayout;
        this.navLayout = navLayout;
        this.listLayout = listLayout;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.gridLayout = gridLayout;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        this.sortLayout = sortLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout root rather
        // than parent. When attachToParent is true the root is added explicitly, and that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been attached, so a missing child still throws even though
        // the view is already in parent.
        return bind(root);
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up. When a lookup returns null the nested
        // checks stop, and this value names the missing view.
        int id;
        missingId:
        {
            // Lookups go in a fixed order from app_bar to title_view, and only the first missing
            // child is reported. For example, if sort_layout and toolbar are both absent, the
            // error names sort_layout.
            id = R.id.app_bar;
            // findChildViewById returns null when no child of rootView has the id, which sends
            // control to the error path.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.nav_layout;
                LinearLayout navLayout = ViewBindings.findChildViewById(rootView, id);
                if (navLayout != null) {
                    id = R.id.list_layout;
                    LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
                    if (listLayout != null) {
                        id = R.id.search_layout;
                        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                        if (searchLayout != null) {
                            id = R.id.filter_layout;
                            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
                            if (filterLayout != null) {
                                id = R.id.grid_layout;
                                LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
                                if (gridLayout != null) {
                                    id = R.id.footer_layout;
                                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = R.id.banner_layout;
                                        LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (bannerLayout != null) {
                                            id = R.id.progress_layout;
                                            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (progressLayout != null) {
                                                id = R.id.error_layout;
                                                LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (errorLayout != null) {
                                                    id = R.id.empty_layout;
                                                    LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyLayout != null) {
                                                        id = R.id.sort_layout;
                                                        LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (sortLayout != null) {
                                                            id = R.id.detail_layout;
                                                            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (detailLayout != null) {
                                                                id = R.id.action_layout;
                                                                LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (actionLayout != null) {
                                                                    id = R.id.toolbar;
                                                                    MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        id = R.id.title_view;
                                                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleView != null) {
                                                                            // Reached only when all sixteen lookups succeed.
                                                                            // rootView is cast to LinearLayout, so a root of
                                                                            // another type throws ClassCastException rather than
                                                                            // the missing-view error.
                                                                            return new MainLayoutBinding((LinearLayout) rootView, appBar, navLayout, listLayout, searchLayout, filterLayout, gridLayout, footerLayout, bannerLayout, progressLayout,
                                                                                    errorLayout, emptyLayout, sortLayout, detailLayout, actionLayout, toolbar, titleView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each failed null check falls through the nested ifs to this point, leaving the block
            // with id set to the lookup that failed.
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The mismatch between layout and binding surfaces as an unchecked exception at bind time,
        // so fields are never left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
