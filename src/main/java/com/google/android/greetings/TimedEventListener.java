package com.google.android.greetings;

/**
 * Reports the time elapsed since a given start to a delegate.
 */
final class TimedEventListener implements TimingListener {
    final EventTimer delegate;

    TimedEventListener(EventTimer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(int event, long id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Treats id as a start time in System.currentTimeMillis terms. A wall-clock change can
        // make the elapsed value negative.
        delegate.recordElapsed(event, currentTimeMillis - id);
    }

    @Override
    public final void zzb(int event, long id, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.recordElapsedWithLabel(event, currentTimeMillis - id, name);
    }
}
