/*
 * Stand-in for Gerard Bradshaw's compact colour picker (not on Maven Central): a row of colour
 * swatches; a tap makes that swatch's colour the current one and reports it.
 */
package com.gerardbradshaw.colorpickerlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CompactColorPickerView extends AbstractColorPickerView {

    static final int[] SWATCHES = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};

    public CompactColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int color : SWATCHES) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
            swatch.setOnClickListener(v -> pick(color));
            addView(swatch, new LayoutParams(size, size));
        }
    }
}
