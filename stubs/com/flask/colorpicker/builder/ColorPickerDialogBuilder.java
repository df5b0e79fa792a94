/*
 * Stand-in for QuadFlask's colour picker dialog builder (served only from JitPack): instead of a
 * wheel the dialog offers a list of named colours; the positive button reports the one chosen
 * (at first the initial colour).
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {

    static final String[] NAMES = {"Black", "White", "Red", "Orange", "Yellow", "Green", "Blue", "Purple"};
    static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};

    private final AlertDialog.Builder builder;
    private int selectedColor;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * The stand-in has no alpha slider; colours keep full opacity.
     */
    public ColorPickerDialogBuilder showAlphaSlider(boolean showAlphaSlider) {
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The wheel type is ignored and no wheel is drawn, unlike the library.
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        // allColors is always null here; the library passes an array of colours.
        builder.setPositiveButton(text, (dialog, which) -> onClickListener.onClick(dialog, selectedColor, null));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        // A selected colour that is not in COLORS leaves no item checked.
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == selectedColor) {
                checked = i;
            }
        }
        builder.setSingleChoiceItems(NAMES, checked, (dialog, which) -> selectedColor = COLORS[which]);
        return builder.create();
    }
}
