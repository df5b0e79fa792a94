/*
 * loadLabels fetches the default colours and turns each into a hex label, decorate paints a row
 * with its colour, and apply replaces the source with a plain bitmap filled with that colour.
 * loadLabels has to run before decorate or apply use a position.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.evdenia.sections.photoeditor.editor.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The palette colours as card backgrounds: a tap makes the image one plain colour of its size.
 */
public class ColorPaletteAdapter extends EditorPanelAdapter {

    private List colors = new ArrayList();

    public ColorPaletteAdapter(Context context, EditorCallbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected List<String> loadLabels() {
        colors = ColorAdapter.defaultColors(context);
        List<String> labels = new ArrayList<>();
        for (Object color : colors) {
            // The mask drops alpha, so opaque red 0xFFFF0000 is labelled #FF0000.
            labels.add(String.format("#%06X", 0xFFFFFF & (Integer) color));
        }
        return labels;
    }

    @Override
    protected void decorate(TextView row, int position) {
        row.setBackgroundColor((Integer) colors.get(position));
    }

    @Override
    protected void apply(int position) {
        Bitmap image = callbacks.getCurrentBitmap();
        // The card matches the current image's size, and ARGB_8888 keeps the colour's alpha.
        Bitmap card = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        card.eraseColor((Integer) colors.get(position));
        callbacks.setSourceBitmap(card);
    }
}
