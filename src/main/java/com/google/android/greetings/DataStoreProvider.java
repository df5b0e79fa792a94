/*
 * Supplies a DataStore by calling the module's createStore on each request, and fails with
 * NullPointerException if the module returns null.
 */
package com.google.android.greetings;

import com.google.common.base.Preconditions;

public final class DataStoreProvider implements InstanceFactory {
  private final ProviderModule module;

  public DataStoreProvider(ProviderModule module) {
    this.module = module;
  }

  public final DataStore provideInstance() {
    DataStore store = this.module.createStore();
    Preconditions.checkNotNull(store);
    return store;
  }

  /**
   * Same steps as provideInstance, but typed as Object for the InstanceFactory contract.
   */
  @Override
  public final Object get() {
    DataStore store = this.module.createStore();
    Preconditions.checkNotNull(store);
    return store;
  }
}
