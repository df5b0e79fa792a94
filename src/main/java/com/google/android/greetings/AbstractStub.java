/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package com.google.android.greetings;

public abstract class AbstractStub {
}
