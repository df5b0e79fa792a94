/*
 * Builds and shows an AlertDialog list; a tap passes the index and its entry to the listener, and
 * the dialog then closes.
 */
package com.google.android.greetings;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The list chooser: a dialog that offers entries and reports the one chosen.
 */
public class DialogHelper {

    public void showListDialog(Context context, String title, String[] items, ItemSelectionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> listener.onItemSelected(which, items[which]))
                .show();
    }
}
