package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows its screen title; its content comes with its own issue.
 */
public class PdfViewerFragment extends BaseFragment {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new PdfViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(getScreenTitle());
        return view;
    }

    @Override
    public String getScreenTitle() {
        return getArguments() == null ? "" : getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
