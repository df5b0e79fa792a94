/*
 * Stand-in for Gerard Bradshaw's ColorPickerLibrary (not on Maven Central): the picker base with
 * its listener and the colour it holds.
 */
package com.gerardbradshaw.colorpickerlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class AbstractColorPickerView extends LinearLayout {

    /**
     * Hears each colour the user picks.
     */
    public interface ColorChangedListener {
        void onColorChanged(int newColor);
    }

    private ColorChangedListener listener;
    private int currentColor = 0xFFFFFFFF;

    public AbstractColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorSelectedListener(ColorChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    protected void pick(int color) {
        currentColor = color;
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }
}
