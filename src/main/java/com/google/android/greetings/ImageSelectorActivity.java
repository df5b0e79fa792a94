/*
 * A base screen that gets an image from the camera, the gallery or a collage editor and hands it
 * to the subclass through onImageSelected. requestPermissionThen is the entry point: it asks for
 * storage and camera permissions and re-enters itself once they are granted. It then routes the
 * mode through onSourceChosen, which either shows a chooser dialog or launches the matching
 * activity. The three launchers are registered in onCreate, and their callbacks deliver the
 * results. The camera and collage callbacks both pass tempFile, whose path is kept across
 * recreation.
 */
package com.google.android.greetings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.io.File;

public abstract class ImageSelectorActivity extends BaseActivity {

    /**
     * These launchers stay null until onCreate registers them, so the source methods must run only
     * after onCreate.
     */
    ActivityResultLauncher<Intent> collageLauncher = null;
    ActivityResultLauncher<Intent> cameraLauncher = null;
    ActivityResultLauncher<Intent> galleryLauncher = null;

    /**
     * The camera target file, created in openCamera and restored from saved state in onCreate.
     */
    File tempFile = null;
    public static String TAG = "ImageSelectorBaseActivity";

    public enum ImageSource {
        SOURCE_GALLERY,
        SOURCE_CAMERA,
        SOURCE_COLLAGE
    }

    /**
     * Called from the result callbacks with the file to use. For gallery picks it is the PNG copy
     * saved by GalleryResultCallback.
     */
    public abstract void onImageSelected(ActivityResult result, File file, ImageSource source);

    /**
     * Creates the destination file first and passes its URI as EXTRA_OUTPUT. The camera app writes
     * the image there, so the result callback only needs tempFile.
     */
    private void openCamera() {
        try {
            String fileName = AppServices.getInstance().getUtils().createImageFileName();
            tempFile = AppServices.getInstance().getUtils().createImageFile(this, fileName);
            Uri photoURI = FileUris.getUri(this, tempFile);

            // When no URI can be built for the file, nothing is launched and no message is shown.
            if (photoURI != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles image capture. In
                // that case a message is shown instead of launching.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                    cameraLauncher.launch(takePictureIntent);
                } else {
                    showMessage(getString(R.string.capture_failed));
                }
            }
        } catch (Exception ex) {
            // Any failure, including file creation, is only logged and the user sees nothing.
            AppServices.getInstance().getLogger().logError(TAG, "Exception in openCameraForImage()::" + ex.getMessage(), ex);
        }
    }

    // Modes: 5 = choose camera/gallery/collage, 3 = choose camera/gallery,
    // 1 = camera, 2 = gallery, 4 = collage
    private void onSourceChosen(int requestMode) {
        // Each dialog choice maps to a single-source mode and recurses. For example, choosing the
        // third item passes mode 4 and opens the collage editor.
        if (requestMode == 5) {
            AppServices.getInstance().getDialogHelper().showListDialog(this,
                    getString(R.string.choose_from),
                    new String[]{getString(R.string.camera), getString(R.string.gallery), getString(R.string.collage)},
                    new ItemSelectionListener() {
                        @Override
                        public void onItemSelected(int which, String item) {
                            if (which == 0) {
                                onSourceChosen(1);
                            } else if (which == 1) {
                                onSourceChosen(2);

                            } else if (which == 2) {
                                onSourceChosen(4);
                            }
                        }
                    }
            );
        } else if (requestMode == 3) {
            AppServices.getInstance().getDialogHelper().showListDialog(this,
                    getString(R.string.choose_from),
                    new String[]{getString(R.string.camera), getString(R.string.gallery)},
                    new ItemSelectionListener() {
                        @Override
                        public void onItemSelected(int which, String item) {
                            if (which == 0) {
                                onSourceChosen(1);
                            } else if (which == 1) {
                                onSourceChosen(2);
                            }
                        }
                    }
            );

        } else if (requestMode == 1) {
            openCamera();
        } else if (requestMode == 2) {
            pickFromGallery();
        } else if (requestMode == 4) {
            // The collage editor's result is delivered to collageLauncher's callback.
            Router.getInstance().openCollageEditor(this, true, collageLauncher);
        } else {
            // Any unlisted mode falls back to the full three-way chooser, so mode 0 behaves like
            // mode 5.
            onSourceChosen(5);
        }
    }

    private void pickFromGallery() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (intent.resolveActivity(getPackageManager()) != null) {
                galleryLauncher.launch(Intent.createChooser(intent, getString(R.string.select_picture)));
            } else {
                showMessage(getString(R.string.error_no_gallery_found));
            }
        } catch (Exception ex) {
            AppServices.getInstance().getLogger().logError(TAG, "Exception in pickImageFromGallery()::" + ex.getMessage(), ex);
        }
    }

    /**
     * Every mode, including gallery-only ones, needs both permissions before onSourceChosen runs.
     * Each missing-permission branch asks with its own request code and message, and calls this
     * method again on grant. The recheck then either reaches the granted branch or asks for what
     * is still missing.
     */
    public void requestPermissionThen(int requestMode, String mimetype) {
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(this, getStoragePermission()) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean preconditionMet = false;
        if (!hasStoragePermission && !hasCameraPermission) {
            requestPermission(this, 105, getString(R.string.error_permission_request_camera_storage), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, int requestCode) {
                    if (allGranted) {
                        requestPermissionThen(requestMode, mimetype);
                    } else {
                        Toast.makeText(ImageSelectorActivity.this, getString(R.string.error_permission_request_camera_storage), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if (!hasStoragePermission) {
            requestPermission(this, 102, getString(R.string.error_permission_request_storage), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, int requestCode) {
                    if (allGranted) {
                        requestPermissionThen(requestMode, mimetype);
                    } else {
                        Toast.makeText(ImageSelectorActivity.this, getString(R.string.error_permission_request_storage), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if (!hasCameraPermission) {
            requestPermission(this, 103, getString(R.string.error_permission_request_camera), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, int requestCode) {
                    if (allGranted) {
                        requestPermissionThen(requestMode, mimetype);
                    } else {
                        Toast.makeText(ImageSelectorActivity.this, getString(R.string.error_permission_request_camera), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            preconditionMet = true;
        }

        // Returns while a permission request is pending. The callback resumes the flow on grant,
        // and a denial ends it with a toast.
        if (!preconditionMet)
            return;

        onSourceChosen(requestMode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into tempFile while this screen may be destroyed, so it outlives it.
        if (tempFile != null) {
            outState.putString("TEMP_FILE", tempFile.getPath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, so a capture that finishes after recreation still
        // reaches onImageSelected with the right file.
        if (savedInstanceState != null && savedInstanceState.getString("TEMP_FILE") != null) {
            tempFile = new File(savedInstanceState.getString("TEMP_FILE"));
        }
        // registerForActivityResult must run before the activity is started, so all three
        // launchers are created in onCreate.
        collageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();

                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is forwarded. Other results are dropped silently, as in the
                    // camera callback below.
                    onImageSelected(result, tempFile, ImageSource.SOURCE_COLLAGE);
                }
            }
        });

        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();

                if (resultCode == Activity.RESULT_OK) {
                    onImageSelected(result, tempFile, ImageSource.SOURCE_CAMERA);
                }
            }
        });

        // Gallery results go to a separate callback that copies the image into a file before
        // notifying.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultCallback(this));
    }
}
