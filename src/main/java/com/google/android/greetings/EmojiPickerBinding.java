/*
 * Inflates emoji_picker and keeps its RecyclerView in a field, so callers skip repeated
 * findViewById lookups.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of emoji_picker.xml.
 */
public final class EmojiPickerBinding {

    private final View root;
    public final RecyclerView recyclerView;

    private EmojiPickerBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static EmojiPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent itself, so getRootView then gives
     * parent and the lookup searches all of it.
     */
    public static EmojiPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new EmojiPickerBinding(inflater.inflate(R.layout.emoji_picker, parent, attachToParent));
    }

    public View getRootView() {
        return root;
    }
}
