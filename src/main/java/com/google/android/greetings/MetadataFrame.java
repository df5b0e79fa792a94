/*
 * Holds the frame id common to all metadata frames, while each subclass must still implement
 * writeToParcel.
 */
package com.google.android.greetings;

import android.os.Parcelable;

/** A metadata frame with its frame id; subclasses write their own fields to a Parcel. */
public abstract class MetadataFrame implements Parcelable {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that no file descriptors are inside.
        return 0;
    }
}
