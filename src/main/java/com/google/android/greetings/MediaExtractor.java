package com.google.android.greetings;

/** Extracts samples from a media container. */
public interface MediaExtractor {
}
