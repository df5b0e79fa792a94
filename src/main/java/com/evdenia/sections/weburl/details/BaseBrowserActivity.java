package com.evdenia.sections.weburl.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.greetings.co1;
import com.google.android.greetings.fo2;
import com.google.android.greetings.ho2;
import com.google.android.greetings.n8;
import com.google.android.greetings.td;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

public abstract class BaseBrowserActivity extends td implements fo2 {

    private final String tag = "BaseBrowserActivity";
    String url = null;
    private Section section = null;
    private WebUrl webUrl = null;
    private ho2 presenter;
    ProgressDialog progressDialog;

    abstract WebView getWebView();

    public abstract void inflateLayout();


    private void initWebView() {
        getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDefaultTextEncodingName("utf-8");
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(tag, "Finished loading URL: " + url);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e(tag, "Error: " + description);
                Toast.makeText(BaseBrowserActivity.this, getString(co1.l2),
                        Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    final String url) {
                Log.i(tag, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

        });
        loadCurrentUrl();
    }

    @Override
    public void b(boolean isLoading) {

    }

    private void loadCurrentUrl() {
        if (!n8.f().i().l()) {
            c0(16, getResources().getString(co1.Q0));
        }
        if (webUrl != null && webUrl.getFilepath() != null) {
            if (webUrl.getFilepath().startsWith("http")) {
                getWebView().loadUrl(webUrl.getFilepath());
            } else {
                final String url = n8.f().j().t(this, webUrl.getFilepath());
                if (url != null) {
                    getWebView().loadUrl(url);
                }
            }
        } else {
            n8.f().g().a(tag, "Invalid internal url");
        }
    }

    @Override
    public String M() {
        return getString(co1.h);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        n8.f().c().q(this);
        super.onCreate(savedInstanceState);
        readIntentExtras();
        inflateLayout();
        f0(null,null,null,null);
        presenter = new ho2(this, this, webUrl);
        initWebView();
        if (webUrl != null)
            loadCurrentUrl();
        else
            refreshSection(false);
    }

    public void refreshSection(boolean refresh) {
        presenter.b(section.getUuid());
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            n8.f().g().a(tag, "Bundle is null");
            return;
        }
        section = (Section) bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        webUrl = (WebUrl) getIntent().getParcelableExtra("BUNDLE_KEY_WEBURL");
    }

    @Override
    public void i(WebUrl webUrl) {
        V();
        this.webUrl = webUrl;
        loadCurrentUrl();
    }


}
