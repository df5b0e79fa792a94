/*
 * Pairs a database with an empty set keyed by identity rather than equals, so two equal but
 * distinct objects count as separate members.
 */
package com.google.android.greetings;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class DatabaseTracker {
    private final SqlDatabase database;
    private final Set trackedObjects;

    public DatabaseTracker(SqlDatabase database) {
        this.database = database;
        this.trackedObjects = Collections.newSetFromMap(new IdentityHashMap());
    }
}
