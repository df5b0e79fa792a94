/*
 * Supplies the shared behaviour of the app's activities: theming before any content is built, a
 * toolbar with an optional up arrow and banner ad, a progress dialog, toasts and modal dialogs, an
 * empty-list message, and runtime permission requests. onCreate registers activityLauncher, whose
 * result handler reloads every FavoriteListFragment when the returned intent asks for a favourites
 * refresh. requestPermission and onRequestPermissionsResult share permissionCallback. The first
 * stores it only when a system prompt is needed. The second takes it, clears it and reports
 * whether every permission was granted.
 */
package com.google.android.greetings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;

/**
 * Base of the app's screens: theme, toolbar with its banner, progress, messages, permissions, and
 * a launcher for screens whose result comes back here.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static String TAG = "BaseActivity";

    /**
     * Set in onCreate. A screen launched through it can send back BUNDLE_KEY_REFRESH_FAV_PAGE as
     * true to make the favourite lists of this activity reload.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * The dialog shown by showProgress, or null when none is up, so a second showProgress call
     * does not stack another dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Callback of the permission prompt in flight. requestPermission sets it, and
     * onRequestPermissionsResult takes it and clears it.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    /**
     * The title the toolbar shows.
     */
    public abstract String getScreenTitle();

    /**
     * Sets the app's theme; runs before the content is created.
     */
    public void applyTheme() {
        AppServices.getInstance().getThemeManager().applyTheme(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied ahead of super.onCreate so the views created afterwards use it.
        applyTheme();
        super.onCreate(savedInstanceState);
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a result carrying the refresh flag as true triggers reloads; a missing intent
            // or flag leaves the fragments as they are.
            if (result.getData() != null && result.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof FavoriteListFragment) {
                        ((FavoriteListFragment<?>) fragment).reload();
                    }
                }
            }
        });
    }

    /**
     * Whether the toolbar shows an up arrow that goes back.
     */
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Makes the toolbar the action bar (with its options menu) showing the screen title, and puts
     * a banner of the given size (the default when null)
     * into the ad container when both containers are given.
     */
    public void setupToolbar(Toolbar toolbar, View bannerContainer, View adContainer, AdSize adSize) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getScreenTitle());
            if (isBackEnabled()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The up arrow acts like the back key and goes through the back dispatcher, so
                // registered back callbacks still run.
                toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
            }
        }
        // Both containers must be given; when either is null, no banner is requested.
        if (bannerContainer != null && adContainer != null) {
            loadBannerAd(bannerContainer, adContainer, adSize);
        }
    }

    public void loadBannerAd(View bannerContainer, View adContainer, AdSize adSize) {
        // Only a ViewGroup can hold the banner. LARGE_BANNER maps to the large size, and any other
        // size, including null, maps to the default.
        if (adContainer instanceof ViewGroup) {
            AppServices.getInstance().getAdManager().loadBanner((ViewGroup) adContainer, 0,
                    adSize == AdSize.LARGE_BANNER ? AdManager.BannerSize.LARGE : AdManager.BannerSize.DEFAULT);
        }
    }

    public void showProgress() {
        showProgress(Gravity.CENTER);
    }

    public void showProgress(int gravity) {
        // Returns without showing anything when the activity is finishing, so no dialog goes onto
        // a closing window, or when a progress dialog is already showing.
        if (isFinishing() || (progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // The window gravity places the dialog, for example at the top of the screen instead of
        // the centre.
        progressDialog.getWindow().setGravity(gravity);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next showProgress builds a new
        // one.
        progressDialog = null;
    }

    public void showMessage(String message) {
        showMessage(Gravity.CENTER, message);
    }

    /**
     * A toast at the given gravity; may be called from any thread.
     */
    public void showMessage(int gravity, String message) {
        // Posted through runOnUiThread because a Toast is made on the UI thread; when already on
        // that thread, it runs at once.
        runOnUiThread(() -> {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }

    public void showError(String message) {
        // Errors look the same as ordinary messages: a long toast in the centre.
        showMessage(Gravity.CENTER, message);
    }

    /**
     * A dialog the user must close.
     */
    public void showModalDialog(int gravity, String message) {
        if (isFinishing()) {
            return;
        }
        // Not cancelable, so back or an outside tap does not close it; the OK button has no
        // listener and only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    /**
     * Shows the message in place of an empty list.
     */
    public void showEmptyMessage(View list, String message) {
        // Needs a ViewGroup parent, otherwise nothing is shown. The TextView is found by its tag,
        // so repeated calls reuse one view and only change its text; the list itself stays
        // visible.
        if (list.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) list.getParent();
            TextView empty = parent.findViewWithTag("empty_message");
            if (empty == null) {
                empty = new TextView(this);
                empty.setTag("empty_message");
                // Padding is in raw pixels, not dp.
                empty.setPadding(32, 32, 32, 32);
                parent.addView(empty);
            }
            empty.setText(message);
        }
    }

    public String getStoragePermission() {
        // From API 33 the image read permission is asked for instead of the storage write
        // permission.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Asks for the permissions of the request code (105 storage and camera, 103 camera, otherwise
     * storage); the message explains why when the system says it should be explained.
     */
    public void requestPermission(Activity activity, int requestCode, String message, PermissionHelper.PermissionCallback callback) {
        // For example, requestCode 105 on API 33 asks for READ_MEDIA_IMAGES and CAMERA, 103 asks
        // for CAMERA only, and any other code, such as 0, asks for storage alone.
        String[] permissions = requestCode == 105 ? new String[]{getStoragePermission(), Manifest.permission.CAMERA}
                : requestCode == 103 ? new String[]{Manifest.permission.CAMERA} : new String[]{getStoragePermission()};
        boolean granted = true;
        for (String permission : permissions) {
            // granted stays true only if every permission is already held. The rationale toast can
            // appear once per permission, so code 105 may show two toasts.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showMessage(message);
            }
        }
        // When every permission is already held, the callback fires at once with no prompt, and
        // permissionCallback is left untouched.
        if (granted) {
            callback.onResult(true, requestCode);
            return;
        }
        // Stored before the request so onRequestPermissionsResult can find it; a newer request
        // replaces any callback still pending.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Taken and cleared before the call, so a callback that starts a new request can store its
        // own callback without it being wiped.
        PermissionHelper.PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback != null) {
            callback.onResult(granted, requestCode);
        }
    }
}
