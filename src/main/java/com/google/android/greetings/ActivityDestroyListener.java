/*
 * Holds one activity and, when dispatched, reports that activity's destruction to the given
 * lifecycle callbacks object.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.app.Application;

final class ActivityDestroyListener implements LifecycleCallbackAction {
    final Activity activity;

    ActivityDestroyListener(final ActivityLifecycleTracker tracker, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchTo(final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityDestroyed(this.activity);
    }
}
