/*
 * Each callback receives the fragment that fired it, so one listener can serve several dialogs.
 */
package com.google.android.greetings;

import androidx.fragment.app.DialogFragment;

/**
 * Hears which button of a ConfirmDialog was pressed.
 */
public interface ConfirmDialogListener {
    void onNegative(DialogFragment dialog);

    void onPositive(DialogFragment dialog);

    void onNeutral(DialogFragment dialog);
}
