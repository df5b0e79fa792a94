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
    public final void onEvent(int event, long startMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // Treats startMillis as a start time in System.currentTimeMillis terms. A wall-clock change can
        // make the elapsed value negative.
        delegate.recordElapsed(event, currentTimeMillis - startMillis);
    }

    @Override
    public final void onEventWithLabel(int event, long startMillis, String label) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.recordElapsedWithLabel(event, currentTimeMillis - startMillis, label);
    }
}
