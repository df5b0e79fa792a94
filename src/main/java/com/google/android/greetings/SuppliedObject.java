package com.google.android.greetings;

/** What SupplierFactory supplies: a new one per call. */
public final class SuppliedObject {
}
