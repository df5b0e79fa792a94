package com.google.android.greetings;

import android.app.Activity;
import android.content.Context;

/** Provides the activity ads are shown in, also as a context. */
public final class ActivityProvider extends InstanceProvider<Activity> {
    public ActivityProvider(Activity activity) {
        super(activity);
    }

    public Activity getActivity() {
        return get();
    }

    public Context getContext() {
        return get();
    }
}
