/*
 * Final holder pairing an AdapterLoader with an AdapterHolder, both set once by the
 * package-private constructor.
 */
package com.google.android.greetings;

/** Listens to the load of a mediation adapter's ad for a loader. */
public final class RtbLoadListener {
    final AdapterLoader loader;
    final AdapterHolder holder;

    RtbLoadListener(AdapterLoader loader, AdapterHolder holder, Object unused) {
        this.loader = loader;
        this.holder = holder;
    }
}
