package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_settings.xml; c to n are the rows, p the toolbar, q the version text
 */
public final class ActivitySettingsBinding {

    private final View root;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final Toolbar p;
    public final TextView q;

    private ActivitySettingsBinding(View root) {
        this.root = root;
        c = root.findViewById(R.id.aboutRow);
        d = root.findViewById(R.id.contactSupportRow);
        e = root.findViewById(R.id.photoEditorTutorialRow);
        f = root.findViewById(R.id.promotedAppsRow);
        g = root.findViewById(R.id.premiumAppRow);
        h = root.findViewById(R.id.promoPage5Row);
        i = root.findViewById(R.id.quotesEditorTutorialRow);
        j = root.findViewById(R.id.rateAppRow);
        k = root.findViewById(R.id.clearDataRow);
        l = root.findViewById(R.id.shareAppRow);
        m = root.findViewById(R.id.similarAppsRow);
        n = root.findViewById(R.id.promoPage6Row);
        p = root.findViewById(R.id.toolbar);
        q = root.findViewById(R.id.versionText);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
