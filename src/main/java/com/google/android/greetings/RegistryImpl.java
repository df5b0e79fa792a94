package com.google.android.greetings;

/** The registry that RegistryHolder shares. */
final class RegistryImpl {
}
