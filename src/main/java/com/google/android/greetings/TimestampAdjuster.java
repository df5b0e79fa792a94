package com.google.android.greetings;

/**
 * Manages a timestamp offset so that the first adjusted timestamp matches the first sample
 * timestamp.
 */
public final class TimestampAdjuster {

    /**
     * Disables offsetting: adjusted timestamps equal the input timestamps.
     */
    private static final long DO_NOT_OFFSET = Long.MAX_VALUE;
    /**
     * Takes the first sample timestamp from the value stored for the calling thread.
     */
    private static final long USE_THREAD_TIMESTAMP = Long.MAX_VALUE - 1;
    /**
     * Marks a time that is not set.
     */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /**
     * 2^33, the range of a 33-bit PTS. Values wrap back to zero at this point.
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;
    private static final long PTS_TICKS_PER_SECOND = 90000L;
    private static final long MICROS_PER_SECOND = 1000000L;

    private final ThreadLocal<Long> threadTimestamp = new ThreadLocal<Long>();
    private long firstSampleTimestamp;
    private long timestampOffsetUs;
    private long lastSampleTimestamp;

    /**
     * Creates an adjuster reset to a first sample timestamp of zero.
     *
     * @param firstSampleTimestampUs Not used.
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        // Always resets to zero whatever the argument. Offsetting is therefore on, and the first
        // adjusted timestamp will be 0.
        reset(0L);
    }


    /**
     * Offsets a timestamp in microseconds. The offset is set on the first call after a reset so
     * that this timestamp maps to the first sample timestamp.
     *
     * @param timestamp The timestamp to adjust.
     * @return The adjusted timestamp.
     */
    public synchronized long scaleTimestamp(long timestamp) {
        // The offset is set only once per reset, by the first call.
        if (!hasOffset()) {
            long firstSample = firstSampleTimestamp;
            if (firstSample == USE_THREAD_TIMESTAMP) {
                // Unboxing fails with a NullPointerException if the thread has no stored value.
                Long threadOffset = threadTimestamp.get();
                firstSample = threadOffset;
            }
            // Example: with firstSample 0 and a first timestamp of 5000000, the offset is
            // -5000000. That timestamp maps to 0, and 5100000 maps to 100000.
            timestampOffsetUs = firstSample - timestamp;
            // Wakes any threads waiting on this object for the offset.
            notifyAll();
        }
        // Stores the unadjusted input, which toUnwrappedTimestamp converts back to ticks.
        lastSampleTimestamp = timestamp;
        return timestamp + timestampOffsetUs;
    }

    /**
     * Converts a 33-bit 90 kHz timestamp to an adjusted timestamp in microseconds.
     *
     * Handles timestamp rollovers.
     *
     * @param pts the 33-bit timestamp
     * @return the adjusted timestamp
     */
    public synchronized long toUnwrappedTimestamp(long pts) {
        // An unset input is returned as is and leaves the state untouched.
        if (pts == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastSampleTimestamp != TIME_UNSET) {
            // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
            // and we need to snap to the one closest to lastSampleTimestamp.
            long lastPts = lastSampleTimestamp * PTS_TICKS_PER_SECOND / MICROS_PER_SECOND;
            // Rounds to the nearest wrap. Example: lastPts 2^33 - 100 and pts 10 give a count of
            // 1. 2^33 + 10 is 110 ticks away, while 10 is nearly 2^33 away, so the value after the
            // wrap wins.
            long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = pts + (MAX_PTS_PLUS_ONE * closestWrapCount);
            pts = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                    ? ptsWrapBelow : ptsWrapAbove;
        }
        // Calculate the corresponding timestamp.
        long timeUs = (pts * MICROS_PER_SECOND) / PTS_TICKS_PER_SECOND;
        return scaleTimestamp(timeUs);
    }

    /**
     * Returns the first sample timestamp in microseconds, or the unset time if offsetting is
     * disabled or the thread's stored timestamp is used.
     *
     * @return The first sample timestamp in microseconds.
     */
    public synchronized long getStoredTimestamp() {
        // Both sentinel modes report TIME_UNSET rather than the raw marker value.
        return firstSampleTimestamp == DO_NOT_OFFSET || firstSampleTimestamp == USE_THREAD_TIMESTAMP
                ? TIME_UNSET : firstSampleTimestamp;
    }

    /**
     * Returns the value of the last adjusted timestamp. If no timestamps have been adjusted, it
     * returns the result of calling {@link #getStoredTimestamp()}.
     */
    public synchronized long getAdjustedTime() {
        return lastSampleTimestamp == TIME_UNSET ? getStoredTimestamp() : lastSampleTimestamp
                + timestampOffsetUs;
    }

    /**
     * Returns the offset used for each sample.
     */
    public synchronized long getTimestampOffset() {
        return timestampOffsetUs;
    }

    /**
     * Resets the instance.
     *
     * @param firstSampleTimestampUs The desired value of the first adjusted timestamp in
     *                               microseconds.
     */
    public synchronized void reset(long firstSampleTimestampUs) {
        firstSampleTimestamp = firstSampleTimestampUs;
        // DO_NOT_OFFSET fixes the offset at 0, so hasOffset is true at once. Any other value
        // leaves the offset unset until the next scaleTimestamp.
        timestampOffsetUs = firstSampleTimestampUs == DO_NOT_OFFSET ? 0 : TIME_UNSET;
        lastSampleTimestamp = TIME_UNSET;
    }

    /**
     * Returns whether an offset has been set for timestamp adjustment.
     */
    public boolean hasOffset() {
        synchronized (this) {
            return timestampOffsetUs != TIME_UNSET;
        }
    }
}
