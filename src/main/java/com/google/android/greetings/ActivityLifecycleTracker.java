package com.google.android.greetings;

/** Tracks the app's activities for the ads code. */
final class ActivityLifecycleTracker {
}
