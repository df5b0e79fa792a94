/*
 * Finishes the share flow after the flattened picture has been written to a working file: it
 * copies the bitmap into the gallery, adopts the written file as the editor's new base picture,
 * builds a share payload from that file's URI, hands it to the share helper and closes the editor.
 * Every path through shareSaved and onFailure hides the progress that saveBitmapFile showed.
 */
package com.evdenia.sections.photoeditor.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.FileUris;
import com.google.android.greetings.MediaSaver;
import com.google.android.greetings.SectionType;
import com.google.android.greetings.R;
import com.evdenia.dtos.models.ShareActivityPayloadDto;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;

class ShareSaveListener implements PhotoEditor.OnSaveListener {
    final ShareBitmapListener owner;
    final Bitmap bitmap;

    ShareSaveListener(ShareBitmapListener owner, Bitmap bmp) {
        this.owner = owner;
        bitmap = bmp;
    }

    @Override
    public void onSuccess(String path) {
        // The gallery copy is made from the in-memory bitmap rather than the file; the previous
        // savedUri goes along, and the written path is carried into shareSaved.
        MediaSaver.getInstance().saveToGallery(owner.activity, owner.activity.resolveFileName(), bitmap, owner.activity.savedUri, result -> shareSaved(path, result));
    }

    private void shareSaved(String path, Uri uri) {
        // A null gallery URI ends the flow: only the progress is hidden, with nothing shared or
        // shown.
        if (uri != null) {
            MediaSaver.getInstance().notifyGallery(owner.activity, uri);
            owner.activity.savedUri = uri;

            owner.activity.imagePath = path;

            // Decoding the written file gives the base picture for later discards; a file that
            // cannot be decoded stops the share with the save-error message.
            owner.activity.m_ImageBitmap = BitmapFactory.decodeFile(path);

            if (owner.activity.m_ImageBitmap == null) {
                owner.activity.hideProgress();
                owner.activity.showMessage(Gravity.CENTER_VERTICAL, owner.activity.getString(R.string.toast_image_save_error));
                return;
            }

            owner.activity.binding.photoEditorView.getSource().setImageBitmap(owner.activity.m_ImageBitmap);
            owner.activity.isChanged = false;

            // The share uses a FileUris URI for the working file, not the gallery URI.
            Uri imgUri = FileUris.getUri(owner.activity, new File(owner.activity.imagePath));
            if (imgUri != null) {
                ShareActivityPayloadDto payload = new ShareActivityPayloadDto(
                        owner.activity.getString(R.string.text_message_photoeditor_success),
                        null,
                        null,
                        imgUri.toString(),
                        "image/*",
                        null,
                        SectionType.SECTION_YOUR_CREATIONS_GALLERY.name());
                AppServices.getInstance().getUtils().share(owner.activity, payload);
            } else {
                // Nothing can be shared without a URI: the screen stays open with the error.
                owner.activity.hideProgress();
                owner.activity.showMessage(Gravity.CENTER_VERTICAL, owner.activity.getString(R.string.toast_image_save_error));
                return;
            }

            owner.activity.hideProgress();
            owner.activity.showMessage(Gravity.CENTER_VERTICAL, owner.activity.getString(R.string.toast_share_success));

            // The editor closes after a successful hand-off, so a share ends the editing session.
            owner.activity.finish();
        } else {
            owner.activity.hideProgress();
        }
    }

    @Override
    public void onFailure(Exception e) {
        owner.activity.hideProgress();
        owner.activity.showMessage(Gravity.CENTER_VERTICAL, owner.activity.getString(R.string.toast_image_save_error));
    }
}
