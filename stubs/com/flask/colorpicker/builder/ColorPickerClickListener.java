/*
 * Stand-in for QuadFlask's colour picker (served only from JitPack): hears the colour confirmed
 * with the dialog's positive button.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
