package com.evdenia.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.greetings.co1;
import com.google.android.greetings.dn1;
import com.google.android.greetings.td;
import com.google.android.greetings.vn1;
import com.google.android.greetings.w2;

public class FeedbackActivity extends td {

    private final String tag = "FeedbackActivity";
    w2 binding;

    @Override
    public String M() {
        return getString(co1.b0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = w2.c(getLayoutInflater());
        setContentView(binding.b());
        f0(binding.g, null, null, null);
        initViews();
    }

    private void initViews() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(vn1.d, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == dn1.o0) {
            d0(getString(co1.a0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
