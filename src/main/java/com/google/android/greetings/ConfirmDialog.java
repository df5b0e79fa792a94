/*
 * Asks a question in a DialogFragment and passes the pressed button on to a listener. show puts
 * the texts into the fragment's arguments, attaches the listener directly and adds the fragment
 * under the tag "ConfirmDialog". When the fragment manager needs the dialog, onCreateDialog reads
 * those arguments back to build an AlertDialog.
 */
package com.google.android.greetings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A question with a positive button, a cancel (negative) button and an optional neutral button.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Kept only in memory, not in the arguments, so a dialog the fragment manager rebuilds has
     * none. That is why every button handler checks for null; with no listener, a press just
     * closes the dialog.
     */
    private ConfirmDialogListener listener;

    public static void show(BaseActivity activity, String title, String message, String positiveText,
                            String neutralText, ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positiveText);
        args.putString("neutral", neutralText);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws for a fragment made without show, since only show sets
        // arguments.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positive"), (d, which) -> {
                    if (listener != null) {
                        listener.onPositive(this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onNegative(this);
                    }
                });
        // A null neutralText stores null under "neutral", so the dialog then has only its two
        // buttons.
        if (args.getString("neutral") != null) {
            builder.setNeutralButton(args.getString("neutral"), (d, which) -> {
                if (listener != null) {
                    listener.onNeutral(this);
                }
            });
        }
        return builder.create();
    }
}
