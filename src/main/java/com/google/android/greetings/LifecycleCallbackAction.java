/*
 * Represents one event that can be delivered to any ActivityLifecycleCallbacks instance.
 */
package com.google.android.greetings;

import android.app.Application;

/** One lifecycle event, replayed to each callback it is given. */
interface LifecycleCallbackAction {
    void dispatchTo(Application.ActivityLifecycleCallbacks callbacks);
}
