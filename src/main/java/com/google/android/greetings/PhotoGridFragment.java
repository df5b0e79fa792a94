package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The pictures of a photo-frame or photo-editor section, three to a row; a tap opens the picture
 * in its frame or editor.
 */
public class PhotoGridFragment extends MediaGridFragment {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new PhotoGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int columns() {
        return 3;
    }
}
