/*
 * Builds one gallery page as a single ImageView. It reads the MediaFile the pager put under
 * BUNDLE_KEY_IMAGEGALLERY_SELECTED, loads its full URL with Glide behind a placeholder, and fits
 * the image inside the page without cropping.
 */
package com.google.android.greetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.MediaFile;

/**
 * One image of a gallery (BUNDLE_KEY_IMAGEGALLERY_SELECTED), fitted to the page.
 */
public class ImageGallerySlideFragment extends BaseFragment {

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ImageGallerySlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        MediaFile item = requireArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        // Glide.with(this) ties the load to this page fragment's lifecycle, so the load ends when
        // the page is destroyed.
        Glide.with(this).load(AppServices.getInstance().getUtils().getFullUrl(getActivity(), item.getUrl()))
                .placeholder(R.drawable.placeholder_image).into(image);
        return image;
    }

    @Override
    public String getScreenTitle() {
        // The title is read again from the arguments because the view keeps no reference to the
        // item.
        MediaFile item = requireArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        return item.getTitle();
    }
}
