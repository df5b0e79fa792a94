/*
 * Handles the answers to the clear-data confirmation opened from SettingsActivity. Negative and
 * neutral only dismiss the dialog, allowing state loss. Positive first clears the cache through
 * the app utilities and, only when that reports success, asks the system to erase all of the app's
 * user data.
 */
package com.evdenia.settings;

import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.ConfirmDialogListener;

class ClearDataDialogListener implements ConfirmDialogListener {

    final SettingsActivity settingsActivity;

    ClearDataDialogListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onNegative(DialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onPositive(DialogFragment dialog) {
        // Wipes all app data once the user confirms
        if (AppServices.getInstance().getUtils().clearCache(settingsActivity)) {
            try {
                ((ActivityManager) settingsActivity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNeutral(DialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
