/*
 * Completes the save chain that onSaveClick starts through saveImage: on success the written file
 * becomes the editor's new base picture and a gallery copy is made; on failure an error is shown.
 */
package com.evdenia.sections.photoeditor.editor;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;

import com.google.android.greetings.MediaSaver;
import com.google.android.greetings.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;

class EditorSaveListener implements PhotoEditor.OnSaveListener {
    final PhotoEditorActivity activity;

    EditorSaveListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        activity.imagePath = path;

        // The saved file already contains every added view, so decoding it gives the picture a
        // later discard restores; a file that fails to decode stops before the gallery copy.
        activity.m_ImageBitmap = BitmapFactory.decodeFile(path);

        if (activity.m_ImageBitmap == null) {
            activity.hideProgress();
            activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.toast_image_save_error));
            return;
        }

        activity.binding.photoEditorView.getSource().setImageBitmap(activity.m_ImageBitmap);
        activity.isChanged = false;

        // resolveFileName returns the cached name, so repeated saves use one name, and the
        // previous savedUri is handed over with it.
        MediaSaver.getInstance().saveToGallery(activity, activity.resolveFileName(), activity.m_ImageBitmap, activity.savedUri, result -> saveUri(result));
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.toast_image_save_error));
    }

    private void saveUri(Uri uri) {
        // When no gallery URI comes back, savedUri keeps its old value and only the progress is
        // hidden.
        if (uri != null) {
            MediaSaver.getInstance().notifyGallery(activity, uri);
            activity.savedUri = uri;
            activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.toast_image_saved));
        }

        activity.hideProgress();
    }
}
