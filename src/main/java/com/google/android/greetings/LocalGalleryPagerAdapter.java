/*
 * Pages through a list of image URIs, making one fragment per position that receives its URI
 * through arguments and shows it in a plain ImageView. The state adapter saves the state of pages
 * it drops and asks getItem again when a page is needed.
 */
package com.google.android.greetings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per image of the user's gallery.
 */
public class LocalGalleryPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList files;

    public LocalGalleryPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList files) {
        // With this behavior only the visible page reaches resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes empty, giving zero pages; a given list is kept by reference, so
        // edits to it appear after notifyDataSetChanged.
        this.files = files == null ? new ArrayList() : files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    /**
     * Pages are made again after the list changes (an image deleted).
     */
    @Override
    public int getItemPosition(Object page) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, keeping pages in
        // step with the list.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        // Each entry is cast to Uri, so the list must hold Uri values or this throws.
        args.putParcelable("URI", (Uri) files.get(position));
        page.setArguments(args);
        return page;
    }

    /**
     * Shows one image, fitted to the page.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(inflater.getContext());
            // Reading the URI from arguments lets the system recreate the page with it intact.
            image.setImageURI(requireArguments().getParcelable("URI"));
            return image;
        }
    }
}
