/*
 * Answers the save-or-discard dialog that showConfirmDialog opens, reporting the choice through a
 * ResultCallback. The positive choice flattens the editor through exportBitmap and finishes in
 * SaveBitmapListener; the neutral choice restores the base picture and clears every added view;
 * the negative choice only closes the dialog and never calls back.
 */
package com.evdenia.sections.photoeditor.editor;

import androidx.fragment.app.DialogFragment;

import com.google.android.greetings.ConfirmDialogListener;
import com.google.android.greetings.ResultCallback;

class DiscardDialogListener implements ConfirmDialogListener {
    final PhotoEditorActivity activity;
    final ResultCallback callback;

    DiscardDialogListener(PhotoEditorActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPositive(DialogFragment dialog) {
        activity.exportBitmap(activity.binding.photoEditorView, new SaveBitmapListener(DiscardDialogListener.this, dialog));
    }

    @Override
    public void onNegative(DialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onNeutral(DialogFragment dialog) {
        // Without a stored base picture the neutral choice does nothing and the dialog stays open.
        if (activity.m_ImageBitmap == null) {
            return;
        }

        activity.binding.photoEditorView.getSource().setImageBitmap(activity.m_ImageBitmap);
        activity.isChanged = false;

        activity.binding.photoEditorView.getTzPhotoEditor().clearAllViews();

        callback.onResult(false, null);
        dialog.dismiss();
    }
}
