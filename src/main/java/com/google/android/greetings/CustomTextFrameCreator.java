/*
 * Rebuilds CustomTextFrame objects for Android's Parcelable machinery by passing the Parcel to the
 * CustomTextFrame(Parcel) constructor, and makes empty arrays of them.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomTextFrameCreator implements Parcelable.Creator<CustomTextFrame> {
    @Override
    public CustomTextFrame createFromParcel(Parcel in) {
        return new CustomTextFrame(in);
    }

    @Override
    public CustomTextFrame[] newArray(int size) {
        return new CustomTextFrame[size];
    }
}
