/*
 * Groups an adapter, its callback and its id in public final fields; all are typed as Object
 * except the id.
 */
package com.google.android.greetings;

/** A mediation adapter, the callback it reports to, and its id. */
public final class AdapterHolder {
    public final Object adapter;
    public final Object callback;
    public final String id;

    public AdapterHolder(Object adapter, Object callback, String id) {
        this.adapter = adapter;
        this.callback = callback;
        this.id = id;
    }
}
