/*
 * Offers a helper that writes an interface's binder into a Parcel.
 */
package com.google.android.greetings;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the binder proxies. */
final class ParcelUtil {
    /** Writes the interface's binder, or null for no interface. */
    static void writeStrongInterface(Parcel parcel, IInterface iface) {
        // A null interface writes a null binder, so the reading side gets null rather than an
        // error.
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    private ParcelUtil() {
    }
}
