/*
 * Raw-typed List that adds ByteString access to entries, byte appends and two other views of its
 * contents.
 */
package com.google.android.greetings;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * List of strings that may also be held as bytes.
 */
public interface LazyStringList extends List {
    Object getByteString(int index);

    void addByteString(ByteString bytes);

    List asByteStringList();

    List getUnderlyingList();
}
