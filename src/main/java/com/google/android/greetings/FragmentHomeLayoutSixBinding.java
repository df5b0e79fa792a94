/*
 * Inflates fragment_home_layout_six and looks up its menuTable and menuList views once. It keeps
 * those views with the root for callers, so nobody has to search the tree again.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

/**
 * Views of fragment_home_layout_six.xml.
 */
public final class FragmentHomeLayoutSixBinding {

    private final View root;
    public final TableLayout menuTable;
    public final LinearLayout menuList;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view turns up as a null
     * field, not an error here.
     */
    private FragmentHomeLayoutSixBinding(View root) {
        this.root = root;
        menuTable = root.findViewById(R.id.menuTable);
        menuList = root.findViewById(R.id.menuList);
    }

    public static FragmentHomeLayoutSixBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the XML root are dropped, because
        // inflate has no parent to build them for.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeLayoutSixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeLayoutSixBinding(inflater.inflate(R.layout.fragment_home_layout_six, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
