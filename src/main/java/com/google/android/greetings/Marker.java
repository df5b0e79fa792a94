/*
 * Empty package-private interface; implementing it adds no methods.
 */
package com.google.android.greetings;

interface Marker {
}
