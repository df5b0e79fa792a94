/*
 * Extends the text editor with a quote picker. A quote returned from the picker replaces the whole
 * input, and the parent's text watcher then copies it into the payload and refreshes the preview.
 */
package com.evdenia.features.texteditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.greetings.R;
import com.google.android.greetings.Router;

/**
 * The text editor for quotes: it also offers the app's quotes, and a picked quote becomes the
 * text.
 */
public class QuotesEditorActivity extends TextEditorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered during onCreate, after super.onCreate has found input. A
        // cancelled pick, or a result without data, leaves the text as it was.
        ActivityResultLauncher<Intent> quotePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                input.setText(result.getData().getStringExtra("BUNDLE_KEY_QUOTE"));
            }
        });
        View quoteButton = findViewById(R.id.quoteButton);
        quoteButton.setVisibility(View.VISIBLE);
        quoteButton.setOnClickListener(v -> Router.getInstance().pickQuote(this, quotePicker));
    }
}
