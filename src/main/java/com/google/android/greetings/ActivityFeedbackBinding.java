/*
 * Inflates activity_feedback and exposes only its toolbar; any other view in the layout is reached
 * through getRoot.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_feedback.xml.
 */
public final class ActivityFeedbackBinding {

    private final View root;
    public final Toolbar toolbar;

    /**
     * toolbar is null if the layout lacks that id.
     */
    private ActivityFeedbackBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * Detached root: nothing shows until the caller adds getRoot to a window or a parent.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityFeedbackBinding(inflater.inflate(R.layout.activity_feedback, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
