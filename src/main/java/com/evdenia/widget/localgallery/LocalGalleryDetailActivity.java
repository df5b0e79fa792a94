/*
 * Shows local gallery images in a swipeable pager, opened at the image chosen in the grid, and
 * lets the user delete the image on screen. onCreate reads the title, URI list and start index
 * from the intent extras, then builds the pager from that list. A page listener counts page
 * selections and shows an interstitial ad once the count passes 20. Deleting removes the image
 * from the shared list and from disk, then sets a result that tells the grid to reload.
 */
package com.evdenia.widget.localgallery;

import com.google.android.greetings.BaseActivity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.LocalGalleryDetailBinding;
import com.google.android.greetings.LocalGalleryPagerAdapter;
import com.google.android.greetings.R;

import java.io.File;
import java.util.ArrayList;

public class LocalGalleryDetailActivity extends BaseActivity {

    /**
     * Inflated in onCreate before anything touches the views.
     */
    LocalGalleryDetailBinding binding;
    LocalGalleryPagerAdapter pagerAdapter;
    int currentPosition;
    /**
     * Counts selections since the last interstitial and is reset to 0 when one is shown.
     */
    int pageChangeCount = 0;
    private String screenTitle = null;
    /**
     * Replaced by the "FILES" extra, and its entries are cast to Uri when deleting.
     */
    ArrayList files = new ArrayList();
    /**
     * Start index from the "POSITION" extra, used once for setCurrentItem.
     */
    int position = 0;

    /**
     * Must run after readIntentExtras, because the adapter is built from files and the start page
     * comes from position.
     */
    private void initViewPager() {

        pagerAdapter = new LocalGalleryPagerAdapter(
                this,
                getSupportFragmentManager(),
                files);
        binding.viewPager.setAdapter(pagerAdapter);

        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The ad check waits until the swipe has settled, so it never interrupts a drag in
                // progress.
                if (state == ViewPager.SCROLL_STATE_IDLE) {

                    // an ad is shown once more than 20 pages have been selected
                    if (pageChangeCount <= 20) {
                        return;
                    }

                    pageChangeCount = 0;
                    AppServices.getInstance().getAdManager().showInterstitial(
                            LocalGalleryDetailActivity.this,
                            null);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageChangeCount++;
                currentPosition = position;
            }
        });

        // Selecting the start page may fire onPageSelected, which counts toward the ad threshold.
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public String getScreenTitle() {
        return this.screenTitle == null ? this.getString(R.string.DEFAULT_TITLE) : this.screenTitle;
    }

    /**
     * If the title key is absent, screenTitle becomes "" rather than null, so getScreenTitle
     * returns an empty title instead of DEFAULT_TITLE.
     */
    public void readIntentExtras() {

        Bundle extras = getIntent().getExtras();

        // bundle is null?
        if (extras == null) {
            AppServices.getInstance().getLogger().log("PDFReaderActivity", "Bundle is null");
            return;
        }

        this.screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        files = extras.getParcelableArrayList("FILES");
        position = extras.getInt("POSITION", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = LocalGalleryDetailBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, binding.toolbarTitle, binding.toolbarSubtitle,
                null);

        readIntentExtras();
        initViewPager();


    }

    /**
     * Both menu resources are inflated into the same menu, so the toolbar shows the delete action
     * next to the grid actions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.menu_detail,
                menu);

        getMenuInflater().inflate(
                R.menu.menu_grid,
                menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The files check means delete does nothing once the list is empty, so remove can't fail
        // on an empty list.
        if (item.getItemId() == R.id.action_delete && files != null && !files.isEmpty()) {
            new AlertDialog.Builder(this).setMessage(R.string.delete_creation_message)
                    .setPositiveButton(R.string.delete_creation, (dialog, which) -> deleteShown())
                    .setNegativeButton(R.string.cancel, null).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the image shown; the grid, told to reload, no longer lists it.
     */
    void deleteShown() {
        // Uses the pager's live index, not currentPosition. For example, with 3 files and page 2
        // showing, the third Uri is removed and the pager then shows the new last item.
        Uri shown = (Uri) files.remove(binding.viewPager.getCurrentItem());
        // The file on disk is found by combining the gallery directory with the Uri's last path
        // segment, so the Uri is expected to name a file in that directory.
        new File(AppServices.getInstance().getUtils().getGalleryDir(this), shown.getLastPathSegment()).delete();
        pagerAdapter.notifyDataSetChanged();
        // The grid's result callback checks RELOAD_REQUESTED and reloads its list from the
        // repository.
        setResult(RESULT_OK, new Intent().putExtra("RELOAD_REQUESTED", true));
        // With no images left there is nothing to page through, so the screen closes and the
        // result set above is delivered.
        if (files.isEmpty()) {
            finish();
        }
    }


}
