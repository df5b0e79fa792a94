/*
 * Immutable pair of name and version strings, set once in the constructor. It does not override
 * equals or hashCode, so instances compare by identity.
 */
package com.google.android.greetings;

/** A library's name and version, as a component publishes them. */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
