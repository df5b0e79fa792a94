/*
 * Inflates activity_settings and resolves its toolbar, version text and twelve text rows into
 * fields, one per setting; texts and click handlers are left to the caller.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_settings.xml.
 */
public final class ActivitySettingsBinding {

    private final View root;
    /**
     * The rows are plain TextViews, so each row's action comes from a listener set on its field;
     * none is set here.
     */
    public final TextView aboutRow;
    public final TextView contactSupportRow;
    public final TextView photoEditorTutorialRow;
    public final TextView promotedAppsRow;
    public final TextView premiumAppRow;
    public final TextView promoPage5Row;
    public final TextView quotesEditorTutorialRow;
    public final TextView rateAppRow;
    public final TextView clearDataRow;
    public final TextView shareAppRow;
    public final TextView similarAppsRow;
    public final TextView promoPage6Row;
    public final Toolbar toolbar;
    /**
     * Only found here; nothing in this class writes its text.
     */
    public final TextView versionText;

    /**
     * The lookups follow no required order; each id just needs to exist in the layout, or its
     * field is null.
     */
    private ActivitySettingsBinding(View root) {
        this.root = root;
        aboutRow = root.findViewById(R.id.aboutRow);
        contactSupportRow = root.findViewById(R.id.contactSupportRow);
        photoEditorTutorialRow = root.findViewById(R.id.photoEditorTutorialRow);
        promotedAppsRow = root.findViewById(R.id.promotedAppsRow);
        premiumAppRow = root.findViewById(R.id.premiumAppRow);
        promoPage5Row = root.findViewById(R.id.promoPage5Row);
        quotesEditorTutorialRow = root.findViewById(R.id.quotesEditorTutorialRow);
        rateAppRow = root.findViewById(R.id.rateAppRow);
        clearDataRow = root.findViewById(R.id.clearDataRow);
        shareAppRow = root.findViewById(R.id.shareAppRow);
        similarAppsRow = root.findViewById(R.id.similarAppsRow);
        promoPage6Row = root.findViewById(R.id.promoPage6Row);
        toolbar = root.findViewById(R.id.toolbar);
        versionText = root.findViewById(R.id.versionText);
    }

    /**
     * Unattached root, ready for setContentView(getRoot()).
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the returned root is the parent, and the rows are searched under
     * it.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
