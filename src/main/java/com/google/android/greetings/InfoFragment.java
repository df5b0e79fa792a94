/*
 * Fills the shared item-detail layout with the app's name and version. The title is the app
 * config's title, or the app_name string when no config is loaded. The text is the package's
 * versionName put into info_version.
 */
package com.google.android.greetings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdenia.dtos.entity.App;

/**
 * About the app: its name (the content service's title for it once loaded) and its version.
 */
public class InfoFragment extends BaseFragment {

    public static Fragment newInstance() {
        Fragment fragment = new InfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        App app = AppServices.getInstance().getAppConfig();
        ((TextView) view.findViewById(R.id.detailTitle)).setText(app != null ? app.getTitle() : getString(R.string.app_name));
        try {
            // Looks up this app's own package; if that throws NameNotFoundException, the version
            // text keeps the layout's default and the error is only logged.
            String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            ((TextView) view.findViewById(R.id.detailText)).setText(getString(R.string.info_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            AppServices.getInstance().getLogger().logError("InfoFragment", "version: " + e.getMessage());
        }
        return view;
    }

    @Override
    public String getScreenTitle() {
        // The title is a fixed string and does not come from the arguments.
        return getString(R.string.info_title);
    }
}
