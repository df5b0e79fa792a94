package com.evdenia.sections.audio;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.greetings.BaseActivity;

/**
 * Shows the title of the file it was started for; its player comes with its own issue.
 */
public class SoundPlayerActivity extends BaseActivity {

    @Override
    public String getScreenTitle() {
        return String.valueOf(getTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getScreenTitle());
        setContentView(view);
    }
}
