/*
 * Limits how often a FrameListener hears about new SurfaceTexture frames. A frame passes only if
 * its timestamp is at least a configured gap from the last passed frame, and the listener then
 * runs in a task posted to a Handler.
 */
package com.google.android.greetings;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzt;

import java.util.concurrent.TimeUnit;

/**
 * Throttles frame-available notifications to a {@link FrameListener}.
 */
public final class SurfaceTextureThrottle
{
    private final long minIntervalNanos;
    private long lastTimestamp;
    private boolean firstFrame;

    SurfaceTextureThrottle()
    {
        // The millisecond setting becomes nanoseconds to match getTimestamp; 100 ms gives
        // 100,000,000.
        minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(((Long)
                zzba.zzc().a(AdFeatureFlags.FRAME_INTERVAL_MS)));
        firstFrame = true;
    }

    public final void onFrameAvailable(SurfaceTexture st, FrameListener listener) {
        if (listener != null) {
            // if enough time has passed
            long timestamp = st.getTimestamp();
            // With a 100 ms gap, frames at 0, 50 and 120 ms go: pass, drop, pass. Math.abs also
            // lets a frame through after a backward jump of at least the gap.
            if (firstFrame || Math.abs(timestamp - lastTimestamp) >= minIntervalNanos) {
                firstFrame = false;
                lastTimestamp = timestamp;
                Handler handler = zzt.zza;
                handler.post(() -> listener.onFrame());
            }
        }
    }

    public final void reset() {
        // Lets the next frame pass whatever its timestamp.
        firstFrame = true;
    }
}
