/*
 * Rebuilds a ParcelableStringPair by reading headered safe-parcel fields until the object's
 * recorded end.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableStringPair from the safe-parcel fields 1 to 3; other fields are skipped. */
final class ParcelableStringPairCreator implements Parcelable.Creator<ParcelableStringPair> {
    @Override
    public ParcelableStringPair createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that never appears keeps its default: version 0, with name and value null.
        int version = 0;
        String name = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A field id that occurs twice is read twice, and the later value wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd fails the read when the position is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringPair(version, name, value);
    }

    @Override
    public ParcelableStringPair[] newArray(int size) {
        // The new array holds only nulls.
        return new ParcelableStringPair[size];
    }
}
