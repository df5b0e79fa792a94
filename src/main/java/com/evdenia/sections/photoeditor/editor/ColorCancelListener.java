/*
 * Handles a dialog button by dismissing that dialog and nothing more; the button index is ignored,
 * so any button wired to it behaves alike.
 */
package com.evdenia.sections.photoeditor.editor;

import android.content.DialogInterface;

/**
 * Closes the colour picker and leaves the brush colour of BrushSettingsDialog as it was.
 */
class ColorCancelListener implements DialogInterface.OnClickListener {

    ColorCancelListener(BrushSettingsDialog settingsDialog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
