/*
 * Parcelable creator that rebuilds ParcelEntry objects from a Parcel and allocates ParcelEntry
 * arrays.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

final class ParcelCreator implements Parcelable.Creator {

    ParcelCreator() {
    }

    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        return new ParcelEntry(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a real ParcelEntry[], so callers can cast the result to that array type.
        return new ParcelEntry[size];
    }
}
