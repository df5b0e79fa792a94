/*
 * Inflates fragment_media_list and keeps its RefreshableList, looked up once by id, next to the
 * root view.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views of fragment_media_list.xml.
 */
public final class FragmentMediaListBinding {

    private final View root;
    public final RefreshableList list;

    private FragmentMediaListBinding(View root) {
        this.root = root;
        // A layout without the list id leaves this field null instead of failing.
        list = root.findViewById(R.id.list);
    }

    public static FragmentMediaListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMediaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMediaListBinding(inflater.inflate(R.layout.fragment_media_list, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
