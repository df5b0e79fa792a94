/*
 * Reuses the sound player for a downloaded file, building its payload from three extras. It adds a
 * button that sets that file as the default ringtone once the app may write system settings.
 */
package com.evdenia.sections.ringtone;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.evdenia.dtos.models.SoundPlayerPayloadDto;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.google.android.greetings.FileUris;
import com.google.android.greetings.R;

import java.io.File;

/**
 * The set-ringtone page: plays the downloaded sound of RingtoneFileCallback's extras
 * (SOUND_FILE_ABS_PATH, SOUND_FILE_TITLE, SOUND_FILE_LOGO) and makes it the phone's ringtone.
 */
public class RingtoneActivity extends SoundPlayerActivity {

    @Override
    protected void readExtras() {
        // A fresh payload each time; missing extras leave null fields.
        payload = new SoundPlayerPayloadDto();
        payload.setFilePath(getIntent().getStringExtra("SOUND_FILE_ABS_PATH"));
        payload.setTitle(getIntent().getStringExtra("SOUND_FILE_TITLE"));
        payload.setLogoWebUrl(getIntent().getStringExtra("SOUND_FILE_LOGO"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since the button is found in the layout set up there.
        View button = findViewById(R.id.setRingtoneButton);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> setAsRingtone());
    }

    /**
     * Without the right to change system settings, the system's page for granting it opens instead.
     */
    void setAsRingtone() {
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            // The ringtone is not set on this tap; the user taps again after granting.
            return;
        }
        // The path from SOUND_FILE_ABS_PATH is handed to the system as a content uri rather than a
        // raw file path.
        Uri uri = FileUris.getUri(this, new File(payload.getFilePath()));
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        showMessage(getString(R.string.ringtone_set));
    }
}
