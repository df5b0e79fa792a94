package com.google.android.greetings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.evdenia.sections.ringtone.RingtoneActivity;

import java.io.File;

/**
 * Handles the ringtone download. Errors are logged and shown as a download-failed toast.
 */
class RingtoneFileCallback implements FileLoadCallback {
    final RingtoneRouteCallback outer;

    RingtoneFileCallback(RingtoneRouteCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onError(String errorMessage, Throwable throwable) {
        AppServices.getInstance().getLogger().logError("Router", "[90]Error::openAudioActivity", throwable);
        this.outer.activity.showMessage(Gravity.CENTER, this.outer.activity.getString(R.string.download_failed));
    }

    public void handleFile(File file) {
        // Only an existing, readable, non-empty file continues. The content URI only decides
        // whether to launch: RingtoneActivity gets the absolute path, the title and the logo URL
        // after getFullUrl. A null URI is logged without a toast.
        if (file != null && file.exists() && file.canRead() && file.length() > 0L) {
            Bundle b = new Bundle();
            Uri contentUri = FileUris.getUri(this.outer.activity, file);
            if (contentUri != null) {
                String updateLogoUrl = AppServices.getInstance().getUtils().getFullUrl(this.outer.activity, this.outer.thumbUrl);
                Intent i = new Intent(this.outer.activity, RingtoneActivity.class);
                b.putString("SOUND_FILE_ABS_PATH", file.getAbsolutePath());
                b.putString("SOUND_FILE_TITLE", this.outer.title);
                b.putString("SOUND_FILE_LOGO", updateLogoUrl);
                i.putExtras(b);
                this.outer.activity.startActivity(i);
            } else {
                AppServices.getInstance().getLogger().logError("Router", "Error::openSetRingtonePage::file uri is null");
            }
        } else {
            this.outer.activity.showMessage(Gravity.CENTER, this.outer.activity.getString(R.string.file_not_readable));
        }

    }

    @Override
    public void onSuccess(Object result) {
        this.handleFile((File) result);
    }
}
