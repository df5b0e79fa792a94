/*
 * Metadata frame holding domain, description and value strings under the fixed id "----", made
 * parcelable through CREATOR. The Parcel constructor and writeToParcel must keep the same field
 * order: domain, description, value. equals and hashCode cover all three strings and accept nulls.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomTextFrame extends MetadataFrame {

    public static final Parcelable.Creator<CustomTextFrame> CREATOR =
            new CustomTextFrameCreator();
    public final String description;
    public final String value;
    public final String domain;

    CustomTextFrame(Parcel in) {
        // Both constructors pass the same id, so frames differ only by their three strings.
        super("----");
        this.domain = in.readString();
        this.description = in.readString();
        this.value = in.readString();
    }

    public CustomTextFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means only another CustomTextFrame can ever be equal.
        if (obj == null || CustomTextFrame.class != obj.getClass()) {
            return false;
        }
        CustomTextFrame other = (CustomTextFrame) obj;
        return CommonUtil.areEqual(description, other.description)
                && CommonUtil.areEqual(domain, other.domain)
                && CommonUtil.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts from 17*31 = 527, then folds in each later field with multiplier 31, and a null
        // field adds 0. For example, all-null fields give 527*31*31 = 506447.
        result = 527 + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // value is left out of the text form, so two frames that differ only in value print the
        // same.
        return id + ": domain=" + domain + ", description=" + description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by CustomTextFrame(Parcel).
        dest.writeString(domain);
        dest.writeString(description);
        dest.writeString(value);
    }
}
