package com.google.android.greetings;

public final class PackageNameProvider implements Provider2 {
  private final ProviderRef activityProvider;

  public PackageNameProvider(ProviderRef provider) {
    this.activityProvider = provider;
  }

  @Override
  public final String get() {
    // The reference itself must be an ActivityProvider. Its activity supplies the package name.
    ActivityProvider provider = (ActivityProvider) this.activityProvider;
    String packageName = provider.getActivity().getPackageName();
    ProviderChecks.checkNotNull(packageName);
    return packageName;
  }
}
