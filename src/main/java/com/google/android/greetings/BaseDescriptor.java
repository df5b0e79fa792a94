/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.google.android.greetings;

public abstract class BaseDescriptor {
}
