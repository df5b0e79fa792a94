/*
 * Adds only a factory that stores the given arguments on a new instance, while all grid behaviour
 * comes from MediaGridFragment.
 */
package com.google.android.greetings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The pictures of a photo-frame or photo-editor section, in the grid MediaGridFragment shows; a tap
 * opens the picture in its frame or editor (Router.openMediaFile).
 */
public class PhotoGridFragment extends MediaGridFragment {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new PhotoGridFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
