/*
 * Handles the result of the cutout screen that PhotoEditorActivity launches through cutoutPicker,
 * turning the returned image URI into either the new base picture or an extra image layer. It
 * reads and writes the activity's package-visible imagePath and binding directly, so it relies on
 * onCreate having inflated the binding before the launcher was registered. When the activity was
 * opened to capture a photo, the result replaces the source image; otherwise it is decoded, passed
 * through ImageProcessTask on TaskRunner, and added on top of the picture.
 */
package com.evdenia.sections.photoeditor.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.CutOutHelper;
import com.google.android.greetings.ImageProcessTask;
import com.google.android.greetings.R;
import com.google.android.greetings.TaskRunner;

class CutOutResultHandler implements ActivityResultCallback<ActivityResult> {
    final PhotoEditorActivity activity;

    CutOutResultHandler(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // Any other result code, such as the user backing out, is ignored without a message.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            try {
                Uri imageUri = CutOutHelper.getResultUri(activityResult.getData());

                if (imageUri == null) {
                    activity.showMessage(Gravity.CENTER, activity.getString(R.string.image_pick_failed));
                    AppServices.getInstance().getLogger().log(BaseActivity.TAG, "CutOut::imageUri is null");
                } else if (activity.imagePath != null && activity.imagePath.trim().endsWith("CAPTURE_IMAGE")) {
                    activity.binding.photoEditorView.getSource().setImageURI(imageUri);
                    activity.imagePath = "";
                } else {
                    Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);

                    if (imageBitmap == null) {
                        activity.showMessage(Gravity.CENTER, activity.getString(R.string.image_pick_failed));
                        AppServices.getInstance().getLogger().log(BaseActivity.TAG, "CutOut::bitmap is null");
                    } else {
                        // The processed bitmap comes back through TaskRunner's callback and goes
                        // to addBitmap.
                        TaskRunner.getInstance().execute(new ImageProcessTask(activity, imageBitmap), result -> addBitmap(result));
                    }
                }
            } catch (Exception e) {
                // A missing data intent, an unreadable URI or a decode error all end here with the
                // same pick-failed message.
                AppServices.getInstance().getLogger().logError(BaseActivity.TAG, "CutOut::error", e);
                activity.showMessage(Gravity.CENTER, activity.getString(R.string.image_pick_failed));
            }
        }
    }

    private void addBitmap(Bitmap bitmap) {
        activity.binding.photoEditorView.getTzPhotoEditor().addImage(bitmap);
    }
}
