/*
 * A provider whose get looks up the application context of the stored context on each call, not
 * once at construction.
 */
package com.google.android.tz;

import android.content.Context;

import com.google.android.greetings.ProviderRef;

public final class ApplicationContextProvider implements ProviderRef {
  public final Context context;

  @Override
  public final Object get() {
    return ContextHelpers.applicationContext(context);
  }

  public ApplicationContextProvider(final Context context) {
    this.context = context;
  }
}
