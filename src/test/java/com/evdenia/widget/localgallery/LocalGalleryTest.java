/*
 * Robolectric tests for the local creations gallery. create writes a PNG into the gallery
 * directory that AppServices reports and sets its modification time, and that time alone fixes the
 * order of the images. The grid test reads the adapter directly. The detail test builds its file
 * list with LocalGalleryRepository, as a caller would, and then deletes the image it is showing.
 */
package com.evdenia.widget.localgallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evdenia.EditorTestSupport;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.LocalGalleryRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalGalleryTest {

    @Before
    public void setUp() {
        EditorTestSupport.reset();
    }

    private static void create(String name, long modified) throws Exception {
        EditorTestSupport.png(AppServices.getInstance().getUtils().getGalleryDir(RuntimeEnvironment.getApplication()), name)
                .setLastModified(modified);
    }

    @Test
    public void gridShowsTheCreationsNewestFirst() throws Exception {
        create("old.png", 1000L);
        create("new.png", 5000L);
        LocalGalleryGridActivity grid = Robolectric.buildActivity(LocalGalleryGridActivity.class).setup().get();
        assertEquals(2, grid.adapter.getItemCount());
        // With times 1000 and 5000, new.png (5000) must come first.
        assertEquals("new.png", ((Uri) grid.adapter.items.get(0)).getLastPathSegment());
    }

    @Test
    public void detailOpensAtTheTappedImageAndDeletesIt() throws Exception {
        create("a.png", 1000L);
        create("b.png", 2000L);
        // The repository also lists newest first, so the list is b.png (2000) then a.png (1000),
        // and POSITION 1 opens a.png.
        ArrayList<Uri> files = LocalGalleryRepository.getInstance().loadFiles(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalGalleryDetailActivity.class)
                .putParcelableArrayListExtra("FILES", files).putExtra("POSITION", 1);
        LocalGalleryDetailActivity detail = Robolectric.buildActivity(LocalGalleryDetailActivity.class, intent).setup().get();
        // Idling lets the view pager settle on the requested page before its adapter and current
        // item are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, detail.binding.viewPager.getAdapter().getCount());
        assertEquals(1, detail.binding.viewPager.getCurrentItem());

        // Deleting the shown image, a.png, must shrink the pager to one page and remove the file
        // from disk, leaving b.png.
        detail.deleteShown();
        assertEquals(1, detail.binding.viewPager.getAdapter().getCount());
        assertEquals(1, LocalGalleryRepository.getInstance().loadFiles(detail).size());
        assertEquals("b.png", ((Uri) files.get(0)).getLastPathSegment());
        // The result intent sets RELOAD_REQUESTED so the calling grid can reload its list.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("RELOAD_REQUESTED", false));
    }
}
