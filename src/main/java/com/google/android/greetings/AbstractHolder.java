/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.google.android.greetings;

public abstract class AbstractHolder {
}
