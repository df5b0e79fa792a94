/*
 * A checked exception that carries only a message and is visible within this package.
 */
package com.google.android.greetings;

/** A remote module could not be loaded. */
final class ModuleLoadException extends Exception {
    ModuleLoadException(String message) {
        super(message);
    }
}
