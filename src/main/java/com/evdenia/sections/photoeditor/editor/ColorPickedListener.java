/*
 * Receives the color chosen in BrushSettingsDialog's color wheel, stores it in that sheet's
 * settings through setColor, and closes the wheel.
 */
package com.evdenia.sections.photoeditor.editor;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickedListener implements ColorPickerClickListener {

    final BrushSettingsDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // selectedColor is the picked color; allColors is not used.
        dialog.setColor(selectedColor);
        // Only the wheel dialog closes; the brush sheet stays open.
        dialogInterface.dismiss();
    }


    ColorPickedListener(BrushSettingsDialog settingsDialog){
        dialog = settingsDialog;
    }

}
