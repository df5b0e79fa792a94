package com.google.android.greetings;

/** Provider of privacy settings. */
public interface PrivacyProvider {
}
