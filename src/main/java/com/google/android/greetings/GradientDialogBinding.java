/*
 * Inflates gradient_dialog and finds its preview, type spinner, colour list and two buttons once.
 * It exposes them as final fields next to the root, so a dialog can wire them without any further
 * lookups.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

/**
 * Views of gradient_dialog.xml.
 */
public final class GradientDialogBinding {

    private final View root;
    public final View preview;
    public final Spinner typeSpinner;
    public final ListView colorList;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * Each lookup returns null if the layout lacks that id, so a renamed view shows up as a null
     * field here and not as an inflate error.
     */
    private GradientDialogBinding(View root) {
        this.root = root;
        preview = root.findViewById(R.id.preview);
        typeSpinner = root.findViewById(R.id.typeSpinner);
        colorList = root.findViewById(R.id.colorList);
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static GradientDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout parameters are dropped; use the
        // three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    public static GradientDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GradientDialogBinding(inflater.inflate(R.layout.gradient_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
