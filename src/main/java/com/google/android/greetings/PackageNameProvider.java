/*
 * Returns the package name of the activity reached through the wrapped ProviderRef, which must be
 * an ActivityProvider; a null name fails with NullPointerException.
 */
package com.google.android.greetings;

import com.google.common.base.Preconditions;

public final class PackageNameProvider implements InstanceFactory {
  private final ProviderRef activityProvider;

  public PackageNameProvider(ProviderRef provider) {
    this.activityProvider = provider;
  }

  @Override
  public final String get() {
    ActivityProvider provider = (ActivityProvider) this.activityProvider;
    String packageName = provider.getActivity().getPackageName();
    Preconditions.checkNotNull(packageName);
    return packageName;
  }
}
