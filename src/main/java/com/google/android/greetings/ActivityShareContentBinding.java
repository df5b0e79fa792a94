/*
 * Inflates activity_share_content and resolves its preview image, body text, six action buttons,
 * toolbar and two ad frames into fields, so a share screen can fill the preview and wire each
 * button.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_share_content.xml.
 */
public final class ActivityShareContentBinding {

    private final View root;
    public final Toolbar toolbar;
    public final ImageView imageViewPreview;
    public final TextView textViewBody;
    /**
     * The four share targets and the two file actions are separate Buttons, each needing its own
     * listener; none is set here.
     */
    public final Button buttonWhatsApp;
    public final Button buttonFacebook;
    public final Button buttonInstagram;
    public final Button buttonMore;
    public final Button buttonDownload;
    public final Button buttonSetAs;
    /**
     * Two distinct frame ids for ads; nothing is placed in them here.
     */
    public final FrameLayout adContainer;
    public final FrameLayout adFrame;

    /**
     * A missing id leaves its field null rather than failing.
     */
    private ActivityShareContentBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        imageViewPreview = root.findViewById(R.id.imageViewPreview);
        textViewBody = root.findViewById(R.id.textViewBody);
        buttonWhatsApp = root.findViewById(R.id.buttonWhatsApp);
        buttonFacebook = root.findViewById(R.id.buttonFacebook);
        buttonInstagram = root.findViewById(R.id.buttonInstagram);
        buttonMore = root.findViewById(R.id.buttonMore);
        buttonDownload = root.findViewById(R.id.buttonDownload);
        buttonSetAs = root.findViewById(R.id.buttonSetAs);
        adContainer = root.findViewById(R.id.adContainer);
        adFrame = root.findViewById(R.id.adFrame);
    }

    public static ActivityShareContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching makes the parent the returned root, which the lookups then search.
     */
    public static ActivityShareContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityShareContentBinding(inflater.inflate(R.layout.activity_share_content, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
