/*
 * setListener names the object that receives the adapter's events.
 */
package com.google.android.greetings;

/** The callback a mediation adapter reports to; events go on to its listener. */
public interface AdapterCallback {
    void setListener(Object listener);
}
