package com.google.android.greetings;

/** One default setting. */
final class Setting {
}
