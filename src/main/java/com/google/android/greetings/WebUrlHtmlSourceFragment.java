/*
 * Shows the HTML detail of a WebUrl in a JavaScript-enabled WebView, with share, favorite and
 * refresh menu actions. onCreateView reads the section, title and WebUrl from the arguments and
 * builds the presenter with that WebUrl. It then sets up the WebView and either renders the WebUrl
 * or asks the presenter to load one for the section. onWebUrlLoaded renders any WebUrl that
 * arrives later. A ProgressDialog opened during setup closes when a page finishes or fails, or at
 * once when there is no section.
 */
package com.google.android.greetings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

public class WebUrlHtmlSourceFragment extends BaseFragment implements WebUrlView {
    private final String logTag = "WebUrlHtmlSourceFragment";

    WebUrlHtmlSourceBinding binding;

    /**
     * Set in onCreateView by casting the host, so the host must be a BaseActivity.
     */
    BaseActivity activity;

    private WebUrlPresenter presenter;

    /**
     * Null until setupWebView shows it; refreshSection dismisses it with no null check, so setup
     * must come first.
     */
    ProgressDialog progressDialog;
    /**
     * Assigned in onCreateOptionsMenu; setLikedIcon needs it, so it only works after the menu
     * exists.
     */
    MenuItem favoriteMenuItem;

    private Section section = null;

    private String screenTitle = null;
    private WebUrl webUrl = null;

    public WebUrlHtmlSourceFragment() {
        progressDialog = null;
    }

    public static Fragment newInstance(@Nullable Bundle bundle) {
        Fragment fragment = new WebUrlHtmlSourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.progressDialog = ProgressDialog.show(activity, "", "Loading...");
        this.binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

            }

            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, getString(R.string.page_load_error), Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

            }

            // Returning true after loadUrl keeps followed links in this WebView and reopens the
            // progress dialog for them.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (progressDialog != null && !progressDialog.isShowing())
                    progressDialog.show();

                webView.loadUrl(url);
                return true;
            }

        });
        loadHtmlContent();
    }

    private void loadHtmlContent() {
        // A null WebUrl, a null detail or a zero-length detail only logs; nothing is rendered and
        // the title stays as it was.
        if (webUrl == null || webUrl.getDetail() == null || this.webUrl.getDetail().length() <= 0) {
            AppServices.getInstance().getLogger().log(logTag, "Html Source Loading Failed.");
        } else {
            this.activity.getSupportActionBar().setTitle(getScreenTitle());
            this.binding.webView.loadData(this.webUrl.getDetail(), "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this, the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_web_url, menu);
        menuInflater.inflate(R.menu.menu_common, menu);
        this.favoriteMenuItem = menu.findItem(R.id.action_favorite);
        // The favorite item stays visible only when isSectionLiked returns true for the current
        // section.
        if (!AppServices.getInstance().getAppFlowHelper().isSectionLiked(this.activity, this.section))
            this.favoriteMenuItem.setVisible(false);

        // A missing WebUrl shows the unselected icon.
        setLikedIcon(webUrl != null && webUrl.isLiked());
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = WebUrlHtmlSourceBinding.inflate(layoutInflater, viewGroup, false);
        this.activity = (BaseActivity) getActivity();
        // Arguments must be read before the presenter is built, because the presenter receives the
        // WebUrl field.
        loadArguments();
        this.presenter = new WebUrlPresenter(this.activity, this, this.webUrl);
        setupWebView();
        if (this.webUrl != null) {
            loadHtmlContent();
        } else {
            refreshSection(false);
        }
        return this.binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (R.id.action_share == itemId) {
            this.presenter.share(this.webUrl);
        } else if (R.id.action_favorite == itemId) {
            this.presenter.toggleFavorite(this.webUrl);
            // After a favorite toggle, sets the activity's result to RESULT_OK with
            // BUNDLE_KEY_REFRESH_FAV_PAGE set to true.
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            this.activity.setResult(Activity.RESULT_OK, intent);
        } else if (R.id.action_refresh == itemId) {
            refreshSection(false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setLikedIcon(boolean isFavorite) {
        if (isFavorite) {
            this.favoriteMenuItem.setIcon(R.drawable.ic_favorite_selected);
        } else {
            this.favoriteMenuItem.setIcon(R.drawable.ic_favorite_unselected);
        }
    }

    @Override
    public String getScreenTitle() {
        // Prefers the WebUrl's own title, then the argument title, which defaults to empty when
        // its key is absent and is null when there were no arguments.
        if (webUrl != null && webUrl.getTitle() != null)
            return this.webUrl.getTitle();
        return this.screenTitle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void loadArguments() {
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            // With no arguments, section and WebUrl stay null, so onCreateView falls back to
            // refreshSection, which only dismisses the dialog.
            AppServices.getInstance().getLogger().log(this.logTag, "Bundle is null");
        } else {
            this.section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
            this.screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
            this.webUrl = bundle.getParcelable("BUNDLE_KEY_WEBURL");
        }
    }

    public void refreshSection(boolean isRefreshing) {
        // Without a section there is nothing to load, and nothing that would end the progress.
        if (this.section == null) {
            this.progressDialog.dismiss();
            return;
        }
        // Asks the presenter to load by the section's UUID.
        this.presenter.loadWebUrls(this.section.getUuid());
    }

    @Override
    public void onWebUrlLoaded(WebUrl webUrl) {
        // Hides the activity's own progress indicator, which is separate from this fragment's
        // dialog, before storing and rendering the new WebUrl.
        this.activity.hideProgress();
        this.webUrl = webUrl;
        this.loadHtmlContent();
    }
}
