/*
 * Receives the flattened picture after the save choice in the discard dialog, makes it both the
 * source image and the base picture, resets isChanged, reports true with the bitmap and closes the
 * dialog.
 */
package com.evdenia.sections.photoeditor.editor;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

class SaveBitmapListener implements OnSaveBitmap {
    final DiscardDialogListener owner;
    final DialogFragment dialog;

    SaveBitmapListener(DiscardDialogListener owner, DialogFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {

        owner.activity.m_ImageBitmap = bitmap;
        // A null bitmap still overwrites m_ImageBitmap, and the dialog then stays open with no
        // callback.
        if (owner.activity.m_ImageBitmap == null) {
            return;
        }

        owner.activity.binding.photoEditorView.getSource().setImageBitmap(owner.activity.m_ImageBitmap);
        owner.activity.isChanged = false;

        owner.callback.onResult(true, bitmap);
        dialog.dismiss();
    }
}
