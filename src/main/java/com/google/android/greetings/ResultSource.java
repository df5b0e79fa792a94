/*
 * The contract for a media source that skips or reads samples into buffers, reports readiness and
 * can be released.
 */
package com.google.android.greetings;

public interface ResultSource {
    int skipData(long positionUs);

    int readData(MediaFormatHolder formatHolder, SampleBuffer buffer, int flags);

    void release();

    boolean isReady();
}
