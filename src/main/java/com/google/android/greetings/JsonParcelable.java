/*
 * Writes a Parcelable as a single JSON string and rebuilds it from that string with Gson, so the
 * parcel holds no per-field layout. writeToParcel serializes the whole object with the shared
 * static Gson, and Creator deserializes into the class it was given, which must be the subclass
 * itself for the fields to round-trip.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A Parcelable that travels as its Gson JSON, the same form the content service sends. Each
 * subclass declares {@code CREATOR = new JsonParcelable.Creator<>(ItsClass.class)}.
 */
public abstract class JsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    public static final class Creator<T> implements Parcelable.Creator<T> {
        private final Class<T> type;

        public Creator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel in) {
            return GSON.fromJson(in.readString(), type);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            // Reflection is needed because an array of T cannot be created directly; its runtime
            // type is the stored class.
            return (T[]) Array.newInstance(type, size);
        }
    }
}
