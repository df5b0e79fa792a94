/*
 * Wraps the app's ObjectBox store for tests: open() either skips the test or confirms the store
 * exists, and close() lets background tasks finish before it closes the store and removes its
 * files. waitFor() is the polling loop the screen tests use for everything asynchronous.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Assume;
import org.robolectric.util.ReflectionHelpers;

import io.objectbox.BoxStore;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * For tests on the app's real store, which the app opens at start (skipping the test where ObjectBox's native library
 * cannot load on this machine) with the app's services over it, and waits for background work.
 */
final class TestStore {
    private TestStore() {
    }

    static void open() {
        boolean nativeLoads;
        try {
            // Any native call will do here; LinkageError covers both a missing native library and
            // a class that fails to link.
            BoxStore.getVersionNative();
            nativeLoads = true;
        } catch (LinkageError e) {
            nativeLoads = false;
        }
        // A failed assumption marks the test as skipped, not failed.
        Assume.assumeTrue("ObjectBox's native library does not load here", nativeLoads);
        // the app (AppController) opened the store and made its services at start
        assertNotNull(BoxStoreProvider.getBoxStore());
    }

    static void close() {
        BoxStore store = BoxStoreProvider.getBoxStore();
        // a background read still running when the store closes would be aborted from this thread
        ThreadPoolExecutor tasks = ReflectionHelpers.getField(TaskRunner.getInstance(), "executor");
        // Waits at most 500 × 10 ms, about 5 s, for TaskRunner's executor to have no active tasks,
        // and closes the store anyway once that time is up.
        for (int i = 0; i < 500 && tasks.getActiveCount() > 0; i++) {
            LockSupport.parkNanos(10_000_000);
        }
        if (store != null) {
            store.close();
            // ObjectBox deletes the files only of a closed store, so close() must come first; no
            // data is then carried into the next test.
            store.deleteAllFiles();
        }
    }

    /** Runs the main looper (where TaskRunner delivers) until the condition holds, for 5 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each 10 ms sleep, and idling the main looper runs
        // whatever results background work posted there.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is evaluated once more, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }
}
