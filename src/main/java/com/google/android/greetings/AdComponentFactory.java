/*
 * Hands out the LoaderBuilder used to assemble ad loader components.
 */
package com.google.android.greetings;

/** Makes the builders of ad loader components. */
public interface AdComponentFactory {
    LoaderBuilder newLoaderBuilder();
}
