/*
 * Handles the gallery picker's result. On success it decodes the chosen image into a Bitmap, saves
 * it as a PNG through the shared utils and passes the saved file to the selector, tagged as a
 * gallery image. Progress is shown on entry. It is hidden again when no data arrives, when
 * decoding fails or returns null, or when the save callback runs.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.IOException;

class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {


    final ImageSelectorActivity selector;

    GalleryResultCallback(ImageSelectorActivity selector) {
        this.selector = selector;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        handleResult(result);
    }

    public void handleResult(ActivityResult result) {
        int resultCode = result.getResultCode();

        // Cancelled results fall through with no progress shown and nothing reported.
        if (resultCode == Activity.RESULT_OK) {
            selector.showProgress();

            Intent data = result.getData();
            if (data != null && data.getData() != null) {
                Uri selectedImageUri = data.getData();
                try {
                    // Decoding runs on the calling thread and throws IOException if the image
                    // stream cannot be read.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(selector.getContentResolver(), selectedImageUri);
                    if (photo != null) {
                        AppServices.getInstance().getUtils().saveBitmap(selector, photo, Bitmap.CompressFormat.PNG, file -> {
                            handleFileSaved(result, file);
                        });
                    } else {
                        selector.hideProgress();
                        selector.showMessage(selector.getResources().getString(R.string.error_load_image));
                    }

                } catch (IOException e) {
                    // A read failure only hides the progress. No message is shown, unlike the
                    // null-bitmap case.
                    selector.hideProgress();
                }

            } else {
                selector.hideProgress();
            }
        }
    }


    private void handleFileSaved(ActivityResult result, File file) {
        // A null file means saving failed. The selector is not notified, but progress is still
        // hidden.
        if (file != null) {
            selector.onImageSelected(result, file, ImageSelectorActivity.ImageSource.SOURCE_GALLERY);
        }
        selector.hideProgress();
    }
}
