/*
 * Inflates eraser_size and looks up its five views once into public final fields: a text, the size
 * seek bar, a preview view, and cancel and done buttons. The seek bar's id is size_seek_bar,
 * unlike the camel-case ids of the others.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of eraser_size.xml; the dialog checks the id of the size seek bar
 */
public final class EraserSizeBinding {

    private final View root;
    public final TextView sizeText;
    public final SeekBar sizeSeekBar;
    public final View previewView;
    public final Button cancelButton;
    public final Button doneButton;

    private EraserSizeBinding(View root) {
        this.root = root;
        sizeText = root.findViewById(R.id.sizeText);
        sizeSeekBar = root.findViewById(R.id.size_seek_bar);
        previewView = root.findViewById(R.id.previewView);
        cancelButton = root.findViewById(R.id.cancelButton);
        doneButton = root.findViewById(R.id.doneButton);
    }

    public static EraserSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent, so root is parent and the lookups
     * search all of it.
     */
    public static EraserSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new EraserSizeBinding(inflater.inflate(R.layout.eraser_size, parent, attachToParent));
    }

    public View getRootView() {
        return root;
    }
}
