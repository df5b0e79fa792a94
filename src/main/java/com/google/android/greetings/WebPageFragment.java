/*
 * Shows one web address taken from the fragment's arguments. onCreateView sets the action bar
 * title from the arguments, inflates the binding, turns on JavaScript and loads the page only when
 * the network helper reports a connection.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web page in the app (tutorials, promotion pages): the address Router puts under
 * BUNDLE_KEY_WEBURL, loaded in a web view that keeps the links it follows; offline, a dialog
 * says so instead.
 */
public class WebPageFragment extends BaseFragment {

    /**
     * The arguments should hold BUNDLE_KEY_WEBURL and, optionally, BUNDLE_KEY_SCREEN_TITLE; both
     * are read later, not here.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new WebPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getSupportActionBar().setTitle(getScreenTitle());
        WebUrlFragmentBinding binding = WebUrlFragmentBinding.inflate(inflater, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        if (AppServices.getInstance().getNetworkHelper().isNetworkAvailable()) {
            binding.webView.loadUrl(getArguments().getString("BUNDLE_KEY_WEBURL"));
        } else {
            // Offline, no URL is loaded, and the empty web view is still returned beneath the
            // dialog.
            activity.showModalDialog(Gravity.CENTER_VERTICAL, getString(R.string.site_not_reachable));
        }
        return binding.getRoot();
    }

    @Override
    public String getScreenTitle() {
        // Without arguments, or without the key, the title is the empty string.
        return getArguments() == null ? "" : getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
