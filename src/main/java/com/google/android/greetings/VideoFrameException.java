/*
 * A checked exception that wraps the underlying cause and keeps the frame time it occurred at.
 */
package com.google.android.greetings;

/** A video frame processing failure, at a presentation time (or the unset time). */
public class VideoFrameException extends Exception {
    public final long presentationTimeUs;

    public VideoFrameException(Throwable cause, long presentationTimeUs) {
        super(cause);
        this.presentationTimeUs = presentationTimeUs;
    }
}
