/*
 * Inflates emoji_item and looks up its emojiText view once, keeping both in final fields. The
 * one-argument inflate passes no parent and does not attach, so the caller must add getRootView to
 * a parent.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Views of emoji_item.xml.
 */
public final class EmojiItemBinding {

    private final View root;
    public final TextView emojiText;

    private EmojiItemBinding(View root) {
        this.root = root;
        // findViewById gives null if the layout has no view with that id.
        emojiText = root.findViewById(R.id.emojiText);
    }

    public static EmojiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new EmojiItemBinding(inflater.inflate(R.layout.emoji_item, parent, attachToParent));
    }

    public View getRootView() {
        return root;
    }
}
