package com.google.android.greetings;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's content screens, which a host activity shows under its toolbar.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The title the screen's toolbar shows.
     */
    public abstract String getScreenTitle();
}
