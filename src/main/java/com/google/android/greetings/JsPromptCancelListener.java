/*
 * Cancels the held JavaScript prompt result when the dialog reports a click, whatever index is
 * passed.
 */
package com.google.android.greetings;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptCancelListener implements DialogInterface.OnClickListener {
    final JsPromptResult result;

    JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int clickIndex) {
        this.result.cancel();
    }
}
