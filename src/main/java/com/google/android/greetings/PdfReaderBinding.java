/*
 * Inflates pdf_reader and keeps its root with the toolbar, app bar, content frame, navigation and
 * picker buttons, page image and page label, each found once by id. Callers reach the views
 * through public fields and the root through getRootView.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of pdf_reader.xml.
 */
public final class PdfReaderBinding {

    private final View root;
    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final FrameLayout contentFrame;
    public final FloatingActionButton previousButton;
    public final FloatingActionButton nextButton;
    public final Button pickerButton;
    public final ImageView pageImage;
    public final TextView pageLabel;

    /**
     * Each lookup gives null when the layout has no view with that id, leaving that field null.
     */
    private PdfReaderBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        contentFrame = root.findViewById(R.id.contentFrame);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
        pickerButton = root.findViewById(R.id.pickerButton);
        pageImage = root.findViewById(R.id.pageImage);
        pageLabel = root.findViewById(R.id.pageLabel);
    }

    public static PdfReaderBinding inflate(LayoutInflater inflater) {
        // Without a parent, LayoutInflater ignores the layout params of the root element and
        // attaches nothing.
        return inflate(inflater, null, false);
    }

    public static PdfReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent itself, so root becomes the
        // parent and every lookup searches the whole parent.
        return new PdfReaderBinding(inflater.inflate(R.layout.pdf_reader, parent, attachToParent));
    }

    public View getRootView() {
        return root;
    }
}
