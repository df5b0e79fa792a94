/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package com.google.android.greetings;

public abstract class AbstractMarker {
}
