/*
 * Wraps one ViewGroup in a package-visible field that is set once at construction.
 */
package com.google.android.greetings;

import android.view.ViewGroup;

/** The view an ad loader component puts its ad in. */
public final class ContainerModule {
    final ViewGroup container;

    public ContainerModule(ViewGroup container) {
        this.container = container;
    }
}
