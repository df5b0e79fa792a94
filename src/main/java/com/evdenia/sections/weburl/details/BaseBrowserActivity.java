/*
 * Shared base for screens that show a web page in a WebView supplied by a subclass. onCreate reads
 * a Section and a WebUrl from the intent, lets the subclass inflate its layout, configures the
 * WebView and opens a progress dialog, then loads the URL. When no WebUrl was passed, the
 * presenter fetches one for the section and hands it back through onWebUrlLoaded, which stores it
 * and loads it. The one progress dialog is dismissed when a page finishes, when loading fails, or
 * when the activity is destroyed.
 */
package com.evdenia.sections.weburl.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.greetings.R;
import com.google.android.greetings.WebUrlView;
import com.google.android.greetings.WebUrlPresenter;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

public abstract class BaseBrowserActivity extends BaseActivity implements WebUrlView {

    private final String tag = "BaseBrowserActivity";
    String url = null;
    private Section section = null;
    private WebUrl webUrl = null;
    private WebUrlPresenter presenter;
    ProgressDialog progressDialog;

    /**
     * Subclasses return the WebView of the layout bound in inflateLayout, so this is valid only
     * after inflateLayout has run.
     */
    abstract WebView getWebView();

    public abstract void inflateLayout();


    private void initWebView() {
        getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDefaultTextEncodingName("utf-8");
        getWebView().getSettings().setDomStorageEnabled(true);
        // Cached copies are used even when expired, and the network only when nothing is cached.
        getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(tag, "Finished loading URL: " + url);
                // Finish, error and onDestroy all share this dialog; the isShowing check means a
                // later callback leaves an already closed dialog alone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e(tag, "Error: " + description);
                Toast.makeText(BaseBrowserActivity.this, getString(R.string.error_content),
                        Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    final String url) {
                Log.i(tag, "Processing webview url click...");
                // Every link followed inside the page loads into this same WebView rather than
                // being handed to another app; returning true tells WebView the navigation was
                // handled here.
                view.loadUrl(url);
                return true;
            }

        });
        // Loads as soon as the client is installed; if webUrl is still null at this point this
        // only logs, and the page arrives later through onWebUrlLoaded.
        loadCurrentUrl();
    }

    @Override
    public void setLikedIcon(boolean liked) {

    }

    private void loadCurrentUrl() {
        // Being offline only shows a notice; the load below is still attempted.
        if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable()) {
            showModalDialog(Gravity.CENTER_VERTICAL, getResources().getString(R.string.site_not_reachable));
        }
        if (webUrl != null && webUrl.getFilepath() != null) {
            if (webUrl.getFilepath().startsWith("http")) {
                getWebView().loadUrl(webUrl.getFilepath());
            } else {
                final String url = AppServices.getInstance().getUtils().getFullUrl(this, webUrl.getFilepath());
                if (url != null) {
                    getWebView().loadUrl(url);
                }
            }
        } else {
            AppServices.getInstance().getLogger().log(tag, "Invalid internal url");
        }
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppServices.getInstance().getAppFlowHelper().disableTitleBar(this);
        super.onCreate(savedInstanceState);
        // Extras must be read before the presenter is built from webUrl and before the
        // load-or-fetch choice below.
        readIntentExtras();
        inflateLayout();
        setupToolbar(null,null,null,null);
        presenter = new WebUrlPresenter(this, this, webUrl);
        initWebView();
        if (webUrl != null)
            loadCurrentUrl();
        else
            refreshSection(false);
    }

    /**
     * The refresh flag is not read; every call asks the presenter, and the result comes back
     * through onWebUrlLoaded.
     */
    public void refreshSection(boolean refresh) {
        presenter.loadWebUrls(section.getUuid());
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            AppServices.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        // The Section is taken from the extras bundle and the WebUrl from the intent; either one
        // stays null when its key is absent.
        section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        webUrl = getIntent().getParcelableExtra("BUNDLE_KEY_WEBURL");
    }

    @Override
    protected void onDestroy() {
        // A page still loading when the screen goes leaves its dialog open: it closes with it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onWebUrlLoaded(WebUrl webUrl) {
        hideProgress();
        // Stored first so that loadCurrentUrl picks up the fetched value.
        this.webUrl = webUrl;
        loadCurrentUrl();
    }


}
