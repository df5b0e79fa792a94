/*
 * Builds a cover ImageView for the MediaFile in the arguments and starts a download at once,
 * running open again on each tap. On success, the local file path and the item's details go to
 * PdfReaderActivity in a SoundPlayerPayloadDto. On failure, the error is logged and a message is
 * shown.
 */
package com.google.android.greetings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;
import com.evdenia.sections.pdf.PdfReaderActivity;

import java.io.File;

/**
 * The selected PDF (BUNDLE_KEY_IMAGEGALLERY_SELECTED): shows its cover, downloads the file and
 * opens it in PdfReaderActivity with the "PAYLOAD" the players get; a tap on the cover opens it
 * again.
 */
public class PdfViewerFragment extends BaseFragment {

    /**
     * The tag under which download errors are logged.
     */
    private static final String TAG = "PdfViewerFragment";

    private BaseActivity activity;
    private MediaFile item;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new PdfViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        // The arguments must hold the MediaFile under this key; without any arguments,
        // requireArguments throws IllegalStateException.
        item = requireArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        ImageView cover = new ImageView(inflater.getContext());
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the cover load to this fragment's lifecycle, and the placeholder
        // shows until the image arrives.
        Glide.with(this).load(AppServices.getInstance().getUtils().getFullUrl(activity, item.getThumbUrl()))
                .placeholder(R.drawable.placeholder_image).into(cover);
        cover.setOnClickListener(v -> open());
        activity.getSupportActionBar().setTitle(item.getTitle());
        // The download starts as soon as the view is created, so recreating the view downloads
        // again.
        open();
        return cover;
    }

    void open() {
        // Progress stays visible until one of the two callbacks hides it.
        activity.showProgress();
        String url = AppServices.getInstance().getUtils().getFullUrl(activity, item.getUrl());
        // The item's file size is passed along with the full URL built from its relative one.
        AppServices.getInstance().getUtils().downloadFile(activity, item.getFileSize(), url, new FileLoadCallback() {
            @Override
            public void onError(String message, Throwable error) {
                activity.hideProgress();
                AppServices.getInstance().getLogger().logError(TAG, "download: " + message, error);
                activity.showMessage(Gravity.CENTER, activity.getString(R.string.download_failed));
            }

            @Override
            public void onSuccess(Object result) {
                activity.hideProgress();
                // The result is cast to File, so downloadFile must deliver a File on this path.
                File file = (File) result;
                // A missing, unreadable or zero-length file is not opened, and the user sees
                // file_not_readable instead.
                if (file.exists() && file.canRead() && file.length() > 0L) {
                    SoundPlayerPayloadDto payload = new SoundPlayerPayloadDto();
                    payload.setTitle(item.getTitle());
                    payload.setFileSize(item.getFileSize());
                    // The web URLs are stored as the item holds them, without getFullUrl, while
                    // the file path is the local absolute one.
                    payload.setFileWebUrl(item.getUrl());
                    payload.setLogoWebUrl(item.getThumbUrl());
                    payload.setFilePath(file.getAbsolutePath());
                    activity.startActivity(new Intent(activity, PdfReaderActivity.class).putExtra("PAYLOAD", payload));
                } else {
                    activity.showMessage(Gravity.CENTER, activity.getString(R.string.file_not_readable));
                }
            }
        });
    }

    @Override
    public String getScreenTitle() {
        // An empty string is returned when the title key is absent.
        return requireArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
