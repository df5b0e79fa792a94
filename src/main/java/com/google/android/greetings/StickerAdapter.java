/*
 * EditorPanelAdapter whose labels are the emojis loaded from EmojiPickerDialog; loadLabels must
 * run before apply, because apply indexes the stickers list that loadLabels fills.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Typeface;

import com.evdenia.sections.photoeditor.editor.EmojiPickerDialog;

import java.util.List;

/**
 * Emoji stickers: a tap stamps one, a third of the image wide, in the middle of the image.
 */
public class StickerAdapter extends EditorPanelAdapter {

    private List<String> stickers;

    public StickerAdapter(Context context, EditorCallbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected List<String> loadLabels() {
        stickers = EmojiPickerDialog.loadEmojis(context);
        return stickers;
    }

    @Override
    protected void apply(int position) {
        // position must fall inside the list that loadLabels stored, or get throws.
        stamp(stickers.get(position), Typeface.DEFAULT, 0.6f, 1 / 3f);
    }
}
