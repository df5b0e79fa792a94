/*
 * Lists the font families from the editor_font_families resource array. Each row is drawn in its
 * own family, and a tap stamps the family's name onto the image in that typeface.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * The device's font families, each shown in itself: a tap writes the family's name in that font
 * along the bottom of the image, as a caption to start from.
 */
public class FontAdapter extends EditorPanelAdapter {

    private List<String> families;

    public FontAdapter(Context context, EditorCallbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected List<String> loadLabels() {
        // Labels and families are one list, so a row position indexes both; decorate and apply
        // rely on this having run first.
        families = Arrays.asList(context.getResources().getStringArray(R.array.editor_font_families));
        return families;
    }

    @Override
    protected void decorate(TextView row, int position) {
        row.setTypeface(Typeface.create(families.get(position), Typeface.NORMAL));
    }

    @Override
    protected void apply(int position) {
        // The stamped text is the family name itself, in a typeface built the same way as the
        // row's.
        stamp(families.get(position), Typeface.create(families.get(position), Typeface.NORMAL), 0.92f, 0.08f);
    }
}
