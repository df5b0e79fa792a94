package com.google.android.greetings;

/** Records ad requests. */
public interface RequestRecorder {
}
