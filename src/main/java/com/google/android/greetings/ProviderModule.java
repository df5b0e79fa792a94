/*
 * Single-method interface; createStore is its only way to obtain a DataStore.
 */
package com.google.android.greetings;

/** Module that creates data stores. */
public interface ProviderModule {
    DataStore createStore();
}
