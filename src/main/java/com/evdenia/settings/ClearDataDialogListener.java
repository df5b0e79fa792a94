package com.evdenia.settings;

import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.e;

import com.google.android.greetings.n8;
import com.google.android.greetings.yp;

class ClearDataDialogListener implements yp {

    final SettingsActivity settingsActivity;

    ClearDataDialogListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void a(e dialog) {
        dialog.g2();
    }

    @Override
    public void b(e dialog) {
        // Wipes all app data once the user confirms
        if (n8.f().j().h(settingsActivity)) {
            try {
                ((ActivityManager) settingsActivity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void c(e dialog) {
        dialog.g2();
    }
}
