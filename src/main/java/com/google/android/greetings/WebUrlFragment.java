/*
 * Shows a web page for a WebUrl in a WebView, with share, favorite and refresh menu actions.
 * onCreateView reads the page and section from the arguments and creates the presenter. It then
 * configures the WebView and either loads the page directly or asks the presenter for the
 * section's URLs, which arrive through onWebUrlLoaded. One ProgressDialog is shown when the
 * WebView is set up and on each link click. It is dismissed when a page finishes, when an error
 * arrives or when the network is down.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

public class WebUrlFragment extends BaseFragment implements WebUrlView {

    private final String TAG = "WebUrlInternalFragment";

    /**
     * Set when the menu is built. setLikedIcon dereferences it, so that method must not run before
     * onCreateOptionsMenu.
     */
    MenuItem favoriteItem;
    WebUrlFragmentBinding binding;
    BaseActivity activity;
    /**
     * Created in setupWebView and reused by the WebViewClient callbacks and loadContent.
     */
    ProgressDialog progressDialog;
    private WebUrlPresenter presenter;
    /**
     * Filled from the arguments by readArguments. webUrl is later replaced by onWebUrlLoaded.
     */
    private Section section = null;
    private String screenTitle = null;
    private WebUrl webUrl = null;

    /**
     * The bundle should carry the keys that readArguments reads.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new WebUrlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Required for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_web_url, menu);

        menuInflater.inflate(R.menu.menu_common, menu);
        favoriteItem = menu.findItem(R.id.action_favorite);
        // The favorite action is hidden whenever isSectionLiked returns false. The icon is still
        // updated below.
        if (!AppServices.getInstance().getAppFlowHelper().isSectionLiked(activity, section)) {
            favoriteItem.setVisible(false);
        }

        // A null webUrl shows the unselected icon.
        boolean isLiked = webUrl != null && webUrl.isLiked();
        setLikedIcon(isLiked);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebUrlFragmentBinding.inflate(inflater, container, false);

        // activity must be set before the presenter and the progress dialog are created, because
        // both receive it.
        activity = (BaseActivity) getActivity();

        // Runs before the presenter is built, so the presenter gets the argument's webUrl, which
        // may be null.
        readArguments();
        presenter = new WebUrlPresenter(activity, this, webUrl);

        setupWebView();
        // With no webUrl in the arguments, the page is fetched through the presenter for the
        // section instead.
        if (webUrl != null) {
            loadContent();
        } else {
            loadSectionData(false);
        }

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (R.id.action_share == id) {
            AppServices.getInstance().getAppFlowHelper().shareApp(activity, false);
        } else if (R.id.action_favorite == id) {
            presenter.toggleFavorite(webUrl);
            // The result carries BUNDLE_KEY_REFRESH_FAV_PAGE set to true, so the calling screen
            // can tell that the favorite state changed.
            Intent data = new Intent();
            data.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            activity.setResult(Activity.RESULT_OK, data);
        } else if (R.id.action_refresh == id) {
            loadContent();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setupWebView() {
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // Cached resources are used when available, even if expired. The network is used
        // otherwise.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Shown at once with a fixed label. It stays up until a page finishes, an error is
        // reported or loadContent finds no network.
        progressDialog = ProgressDialog.show(activity, "", "Loading...");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing binding.webView url click...");

                // Show the progress dialog until loading stops
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                view.loadUrl(url);

                // Returning true tells the WebView the host handled the URL. Loading it here keeps
                // navigation inside this WebView.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // The user sees a generic error message, while the description is only logged.
                AppServices.getInstance().getLogger().logError(TAG, "Error: " + description);

                activity.showMessage(activity.getResources().getString(R.string.error_content));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        loadContent();
    }

    private void loadContent() {
        // Without a network nothing is loaded, not even a local file path, and a modal explains
        // why.
        if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable()) {
            progressDialog.dismiss();
            activity.showModalDialog(Gravity.CENTER_VERTICAL, activity.getResources().getString(R.string.site_not_reachable));
            return;
        }

        if (webUrl != null && webUrl.getFilepath() != null) {
            // Paths starting with http, which includes https, load directly. Other paths are
            // resolved by the utils helper and skipped if that returns null.
            if (webUrl.getFilepath().startsWith("http")) {
                binding.webView.loadUrl(webUrl.getFilepath());
            } else {
                String filePath = AppServices.getInstance().getUtils().getFullUrl(activity, webUrl.getFilepath());
                if (filePath != null) {
                    binding.webView.loadUrl(filePath);
                }
            }
            // The title is set whenever webUrl has a path, even when the resolved path was null.
            activity.getSupportActionBar().setTitle(getScreenTitle());
        } else {
            AppServices.getInstance().getLogger().logError(TAG, "Invalid internal url");
        }
    }

    @Override
    public void setLikedIcon(boolean liked) {
        favoriteItem.setIcon(liked ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_unselected);
    }

    @Override
    public String getScreenTitle() {
        // Prefers the WebUrl's own title and falls back to the argument title. readArguments
        // defaults that title to an empty string when its key is missing.
        String title = screenTitle;
        if (webUrl != null && webUrl.getTitle() != null) {
            title = webUrl.getTitle();
        }
        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onWebUrlLoaded(WebUrl url) {
        activity.hideProgress();
        // webUrl must be replaced before loadContent, so the reload uses the newly delivered URL.
        webUrl = url;
        loadContent();
    }

    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments, section, screenTitle and webUrl all stay null and only an error
            // is logged.
            AppServices.getInstance().getLogger().logError(TAG, "Bundle is null");
            return;
        }
        section = arguments.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        webUrl = arguments.getParcelable("BUNDLE_KEY_WEBURL");
    }

    public void loadSectionData(boolean isRefreshing) {
        // Requests the URLs for the current section by its UUID, so section must be non-null here.
        presenter.loadWebUrls(section.getUuid());
    }
}
