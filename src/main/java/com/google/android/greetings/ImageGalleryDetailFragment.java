/*
 * Shows a gallery section's images in a HackyViewPager built in code. onCreateView reads the
 * section and start position and asks MediaListPresenter for the section's media. Only when the
 * list arrives does it sort the list, set the Slides adapter and move to the position. showCurrent
 * keeps the toolbar title and like icon in step with the shown page, both on page change and when
 * the options menu is made. Liking flips and saves the current MediaFile; sharing downloads the
 * file first and shares its content URI.
 */
package com.google.android.greetings;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.utils.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The images of a gallery section one at a time, swiped through, opening at
 * BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION; each page is an ImageGallerySlideFragment (id 1101).
 * The shown image can be liked (where the section takes likes) and shared.
 */
public class ImageGalleryDetailFragment extends BaseFragment {

    /**
     * Tag for the logger's error entries.
     */
    private static final String TAG = "ImageGalleryDetailFragment";

    private BaseActivity activity;
    private Section section;
    /**
     * Filled once by the presenter callback and sorted by MediaFile's natural order; the start
     * position, the adapter and current() all index this sorted list.
     */
    private final List<MediaFile> items = new ArrayList<>();
    HackyViewPager pager;
    /**
     * Null until onCreateOptionsMenu has run, which can happen before or after the media arrive,
     * so showCurrent checks it.
     */
    private MenuItem favoriteItem;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ImageGalleryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called with the like and share items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        section = requireArguments().getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        int position = requireArguments().getInt("BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION", 0);
        pager = new HackyViewPager(inflater.getContext(), null);
        // The pager needs an id because FragmentStatePagerAdapter attaches its page fragments to a
        // container found by id.
        pager.setId(R.id.viewPager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showCurrent();
            }
        });
        // Hidden again in the callback, whatever the presenter returns.
        activity.showProgress();
        new MediaListPresenter(activity, (loaded, isSearchResult) -> {
            activity.hideProgress();
            // A null result still gets an empty adapter, so the pager has no pages and current()
            // returns null.
            if (loaded != null) {
                items.addAll(loaded);
                Collections.sort(items);
            }
            pager.setAdapter(new Slides());
            // The listener runs only on a page change, and opening at the first page may not fire
            // one, so showCurrent is called directly.
            pager.setCurrentItem(position);
            showCurrent();
        }, requireArguments().getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)).fetchMedia(section.getUuid());
        return pager;
    }

    MediaFile current() {
        // The pager page indexes items directly, so items and the adapter must hold the same list;
        // an empty list gives null.
        return items.isEmpty() ? null : items.get(pager.getCurrentItem());
    }

    /**
     * The shown image's title in the toolbar, and its like.
     */
    private void showCurrent() {
        MediaFile item = current();
        // The presenter's callback can arrive after the fragment has left its activity, when the
        // toolbar must not be touched.
        if (item == null || !isAdded()) {
            return;
        }
        activity.getSupportActionBar().setTitle(item.getTitle());
        if (favoriteItem != null) {
            favoriteItem.setIcon(item.liked ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_unselected);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_web_url, menu);
        favoriteItem = menu.findItem(R.id.action_favorite);
        // The like item shows only where AppFlowHelper says the section takes likes; share stays
        // visible.
        favoriteItem.setVisible(AppServices.getInstance().getAppFlowHelper().isSectionLiked(activity, section));
        // The menu can be created after the media have loaded, so the icon is set here from the
        // current image's like.
        showCurrent();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MediaFile item = current();
        if (item != null && menuItem.getItemId() == R.id.action_favorite) {
            // The flag changes on the MediaFile held in items, so swiping away and back still
            // shows the new state.
            item.setLiked(!item.liked);
            AppServices.getInstance().getDatabase().saveMediaFile(item);
            showCurrent();
        } else if (item != null && menuItem.getItemId() == R.id.action_share) {
            share(item);
        }
        // The super result is returned whichever item was chosen.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Downloads the image and opens the share sheet with it, which also offers download and set-as.
     */
    private void share(MediaFile item) {
        // The same full URL is downloaded and also passed in the share payload.
        String url = AppServices.getInstance().getUtils().getFullUrl(activity, item.getUrl());
        activity.showProgress();
        AppServices.getInstance().getUtils().downloadFile(activity, item.getFileSize(), url, new FileLoadCallback() {
            @Override
            public void onError(String message, Throwable error) {
                activity.hideProgress();
                AppServices.getInstance().getLogger().logError(TAG, "share: " + message, error);
                activity.showMessage(Gravity.CENTER, activity.getString(R.string.download_failed));
            }

            @Override
            public void onSuccess(Object file) {
                activity.hideProgress();
                // A null URI shares nothing and shows no message; the progress is already hidden.
                Uri uri = FileUris.getUri(activity, (File) file);
                if (uri != null) {
                    AppServices.getInstance().getUtils().share(activity, new ShareActivityPayloadDto(item.getTitle(),
                            item.getTitle(), section.getTitle(), uri.toString(), "image/*", url, null));
                }
            }
        });
    }

    @Override
    public String getScreenTitle() {
        return requireArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private final class Slides extends FragmentStatePagerAdapter {
        Slides() {
            // With this behaviour only the shown page fragment is resumed; the pages kept beside
            // it stop at started.
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED", items.get(position));
            return Router.getInstance().createFragment(activity, 1101, args);
        }
    }
}
