/*
 * Rejects a parallelism level below one by throwing IllegalArgumentException.
 */
package com.google.android.greetings;

/**
 * Checks of a requested parallelism.
 */
final class ParallelismChecks {
    private ParallelismChecks() {}

    static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            // For example, -2 gives "Expected positive parallelism level, but got -2", while 1
            // passes.
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
