package com.google.android.greetings;

/**
 * Wraps a {@link Source}.
 */
public final class Wrapper extends BaseStub {

    /**
     * Wraps the given source.
     *
     * @param delegate the underlying source
     * @return a new wrapper around the source
     */
    public static Wrapper wrap(Source delegate) {
        return new Wrapper(delegate);
    }

    private final Source delegate;

    /**
     * Creates a wrapper around the given source.
     *
     * @param delegate the underlying source
     */
    private Wrapper(Source delegate) {
        this.delegate = delegate;
    }
}
