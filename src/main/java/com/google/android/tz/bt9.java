/*
 * Abstract class with no members.
 */
package com.google.android.tz;

public abstract class bt9 {
}
