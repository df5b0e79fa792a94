/*
 * Wraps one string for a Parcel: writeToParcel writes it, and the Parcel constructor reads it back
 * from the same position.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

/** An entry that travels in a Parcel: one string value. */
public final class ParcelEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public final String value;

    public ParcelEntry(String value) {
        this.value = value;
    }

    ParcelEntry(Parcel parcel) {
        // Parcel.readString returns null when null was written, so a null value survives the round
        // trip.
        this.value = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
