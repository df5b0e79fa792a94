/*
 * Feedback screen with a toolbar and a menu; choosing the send item only shows the sent message
 * and consumes the event, while every other item goes to the base activity.
 */
package com.evdenia.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.greetings.R;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity {

    private final String tag = "FeedbackActivity";
    ActivityFeedbackBinding binding;

    @Override
    public String getScreenTitle() {
        return getString(R.string.feedback_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, null, null, null);
        initViews();
    }

    private void initViews() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled, so the base class never sees the send action.
        if (item.getItemId() == R.id.action_send) {
            showMessage(getString(R.string.feedback_sent_message));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
