/*
 * Declares a package-private Marker implementation that has no members of its own.
 */
package com.google.android.greetings;

final class EmptyMarker implements Marker {
}
