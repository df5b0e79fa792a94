/*
 * Inflates activity_error and keeps its message text view and button as fields for the caller to
 * fill in and wire up.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Views of activity_error.xml.
 */
public final class ActivityErrorBinding {

    private final View root;
    public final Button errorButton;
    public final TextView errorMessage;

    /**
     * Missing ids leave the matching field null.
     */
    private ActivityErrorBinding(View root) {
        this.root = root;
        errorButton = root.findViewById(R.id.errorButton);
        errorMessage = root.findViewById(R.id.errorMessage);
    }

    public static ActivityErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attaching, LayoutInflater returns the parent, so lookups and getRoot use the parent.
     */
    public static ActivityErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityErrorBinding(inflater.inflate(R.layout.activity_error, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
