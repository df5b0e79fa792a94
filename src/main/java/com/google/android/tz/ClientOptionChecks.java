/*
 * A static null check on client options that fails with a NullPointerException whose message names
 * the options.
 */
package com.google.android.tz;

/** Checks of the options a client is built with. */
final class ClientOptionChecks {
    private ClientOptionChecks() {
    }

    /** The options must be given. */
    static void checkNotNull(Object options) {
        if (options == null) {
            throw new NullPointerException("options");
        }
    }
}
