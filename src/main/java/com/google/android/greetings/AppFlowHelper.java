/*
 * Bundles helpers that activities use for permission-gated downloads and shares, an exit dialog,
 * Glide-loaded backgrounds, downloadable fonts, fragment swaps, and lookups over the remote app
 * config held by AppServices. The download and share methods check the storage permission named by
 * BaseActivity first. If it is missing, they request it and, on grant, call themselves again with
 * the same arguments, so the real work runs only on a pass where the permission is already held.
 * Share flows prefer an image share when a logo or image can be produced, and fall back to a
 * text-only share otherwise. The instance caches a display density and a font handler thread
 * across calls.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.models.ShareActivityPayloadDto;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppFlowHelper {
    private final String tag = "AppFlowModule";
    Context context;
    /**
     * Display density read on the first dpToPx call and reused afterwards, even when a later call
     * passes a different context.
     */
    private Float density;
    private Handler fontHandler = null;

    public AppFlowHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazily created on first use: one HandlerThread named "fonts" is started, and its looper
     * backs a Handler that every later loadFont call reuses; the thread is started once and not
     * stopped here.
     */
    private Handler getFontHandler() {
        if (this.fontHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            this.fontHandler = new Handler(handlerThread.getLooper());
        }
        return this.fontHandler;
    }

    /**
     * Enqueues a DownloadManager download into the public Downloads directory under fileName. When
     * the storage permission is missing, nothing is enqueued on this pass. Instead the permission
     * is requested, and the callback reruns downloadFile with the same arguments on grant, or
     * shows the rationale as a long toast on denial.
     */
    public void downloadFile(final BaseActivity activity, final String url, final String fileName, final String title, final String description) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            // Request code 102 is shared by downloadFile, shareApp and shareSoundFile, so results
            // are told apart by their callback objects, not by code.
            activity.requestPermission(activity, 102, activity.getResources().getString(R.string.download_permission_rationale), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        downloadFile(activity, url, fileName, title, description);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.download_permission_rationale), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        if (granted) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(description);
            // The system notification stays visible after the download completes, in addition to
            // the toast shown by the receiver.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // "download" is the value of Context.DOWNLOAD_SERVICE; enqueue returns the id that the
            // completion receiver below compares against.
            long downloadId = ((DownloadManager) activity.getSystemService("download")).enqueue(request);
            Toast.makeText(activity, activity.getResources().getString(R.string.download_started), Toast.LENGTH_SHORT).show();
            // Each call's receiver answers its own download alone, once, and then unregisters.
            ContextCompat.registerReceiver(activity, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Completion broadcasts for other downloads carry a different id and return
                    // early, leaving this receiver registered for its own download.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    activity.unregisterReceiver(this);
                    Toast.makeText(activity, activity.getResources().getString(R.string.download_complete, fileName), Toast.LENGTH_SHORT).show();
                }
            }, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
        }
    }

    /**
     * Multiplies by the cached density and truncates toward zero with the int cast, e.g. 3 dp at
     * density 1.5 gives 4.5, returned as 4; 16 dp at 2.75 gives 44.
     */
    public int dpToPx(int dp, Context context) {
        if (this.density == null) {
            this.density = Float.valueOf(context.getResources().getDisplayMetrics().density);
        }
        return (int) (dp * this.density.floatValue());
    }

    /**
     * Confirming finishes the activity and removes its task; the negative and neutral buttons both
     * call dismissAllowingStateLoss on the dialog.
     */
    public void showExitDialog(final BaseActivity activity) {
        ConfirmDialog.show(activity, activity.getResources().getString(R.string.exit_dialog_title), activity.getResources().getString(R.string.exit_dialog_message), activity.getResources().getString(R.string.exit_dialog_confirm), null, new ConfirmDialogListener() {
            @Override
            public void onNegative(androidx.fragment.app.DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onPositive(androidx.fragment.app.DialogFragment dialog) {
                activity.finishAndRemoveTask();
            }

            @Override
            public void onNeutral(androidx.fragment.app.DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Returns the configured short link when it has any non-whitespace text; a null or blank value
     * is logged and replaced by the store details page URL built from this activity's package
     * name.
     */
    public String getShareUrl(BaseActivity activity) {
        String tinyUrl = AppServices.getInstance().getAppConfig().getTinyUrl();
        if (tinyUrl == null || tinyUrl.trim().length() <= 0) {
            AppServices.getInstance().getLogger().log("AppFlowModule", "tinyUrl is null");
            return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }
        return tinyUrl;
    }

    /**
     * Returns the configured tag list as is, even when it is empty; only null triggers the
     * fallback, which splits a literal with no commas and so yields a one-element fixed-size list
     * holding "HINDU_FESTIVALS".
     */
    public List getDefaultTags() {
        List<String> tags = AppServices.getInstance().getAppConfig().getTags();
        return tags != null ? tags : Arrays.asList("HINDU_FESTIVALS".split(","));
    }

    /**
     * Yields null for null, the context itself when it is an Activity that is neither destroyed
     * nor finishing, and the application context in every other case, including a dying activity;
     * the Glide loaders below use it so a load is not started against a destroyed activity.
     */
    public Context getActiveContext(Context context) {
        return context == null ? null : (context instanceof Activity && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) ? context : context.getApplicationContext();
    }

    /**
     * Never returns null: a null menu or a null tag list yields the immutable
     * Collections.emptyList().
     */
    public List getMenuTags(Menu menu) {
        return (menu == null || menu.getTags() == null) ? Collections.emptyList() : menu.getTags();
    }

    /**
     * Splits the configured quote ids on the two-character separator "<>", e.g. "a<>b<>c" gives
     * three entries; String.split drops trailing empty pieces, and a null or blank value returns
     * null rather than an empty array, so callers must check.
     */
    public String[] getQuoteUuidList() {
        String quoteUuids = AppServices.getInstance().getAppConfig().getQuoteUuids();
        if (quoteUuids == null || quoteUuids.trim().length() <= 0) {
            return null;
        }
        return quoteUuids.split("<>");
    }

    /**
     * Same contract as getMenuTags: a null section or null tag list gives an immutable empty list.
     */
    public List getSectionTags(Section section) {
        return (section == null || section.getTags() == null) ? Collections.emptyList() : section.getTags();
    }

    /**
     * Only checks that some section-type value is configured and non-blank; its contents are not
     * parsed, so any non-blank value enables likes, while a missing one is logged and disables
     * them.
     */
    public boolean isLikeEnabled() {
        String likeEnabledSectionTypes = AppServices.getInstance().getAppConfig().getLikeEnabledSectionTypes();
        if (likeEnabledSectionTypes != null && likeEnabledSectionTypes.trim().length() > 0) {
            return true;

        }
        AppServices.getInstance().getLogger().log("AppFlowModule", "likeEnabledSectionTypes is null");
        return false;
    }

    public boolean isSectionLiked(Context context, Section section) {
        if (section == null) {
            return false;
        }
        // A section counts as liked when its tag list contains "LIKES"; the lookup goes through
        // the AppFlowHelper held by AppServices rather than this instance.
        return AppServices.getInstance().getAppFlowHelper().sectionHasTag(section, "LIKES");
    }

    /**
     * True only when the installer package name reported by PackageManager contains
     * "com.android.vending" as a substring; a null or empty installer, or any Throwable from the
     * lookup, leaves the result false, and both the installer and the result are logged.
     */
    public boolean isInstalledFromStore(Context context) {
        boolean fromStore = false;
        try {
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            AppServices.getInstance().getLogger().log("AppFlowModule", "installer:" + installerPackageName);
            if (!TextUtils.isEmpty(installerPackageName) && installerPackageName.indexOf("com.android.vending") != -1) {
                fromStore = true;
            }
        } catch (Throwable ignored) {
        }
        AppServices.getInstance().getLogger().log("AppFlowModule", "isStoreVersion:" + fromStore);
        return fromStore;
    }

    /**
     * Whether the app record lists the feature among its comma-separated app features.
     */
    public boolean isFeatureEnabled(String feature) {
        String features = AppServices.getInstance().getAppConfig().getAppFeatures();
        // Matching is exact per comma-separated token, with no trimming, so for "ads, share" the
        // second token is " share" and isFeatureEnabled("share") is false; null features also give
        // false.
        return features != null && Arrays.asList(features.split(",")).contains(feature);
    }

    public boolean isDefaultTag(String tag) {
        // Goes through getDefaultTags, so when no tags are configured only "HINDU_FESTIVALS"
        // counts as a default tag.
        return getDefaultTags().contains(tag);
    }

    /**
     * A null menu gives false; otherwise this is a plain List.contains on the menu's tags, matched
     * by equals.
     */
    public boolean menuHasTag(Menu menu, String tag) {
        if (menu != null) {
            return getMenuTags(menu).contains(tag);
        }
        return false;
    }

    public boolean sectionHasTag(Section section, String tag) {
        if (section != null) {
            return getSectionTags(section).contains(tag);
        }
        return false;
    }

    /**
     * The platform only accepts this before content is set.
     */
    public void disableTitleBar(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Shares an app invitation whose message embeds getShareUrl, and prefers an image. It first
     * tries the configured logo, downloaded and saved as PNG, then the bundled app_logo saved
     * through saveToUri, and falls back to plain text when neither yields an image. With skipShare
     * true, the remote-logo path still downloads and saves the image but does not call share; the
     * bundled-logo and text paths do not consult skipShare. On denial the rationale is shown
     * through showMessage.
     */
    public void shareApp(final BaseActivity activity, final boolean skipShare) {
        AppServices.getInstance().getAnalytics().logEvent(activity, "Home->share app", "Id=1142939a-6fca-11eb-ae6e-005056910262");
        boolean shareText = false;
        final String permission = activity.getStoragePermission();
        boolean granted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, permission);
        if (!granted) {
            activity.requestPermission(activity, 102, activity.getString(R.string.share_app_permission_rationale, "Happy Pongal: Greetings,Quotes,Wishes,GIF"), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        shareApp(activity, skipShare);
                    } else {
                        activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.share_app_permission_rationale, "Happy Pongal: Greetings,Quotes,Wishes,GIF"));
                    }
                }
            });
        }
        if (granted) {
            final String message = activity.getString(R.string.share_app_message, "Happy Pongal: Greetings,Quotes,Wishes,GIF", getShareUrl(activity));
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                shareText = true;
            }
            if (shareText) {
                try {
                    String logo = AppServices.getInstance().getAppConfig().getLogo();
                    // Any non-null logo, even an empty string, takes the asynchronous path; a
                    // progress indicator is shown here and hidden on load error, on bitmap
                    // arrival, or right away when getFullUrl returns null.
                    if (logo != null) {
                        activity.showProgress(Gravity.CENTER_VERTICAL);
                        String resolvedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, logo);
                        if (resolvedUrl != null) {
                            AppServices.getInstance().getUtils().loadBitmap(activity, resolvedUrl, new ImageLoadCallback() {
                                @Override
                                public void onError(String message, Throwable error) {
                                    // A failed load only hides progress; no text share follows,
                                    // because shareText was already cleared for a non-null
                                    // resolved URL.
                                    activity.hideProgress();
                                }

                                // Progress is hidden before saving; the share itself runs later
                                // from the saveBitmap callback with the saved file, after shareApp
                                // has returned.
                                public void onBitmap(Bitmap bitmap) {
                                    activity.hideProgress();
                                    AppServices.getInstance().getUtils().saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG,
                                            (file) -> shareImage(activity, skipShare, "Happy Pongal: Greetings,Quotes,Wishes,GIF", message, file));
                                }

                                @Override
                                public void onSuccess(Object bitmap) {
                                    // ImageLoadCallback hands over an Object; the cast relies on
                                    // loadBitmap producing a Bitmap for this URL.
                                    onBitmap((Bitmap) bitmap);
                                }

                                private static void shareImage(BaseActivity activity, boolean skipShare, String subject, String message, File imageFile) {
                                    Uri uri = FileUris.getUri(activity, imageFile);
                                    if (uri != null && !skipShare) {
                                        ShareActivityPayloadDto payload = new ShareActivityPayloadDto(activity.getString(R.string.share_app_title), subject, message,
                                                uri.toString(), "image/*", null, null);
                                        AppServices.getInstance().getUtils().share(activity, payload);
                                    }
                                }
                            });
                        } else {
                            activity.hideProgress();
                        }
                        // An async image share now owns the outcome, so the text fallback below
                        // fires only when the logo has no URL.
                        shareText = resolvedUrl == null;
                    } else {
                        // With no configured logo, the bundled app_logo drawable is decoded and
                        // written out synchronously; a null Uri is logged and leaves shareText
                        // true, so the text share below runs.
                        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_logo);
                        Uri imageUri = AppServices.getInstance().getUtils().saveToUri(activity, logoBitmap);
                        if (imageUri == null) {
                            AppServices.getInstance().getLogger().log("AppFlowModule", "imageUri is null");
                        } else {
                            ShareActivityPayloadDto payload = new ShareActivityPayloadDto(activity.getString(R.string.share_app_title), "Happy Pongal: Greetings,Quotes,Wishes,GIF",
                                    message, imageUri.toString(), "image/*", null, null);
                            AppServices.getInstance().getUtils().share(activity, payload);
                            shareText = false;
                        }
                    }
                    // Text-only fallback, e.g. a configured logo whose getFullUrl is null sets
                    // shareText true above and lands here with a text/plain payload and no image
                    // Uri.
                    if (shareText) {
                        ShareActivityPayloadDto payload = new ShareActivityPayloadDto(activity.getString(R.string.share_app_title), "Happy Pongal: Greetings,Quotes,Wishes,GIF",
                                message, null, "text/plain", null, null);
                        AppServices.getInstance().getUtils().share(activity, payload);
                    }
                } catch (NullPointerException e) {
                    AppServices.getInstance().getLogger().log("AppFlowModule", "Exception::" + e.getMessage() + ", " + e.getCause());
                }
            }
        }
    }

    /**
     * Requests fontName from the downloadable-fonts provider "com.google.android.gms.fonts",
     * checked against the certificates in R.array.font_certs, with the query string built by
     * FontQuery. The fetch uses the shared "fonts" handler. A non-null listener gets (true,
     * typeface) on success or (false, null) on failure; a null listener makes the request
     * fire-and-forget.
     */
    public void loadFont(BaseActivity activity, String fontName, FontQuery.Listener callback) {
        FontQuery fontQuery = new FontQuery(fontName);
        FontsContractCompat.requestFont(activity, new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", fontQuery.build(), R.array.font_certs), new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRequestFailed(int reason) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                if (callback != null) {
                    callback.onResult(true, typeface);
                }
            }
        }, getFontHandler());
    }

    /**
     * Loads the configured background image into the view's background. A null or blank URL sets
     * the default_background colour at once. A null from getFullUrl or getActiveContext returns
     * without touching the view, so the view keeps whatever background it had.
     */
    public void setBackgroundImage(final View view, final BaseActivity activity) {
        String bgImageUrl = AppServices.getInstance().getAppConfig().getBgImageUrl();
        if (bgImageUrl == null || bgImageUrl.trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.default_background));
            return;
        }
        String resolvedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, bgImageUrl);
        if (resolvedUrl != null) {
            Context glideContext = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
            if (glideContext != null) {
                // The raw CustomTarget hands the resource over as Object, which is cast to
                // Drawable; onLoadCleared does nothing, so the last drawable stays on the view.
                Glide.with(glideContext).load(resolvedUrl).into(new CustomTarget() {
                    public void applyDrawable(Drawable drawable, Transition transition) {
                        view.setBackground(drawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
            }
        }
    }

    /**
     * Same flow as setBackgroundImage, but for a caller-supplied URL, using image_background as
     * the colour when the URL is null or blank.
     */
    public void setBackgroundImageFromUrl(final View view, final BaseActivity activity, String imageUrl) {
        if (imageUrl == null || imageUrl.trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.image_background));
            return;
        }
        String resolvedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, imageUrl);
        if (resolvedUrl != null) {
            Context glideContext = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
            if (glideContext != null) {
                Glide.with(glideContext).load(resolvedUrl).into(new CustomTarget() {
                    public void applyDrawable(Drawable drawable, Transition transition) {
                        view.setBackground(drawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
            }
        }
    }

    /**
     * Same flow for the menu's own bgImageUrl; a null menu, null URL or blank URL gives the
     * menu_background colour.
     */
    public void setMenuBackground(final View view, final BaseActivity activity, Menu menu) {
        if (menu == null || menu.getBgImageUrl() == null || menu.getBgImageUrl().trim().length() <= 0) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.menu_background));
            return;
        }
        String resolvedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, menu.getBgImageUrl());
        if (resolvedUrl != null) {
            Context glideContext = AppServices.getInstance().getAppFlowHelper().getActiveContext(activity);
            if (glideContext != null) {
                Glide.with(glideContext).load(resolvedUrl).into(new CustomTarget() {
                    public void applyDrawable(Drawable drawable, Transition transition) {
                        view.setBackground(drawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        applyDrawable((Drawable) resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
            }
        }
    }

    /**
     * Shares a sound's message, subject and title, each formatted with soundName, together with an
     * image, using the same permission request and rerun as shareApp. A non-blank imageUrl is
     * loaded and shared. Otherwise the configured logo is loaded, or, with no logo configured, the
     * bundled app_logo is saved and shared. Every payload here passes 1 as its last argument.
     */
    public void shareSoundFile(final BaseActivity activity, final String soundName, final String imageUrl) {
        AppServices.getInstance().getAnalytics().logEvent(activity, "Home->share app", "Id=1142939a-6fca-11eb-ae6e-005056910262Share sound file" + soundName);
        // Starts true, so the text share at the end runs unless a branch commits to an image
        // share, including when the second permission check below fails.
        boolean shareText = true;
        final String permission = activity.getStoragePermission();
        boolean granted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, permission);
        if (!granted) {
            activity.requestPermission(activity, 102, activity.getString(R.string.share_sound_permission_rationale, soundName), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean isGranted, int requestCode) {
                    if (isGranted) {
                        shareSoundFile(activity, soundName, imageUrl);
                    } else {
                        activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.share_sound_permission_rationale, soundName));
                    }
                }
            });
        }
        if (granted) {
            final String message = activity.getString(R.string.share_sound_message, soundName, "Happy Pongal: Greetings,Quotes,Wishes,GIF", getShareUrl(activity));
            final String subject = activity.getString(R.string.share_sound_subject, soundName, "Happy Pongal: Greetings,Quotes,Wishes,GIF");
            final String title = activity.getString(R.string.share_sound_title, soundName, "Happy Pongal: Greetings,Quotes,Wishes,GIF");
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (imageUrl == null || imageUrl.trim().length() <= 0) {
                        String logo = AppServices.getInstance().getAppConfig().getLogo();
                        // Any non-null logo takes the asynchronous path with progress shown, as in
                        // shareApp; the text fallback is cleared first and restored only when
                        // getFullUrl returns null.
                        if (logo != null) {
                            shareText = false;
                            activity.showProgress(Gravity.CENTER_VERTICAL);
                            String resolvedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, logo);
                            if (resolvedUrl != null) {
                                AppServices.getInstance().getUtils().loadBitmap(activity, resolvedUrl, new ImageLoadCallback() {
                                    @Override
                                    public void onError(String message, Throwable error) {
                                        activity.hideProgress();
                                    }

                                    // Progress is hidden as soon as the bitmap arrives, before it
                                    // is saved and shared.
                                    public void onBitmap(Bitmap bitmap) {
                                        activity.hideProgress();
                                        AppServices.getInstance().getUtils().saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG,
                                                (file) -> shareImage(activity, title, subject, message, file));
                                    }

                                    @Override
                                    public void onSuccess(Object bitmap) {
                                        onBitmap((Bitmap) bitmap);
                                    }

                                    private static void shareImage(BaseActivity activity, String title, String subject, String body, File imageFile) {
                                        Uri uri = FileUris.getUri(activity, imageFile);
                                        if (uri != null) {
                                            ShareActivityPayloadDto payload = new ShareActivityPayloadDto(title, subject, body,
                                                    uri.toString(), "image/*", null, null, 1);
                                            AppServices.getInstance().getUtils().share(activity, payload);
                                        }
                                    }
                                });
                            } else {
                                // Without a URL for the logo the text is shared instead.
                                activity.hideProgress();
                                shareText = true;
                            }
                        } else {
                            Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_logo);
                            Uri imageUri = AppServices.getInstance().getUtils().saveToUri(activity, logoBitmap);
                            // A null Uri is logged and shareText stays true, so the text fallback
                            // after the try block runs.
                            if (imageUri == null) {
                                AppServices.getInstance().getLogger().log("AppFlowModule", "imageUri is null");
                            } else {
                                ShareActivityPayloadDto payload = new ShareActivityPayloadDto(title, subject, message, imageUri.toString(),
                                        "image/*", null, null, 1);
                                AppServices.getInstance().getUtils().share(activity, payload);
                                shareText = false;
                            }
                        }
                    } else {
                        // shareText is cleared up front on this path, so if getFullUrl returns
                        // null nothing is shared at all; this path shows no progress itself, and
                        // hideProgress runs on error or inside shareImage.
                        shareText = false;
                        String resolvedImageUrl = AppServices.getInstance().getUtils().getFullUrl(activity, imageUrl);
                        if (resolvedImageUrl != null) {
                            AppServices.getInstance().getUtils().loadBitmap(activity, resolvedImageUrl, new ImageLoadCallback() {
                                @Override
                                public void onError(String message, Throwable error) {
                                    activity.hideProgress();
                                }

                                // Unlike the logo path, progress is not hidden here; it is hidden
                                // only after the saved file reaches shareImage.
                                public void onBitmap(Bitmap bitmap) {
                                    AppServices.getInstance().getUtils().saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG,
                                            (file) -> shareImage(activity, title, subject, message, file));
                                }

                                @Override
                                public void onSuccess(Object bitmap) {
                                    onBitmap((Bitmap) bitmap);
                                }

                                private static void shareImage(BaseActivity activity, String title, String subject, String body, File imageFile) {
                                    Uri uri = FileUris.getUri(activity, imageFile);
                                    if (uri != null) {
                                        ShareActivityPayloadDto payload = new ShareActivityPayloadDto(title, subject, body,
                                                uri.toString(), "image/*", null, null, 1);
                                        AppServices.getInstance().getUtils().share(activity, payload);
                                    }
                                    // hideProgress runs whether or not FileUris produced a Uri.
                                    activity.hideProgress();
                                }
                            });
                        }
                    }
                } catch (NullPointerException e) {
                    // As in shareApp, only NullPointerException is caught; the text fallback below
                    // still runs if shareText was true when it was thrown.
                    AppServices.getInstance().getLogger().log("AppFlowModule", "Exception::" + e.getMessage() + ", " + e.getCause());
                }
            }
            // Falls back to a text-only share when no image share was started.
            if (shareText) {
                ShareActivityPayloadDto payload = new ShareActivityPayloadDto(title, subject, message, null, "text/plain", null, null, 1);
                AppServices.getInstance().getUtils().share(activity, payload);
            }
        }
    }

    /**
     * Replaces whatever is in containerViewId with fragment, tagged with its class name so it can
     * be found again by that tag. A null fragment, or a finishing or destroyed activity, is logged
     * and skipped without a transaction.
     */
    public void replaceFragment(BaseActivity activity, int containerViewId, Fragment fragment) {
        if (fragment == null || activity.isFinishing() || activity.isDestroyed()) {
            AppServices.getInstance().getLogger().log("AppFlowModule", "Fragment manager destroyed");
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Lets the FragmentManager reorder and merge operations with other pending transactions
        // when it executes them.
        transaction.setReorderingAllowed(true);
        transaction.replace(containerViewId, fragment, fragment.getClass().getName());
        // commit schedules the transaction rather than running it immediately, and throws
        // IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }
}
