/*
 * Checks TimestampAdjuster on plain numbers: how the first sample fixes an offset, how reset with
 * Long.MAX_VALUE turns offsetting off, and how 33-bit 90 kHz PTS values are unwrapped to
 * microseconds close to the previous sample.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimestampAdjusterTest {

    /**
     * 2^33, one past the largest value a 33-bit PTS can hold.
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    @Test
    public void firstTimestampSetsTheOffsetOnceUntilReset() {
        TimestampAdjuster adjuster = new TimestampAdjuster(123L);
        assertFalse(adjuster.hasOffset());

        // The first sample, 5,000,000, fixes the offset at -5,000,000, so it maps to 0 and
        // 5,100,000 maps to 100,000; getAdjustedTime then returns that last result.
        assertEquals(0L, adjuster.scaleTimestamp(5_000_000L));
        assertEquals(100_000L, adjuster.scaleTimestamp(5_100_000L));
        assertEquals(-5_000_000L, adjuster.getTimestampOffset());
        assertEquals(100_000L, adjuster.getAdjustedTime());

        // Reset clears the offset and stores 1,000, so the next sample, 42, maps to 1,000 through
        // an offset of 958.
        adjuster.reset(1_000L);
        assertFalse(adjuster.hasOffset());
        assertEquals(1_000L, adjuster.getStoredTimestamp());
        assertEquals(1_000L, adjuster.scaleTimestamp(42L));
    }

    @Test
    public void doNotOffsetKeepsTimestampsAndReportsNoStoredTime() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        // Reset with Long.MAX_VALUE counts as already having an offset, and timestamps then pass
        // through unchanged.
        adjuster.reset(Long.MAX_VALUE);

        assertTrue(adjuster.hasOffset());
        assertEquals(Long.MIN_VALUE + 1, adjuster.getStoredTimestamp());
        assertEquals(777L, adjuster.scaleTimestamp(777L));
    }

    @Test
    public void ptsSnapsToTheWrapClosestToTheLastSample() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        adjuster.reset(Long.MAX_VALUE);

        // With no earlier sample the ticks convert directly: ticks × 1,000,000 / 90,000
        // microseconds. This sample is 90,000 ticks, or 1 s, before the wrap, so 90,000 after the
        // wrap lands 2 s later and 0 lands 1 s later.
        long beforeWrap = adjuster.toUnwrappedTimestamp(MAX_PTS_PLUS_ONE - 90_000L);
        assertEquals((MAX_PTS_PLUS_ONE - 90_000L) * 1_000_000L / 90_000L, beforeWrap);
        // 90000 ticks after the wrap is one second after the 33-bit counter rolled over.
        assertEquals(beforeWrap + 2_000_000L, adjuster.toUnwrappedTimestamp(90_000L));
        // A small step back stays after the wrap rather than jumping a whole period ahead.
        assertEquals(beforeWrap + 1_000_000L, adjuster.toUnwrappedTimestamp(0L));
        // This value passes through unchanged.
        assertEquals(Long.MIN_VALUE + 1, adjuster.toUnwrappedTimestamp(Long.MIN_VALUE + 1));
    }
}
