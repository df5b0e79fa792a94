/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.google.android.greetings;

public abstract class AbstractBaseModel {}
