/*
 * Parcelable pair of strings tagged with a version and written as a safe-parcel object. Reading
 * back goes through ParcelableStringPairCreator.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
    public final int version;
    public final String name;
    public final String value;

    ParcelableStringPair(int version, String name, String value) {
        this.version = version;
        this.name = name;
        this.value = value;
    }

    public ParcelableStringPair(String name, String value) {
        // Public construction always uses version 1.
        this(1, name, value);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go under ids 1, 2 and 3 between the header calls. finishObjectHeader must come
        // last and take the position that beginObjectHeader returned. The false flag means a null
        // string is left out rather than written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
