/*
 * Holds one shared cached thread pool wrapped by Guava's listeningDecorator, so submitted work
 * returns ListenableFutures; the private constructor stops instantiation.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Executors shared by the ads code.
 */
public final class SignalExecutors {
    /** Shared pool for background loads. */
    public static final ListeningExecutorService executor =
            MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());

    private SignalExecutors() {}
}
