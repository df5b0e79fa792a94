/*
 * Empty interface with no methods to implement.
 */
package com.google.android.tz;

public interface bt8 {
}
