/*
 * Layers a frame image over a photo view, replaces the photo with one the user picks, and on Done
 * captures the framed area as a bitmap. The bitmap is saved as PNG. The photo editor opens with
 * the saved path, and this screen closes, only once a saved file exists. Any failure leaves the
 * screen open with a message.
 */
package com.evdenia.sections.photoframe;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.FileUris;
import com.google.android.greetings.ImageLoadCallback;
import com.google.android.greetings.ImageSelectorActivity;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;

import java.io.File;

/**
 * A photo frame: the frame image (BUNDLE_KEY_URL) over a photo, at first the section's background
 * (BUNDLE_KEY_BG_URL). The user can put in a photo from the camera or the gallery; Done opens the
 * framed photo in the photo editor.
 */
public class PhotoFrameActivity extends ImageSelectorActivity {

    /**
     * Lower layer of the frame box; it starts with the background and is replaced by each picked
     * photo.
     */
    private ImageView photo;

    @Override
    public String getScreenTitle() {
        String title = getIntent().getStringExtra("BUNDLE_KEY_SCREEN_TITLE");
        return title != null ? title : getString(R.string.photo_frame_title);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), null, null, null);
        photo = findViewById(R.id.framePhoto);
        String bgUrl = getIntent().getStringExtra("BUNDLE_KEY_BG_URL");
        if (bgUrl != null) {
            // The photo is center-cropped to fill its view; with no extra, the view stays as the
            // layout leaves it.
            Glide.with(this).load(bgUrl).centerCrop().into(photo);
        }
        String frameUrl = getIntent().getStringExtra("BUNDLE_KEY_URL");
        if (frameUrl != null) {
            // No crop here, so the frame is drawn by the image view's own scale type.
            Glide.with(this).load(frameUrl).into((ImageView) findViewById(R.id.frameImage));
        }
        // The chosen file is handled in onImageSelected.
        findViewById(R.id.pickPhotoButton).setOnClickListener(v -> requestPermissionThen(3, getScreenTitle()));
    }

    @Override
    public void onImageSelected(ActivityResult result, File file, ImageSource source) {
        // A null or missing file leaves the current photo in place.
        if (file != null && file.exists()) {
            Uri uri = FileUris.getUri(this, file);
            Glide.with(this).load(uri).centerCrop().into(photo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }
        // Captures the whole frame box, so the saved image holds both layers as shown.
        AppServices.getInstance().getUtils().captureView(this, findViewById(R.id.frameBox), new ImageLoadCallback<Bitmap>() {
            @Override
            public void onError(String message, Throwable error) {
                showMessage(getString(R.string.toast_image_save_error));
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                AppServices.getInstance().getUtils().saveBitmap(PhotoFrameActivity.this, bitmap, Bitmap.CompressFormat.PNG, file -> {
                    // A null file means saving failed; the screen stays open.
                    if (file == null) {
                        showMessage(getString(R.string.toast_image_save_error));
                        return;
                    }
                    // finish follows, so Back from the editor does not return to this frame.
                    Router.getInstance().openPhotoEditor(PhotoFrameActivity.this, file.getAbsolutePath(), getScreenTitle(), false, true);
                    finish();
                });
            }
        });
        return true;
    }
}
