/*
 * A component whose create method yields the AdLoader it builds.
 */
package com.google.android.greetings;

/** An ad loader component: makes its loader. */
public interface AdLoaderComponent {
    AdLoader create();
}
