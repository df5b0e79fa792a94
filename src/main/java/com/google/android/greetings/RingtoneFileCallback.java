/*
 * Opens the ringtone screen once a ringtone download finishes, for a download that
 * RingtoneRouteCallback.onGateOpen starts. onSuccess casts the result to File and passes it to
 * handleFile. handleFile needs an existing, readable, non-empty file and a content URI from
 * FileUris before it launches RingtoneActivity. The activity, title and thumbnail URL are read
 * from the shared route object, so that object must be fully built before any download result
 * arrives.
 */
package com.google.android.greetings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.evdenia.sections.ringtone.RingtoneActivity;

import java.io.File;

class RingtoneFileCallback implements FileLoadCallback {
    final RingtoneRouteCallback route;

    RingtoneFileCallback(RingtoneRouteCallback route) {
        this.route = route;
    }

    @Override
    public void onError(String errorMessage, Throwable throwable) {
        AppServices.getInstance().getLogger().logError("Router", "[90]Error::openAudioActivity", throwable);
        this.route.activity.showMessage(Gravity.CENTER, this.route.activity.getString(R.string.download_failed));
    }

    public void handleFile(File file) {
        if (file != null && file.exists() && file.canRead() && file.length() > 0L) {
            Bundle extras = new Bundle();
            // The content URI only decides whether to launch: the extras carry the file's absolute
            // path, not the URI, and a null URI is logged with no message to the user.
            Uri contentUri = FileUris.getUri(this.route.activity, file);
            if (contentUri != null) {
                String logoUrl = AppServices.getInstance().getUtils().getFullUrl(this.route.activity, this.route.thumbUrl);
                Intent intent = new Intent(this.route.activity, RingtoneActivity.class);
                extras.putString("SOUND_FILE_ABS_PATH", file.getAbsolutePath());
                extras.putString("SOUND_FILE_TITLE", this.route.title);
                extras.putString("SOUND_FILE_LOGO", logoUrl);
                intent.putExtras(extras);
                this.route.activity.startActivity(intent);
            } else {
                AppServices.getInstance().getLogger().logError("Router", "Error::openSetRingtonePage::file uri is null");
            }
        } else {
            this.route.activity.showMessage(Gravity.CENTER, this.route.activity.getString(R.string.file_not_readable));
        }

    }

    @Override
    public void onSuccess(Object result) {
        this.handleFile((File) result);
    }
}
