/*
 * Provides a user-agent string built from library name and version pairs for Firebase components.
 * component() declares a dependency on every LibraryVersion in the container, and its factory
 * passes that set and the registry's singleton to the constructor. The constructor formats the set
 * once. getUserAgent appends the registry's registered versions, formatted the same way, on each
 * call.
 */
package com.google.android.greetings;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements UserAgentPublisher {
    private final String libraryInfo;
    private final LibraryVersionRegistry heartbeatInfo;

    LibraryVersionComponent(Set librarySet, LibraryVersionRegistry heartbeatInfo) {
        this.libraryInfo = formatLibraryVersions(librarySet);
        this.heartbeatInfo = heartbeatInfo;
    }

    public static Component component() {
        // The component publishes UserAgentPublisher and needs the set of all LibraryVersion
        // entries from the container.
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> create(container))
                .build();
    }

    private static UserAgentPublisher create(ComponentContainer container) {
        Set librarySet = container.setOf(LibraryVersion.class);
        return new LibraryVersionComponent(librarySet, LibraryVersionRegistry.getInstance());
    }

    /**
     * Joins entries as name/version separated by single spaces, with no trailing space; for
     * example, {a 1.0, b 2.1} gives "a/1.0 b/2.1" in the set's iteration order, and an empty set
     * gives "".
     */
    private static String formatLibraryVersions(Set librarySet) {
        StringBuilder libraryInfo = new StringBuilder();
        Iterator iterator = librarySet.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = (LibraryVersion) iterator.next();
            libraryInfo.append(library.getLibraryName()).append('/').append(library.getVersion());
            if (iterator.hasNext()) {
                libraryInfo.append(' ');
            }
        }
        return libraryInfo.toString();
    }

    @Override
    public String getUserAgent() {
        // If there are no registered versions, returns the fixed string alone, so no trailing
        // space is added.
        if (this.heartbeatInfo.getRegisteredVersions().isEmpty()) {
            return this.libraryInfo;
        }
        return this.libraryInfo + ' ' + formatLibraryVersions(this.heartbeatInfo.getRegisteredVersions());
    }
}
