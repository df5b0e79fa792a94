/*
 * Eagerly created process-wide singleton collecting name and version pairs; registerVersion adds
 * one, getRegisteredVersions returns a read-only view.
 */
package com.google.android.greetings;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The library versions registered while the app runs, added to every user agent. */
public final class LibraryVersionRegistry {
    private static final LibraryVersionRegistry INSTANCE = new LibraryVersionRegistry();
    /**
     * A copy-on-write set lets threads register and iterate without locking. Since LibraryVersion
     * compares by identity, registering the same pair twice keeps two entries.
     */
    private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

    private LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        return INSTANCE;
    }

    public void registerVersion(String libraryName, String version) {
        versions.add(new LibraryVersion(libraryName, version));
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(versions);
    }
}
