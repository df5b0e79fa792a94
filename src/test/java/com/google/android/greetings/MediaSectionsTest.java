/*
 * Drives the media sections end to end: each test opens a section or file through Router, starts
 * the resulting activity from the recorded intent, and inspects the fragment or screen it shows.
 * Files are downloaded from a local content server whose address is written into the default
 * shared preferences before any screen starts, and section data comes from the test store. The tap
 * helper threads the current screen through a test, so each open starts from the screen the
 * previous step produced. List loading and downloads are asynchronous, so tests wait on the store
 * helper until an adapter count, a toast or a started intent appears.
 */
package com.google.android.greetings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.EditorTestSupport;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.evdenia.sections.pdf.PdfReaderActivity;
import com.evdenia.sections.ringtone.RingtoneActivity;
import com.evdenia.sections.video.VideoPlayerActivity;
import com.evdenia.stubs.contentservice.ContentServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.function.Consumer;

/** The media sections as Router opens them, on the real store and the content service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaSectionsTest {
    /**
     * Started fresh on a free port in each setUp and stopped in tearDown.
     */
    private ContentServer server;
    /**
     * The screen that the next tap acts on; tap replaces it with each BaseActivity it starts.
     */
    private BaseActivity from;

    @Before
    public void setUp() throws Exception {
        EditorTestSupport.reset();
        TestStore.open();
        server = ContentServer.start(0);
        // commit writes synchronously, so the server URL is in place before the host activity or
        // any download reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("content_service_url", server.getBaseUrl()).commit();
        // Every media source reports a 1000 ms duration and no preparation delay, so the players
        // can be prepared without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        from = Robolectric.buildActivity(ContentRepositoryTest.Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        TestStore.close();
    }

    private static Section section(String uuid, long type, long count, String detail) {
        Section section = new Section();
        section.uuid = uuid;
        section.title = uuid;
        section.sectionType = type;
        section.itemCount = count;
        section.detail = detail;
        // Only type 7 sections get the SEARCH_BAR tag; every other type gets an empty tag, which
        // is why the PDF section shows no search item.
        section.tags = Arrays.asList("LIKES", type == 7 ? "SEARCH_BAR" : "");
        section.bgImageUrl = "bg.png";
        return section;
    }

    private static MediaFile file(String title, String url, long size) {
        MediaFile file = new MediaFile();
        // uuid and title are both set from title, so a file can be found by either.
        file.uuid = title;
        file.title = title;
        file.url = url;
        file.thumbUrl = "pongal1.png";
        file.fileSize = size;
        return file;
    }

    /** Does what the tap does on the current screen and returns the screen it starts, shown. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A tap(Consumer<BaseActivity> action) throws Exception {
        action.accept(from);
        // The start may come after an asynchronous download, so this waits instead of reading the
        // next intent at once.
        TestStore.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity class is resolved from the intent's component name, so the caller's type
        // parameter must match or the cast fails at use.
        Class<A> type = (Class<A>) Class.forName(next.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, next).setup().get();
        // Idling the main looper runs the work the new screen posted during setup, such as
        // fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
        if (screen instanceof BaseActivity) {
            from = (BaseActivity) screen;
        }
        return screen;
    }

    private <A extends Activity> A open(MediaFile file, Section section) throws Exception {
        // A null file opens the section itself; a file opens that file within the section.
        return tap(a -> Router.getInstance().openMediaFile(a, file, section, false, null));
    }

    private Fragment shown() {
        return from.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static CharSequence title(Activity screen) {
        return ((AppCompatActivity) screen).getSupportActionBar().getTitle();
    }

    private RecyclerView loadedList(int size) throws Exception {
        // A MediaListFragment wraps its RecyclerView in a binding, while the other list fragments
        // use the RecyclerView as their root view.
        RecyclerView list = shown() instanceof MediaListFragment ? ((MediaListFragment) shown()).binding.list.getRecyclerView()
                : (RecyclerView) shown().getView();
        // Items load asynchronously, so this blocks until the adapter holds exactly the expected
        // number.
        TestStore.waitFor(() -> list.getAdapter().getItemCount() == size);
        return list;
    }

    @Test
    public void routerOpensEachSectionInItsListOrGridWithItsFiles() throws Exception {
        // Each row is uuid, section type, detail JSON and expected fragment; type 1 shows a list
        // when the detail asks for the list layout and a grid otherwise.
        Object[][] cases = {{"sec-wishes-images", 1L, "{\"layout\":\"list\"}", MediaListFragment.class},
                {"sec-imagegallery", 1L, null, MediaGridFragment.class}, {"sec-photoframe", 14L, null, PhotoGridFragment.class},
                {"sec-sounds", 7L, null, MediaListFragment.class}};
        for (Object[] c : cases) {
            // Each section has 2 items, so Router shows a list rather than opening a single file
            // directly.
            open(null, section((String) c[0], (Long) c[1], 2, (String) c[2]));
            assertEquals(c[3], shown().getClass());
            loadedList(2);
        }
    }

    @Test
    public void listSearchShowsTheMatchingFilesWhereTheSectionHasSearch() throws Exception {
        open(null, section("sec-pdf", 11, 2, null));
        loadedList(2);
        assertFalse(shadowOf(from).getOptionsMenu().findItem(R.id.menu_search).isVisible());

        open(null, section("sec-sounds", 7, 2, null));
        loadedList(2);
        SearchView search = (SearchView) shadowOf(from).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        // Submitting "Sounds 2" leaves one of the two files, "Festive Sounds 2", so the filter
        // matches part of a title.
        search.setQuery("Sounds 2", true);
        assertEquals("Festive Sounds 2", ((TextView) loadedList(1).getChildAt(0).findViewById(R.id.title)).getText());
    }

    @Test
    public void aOneFileSectionOpensThatFileAndAPdfOpensInTheReader() throws Exception {
        // With an item count of 1 the section opens its only file straight away, here in the PDF
        // viewer under that file's title.
        open(null, section("sec-pdf", 11, 1, null));
        assertEquals(PdfViewerFragment.class, shown().getClass());
        assertEquals("Greeting Cards 1", title(from));
        // An empty action only waits for the reader activity that the viewer starts on its own.
        PdfReaderActivity reader = tap(a -> { });
        assertEquals("1/1", ((TextView) reader.findViewById(R.id.pageLabel)).getText());
        reader.findViewById(R.id.pickerButton).performClick();
        // A one-page document has nothing to pick, so the picker shows a toast instead of a
        // dialog.
        assertEquals(reader.getString(R.string.single_page_only), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfReaderTurnsAndPicksPagesAndReopensAtTheLastOne() throws Exception {
        // Builds a real three-page PDF with PDFBox so the page controls have somewhere to go.
        File pdf = new File(from.getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        // The reader takes its file path and title from a SoundPlayerPayloadDto under the PAYLOAD
        // extra.
        SoundPlayerPayloadDto payload = new SoundPlayerPayloadDto();
        payload.setTitle("Three");
        payload.setFilePath(pdf.getPath());
        Intent intent = new Intent(from, PdfReaderActivity.class).putExtra("PAYLOAD", payload);
        ActivityController<PdfReaderActivity> first = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup();
        TextView label = first.get().findViewById(R.id.pageLabel);
        assertEquals("1/3", label.getText());
        // The label reads page/total starting at 1, and the previous button is hidden on the first
        // page.
        assertEquals(View.GONE, first.get().findViewById(R.id.previousButton).getVisibility());
        first.get().findViewById(R.id.nextButton).performClick();
        assertEquals("2/3", label.getText());

        first.get().findViewById(R.id.pickerButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setValue(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The page change is posted, so the looper is idled before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", label.getText());
        // On the last page the next button is hidden, mirroring the previous button on the first.
        assertEquals(View.GONE, first.get().findViewById(R.id.nextButton).getVisibility());
        first.pause().stop().destroy();

        PdfReaderActivity again = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        // A new reader for the same intent opens at 3/3, so the last page outlives the destroyed
        // activity.
        assertEquals("3/3", ((TextView) again.findViewById(R.id.pageLabel)).getText());
    }

    @Test
    public void galleryOpensAtTheTappedImageThenLikesAndSharesIt() throws Exception {
        open(null, section("sec-imagegallery", 1, 2, null));
        // Tapping the second item, position 1, should open the gallery at that image.
        loadedList(2).findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(a -> { });
        ImageGalleryDetailFragment gallery = (ImageGalleryDetailFragment) shown();
        // The pager fills its pages asynchronously, so this waits until a current page exists.
        TestStore.waitFor(() -> gallery.current() != null);
        assertEquals(1, gallery.pager.getCurrentItem());
        assertEquals("Pongal Images 2", title(from));
        assertTrue(gallery.getChildFragmentManager().getFragments().get(0) instanceof ImageGallerySlideFragment);

        shadowOf(from).clickMenuItem(R.id.action_favorite);
        // The favorite action stores the shown file as liked in the app database.
        assertEquals("m-imagegallery-2", AppServices.getInstance().getDatabase().getLikedMediaFiles().get(0).getUuid());
        ShareActivityPayloadDto shared = tap(a -> shadowOf(a).clickMenuItem(R.id.action_share)).getIntent().getParcelableExtra("PAYLOAD");
        // The share payload carries both a content URI for the downloaded file and the web URL it
        // came from.
        assertTrue(shared.getUriStr().startsWith("content:") && shared.getWebUrl().endsWith("/kolam1.png"));
    }

    @Test
    public void writingPadDrawsOverTheFileUntilCleared() throws Exception {
        open(file("Pad 1", "pongal1.png", 141), section("sec-writingpad", 12, 2, null));
        assertEquals("Pad 1", title(from));
        WritingPadFragment pad = (WritingPadFragment) shown();
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp; only the coordinates matter to the stroke path.
        pad.pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90, 40, 0));
        RectF drawn = new RectF();
        pad.pad.strokes.computeBounds(drawn, true);
        // A stroke from (10,10) to (90,40) has exact bounds of that rectangle, so the pad records
        // one path through the touch points.
        assertEquals(new RectF(10, 10, 90, 40), drawn);
        // Clearing empties the stroke path, leaving empty bounds.
        shadowOf(from).clickMenuItem(R.id.action_clear);
        pad.pad.strokes.computeBounds(drawn, true);
        assertTrue(drawn.isEmpty());
    }

    @Test
    public void puzzleIsSolvedOnceEveryPieceIsSwappedIntoPlace() throws Exception {
        open(file("Puzzle 1", "pongal1.png", 141), section("sec-imagepuzzle", 13, 2, null));
        ImagePuzzleFragment puzzle = (ImagePuzzleFragment) shown();
        // Pieces are cut after the image downloads, so the test waits until they exist.
        TestStore.waitFor(() -> puzzle.pieces != null);
        // The board has 9 cells; order maps each cell to the piece it holds.
        for (int cell = 0; cell < 9; cell++) {
            if (puzzle.order.get(cell) != cell) {
                puzzle.tap(cell);
                // Tapping a cell and then the cell holding its correct piece swaps the two,
                // placing one piece per step, so at most 8 swaps solve the board.
                puzzle.tap(puzzle.order.indexOf(cell));
            }
        }
        // The solved toast is posted, so the looper runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Puzzle solved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playersPlayTheDownloadedFileUnderItsTitle() throws Exception {
        SoundPlayerActivity sound = open(file("Sound 1", "tone1.wav", 1644), section("sec-sounds", 7, 2, null));
        assertEquals("Sound 1", title(sound));
        TextView play = sound.findViewById(R.id.playButton);
        // The sound player starts playing on open, so its button offers Pause; one click pauses
        // and the label turns to Play.
        assertEquals("Pause", play.getText());
        play.performClick();
        assertEquals("Play", play.getText());

        VideoPlayerActivity video = open(file("Clip 1", "clip1.mp4", 34), section("sec-video", 10, 2, null));
        assertEquals("Clip 1", title(video));

        RingtoneActivity ringtone = open(file("Tone 1", "tone1.wav", 1644), section("sec-ringtone", 9, 2, null));
        assertEquals("Tone 1", title(ringtone));
        ShadowAppOpsManager ops = shadowOf(ringtone.getSystemService(AppOpsManager.class));
        // With the write-settings operation denied, setting the ringtone sends the user to the
        // system screen that grants it.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), ringtone.getPackageName(), AppOpsManager.MODE_ERRORED);
        ringtone.findViewById(R.id.setRingtoneButton).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(ringtone).getNextStartedActivity().getAction());
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), ringtone.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ringtone.findViewById(R.id.setRingtoneButton).performClick();
        // Once allowed, the same button stores a content URI as the system ringtone.
        assertTrue(Settings.System.getString(ringtone.getContentResolver(), Settings.System.RINGTONE).startsWith("content:"));
    }

    @Test
    public void aFailedDownloadOrAnEmptyFileIsToldAndOpensNothing() throws Exception {
        // An empty file already in the downloads folder is found instead of downloaded, giving the
        // zero-size case.
        File empty = new File(from.getCacheDir(), "downloads/empty.wav");
        empty.getParentFile().mkdirs();
        empty.createNewFile();
        // Types 7, 9 and 10 are the sound, ringtone and video sections, which all go through the
        // download path.
        for (long type : new long[]{7, 9, 10}) {
            for (MediaFile file : new MediaFile[]{file("Gone", "missing.wav", 5), file("Empty", "empty.wav", 0)}) {
                Router.getInstance().openMediaFile(from, file, section("s", type, 2, null), false, null);
                TestStore.waitFor(() -> ShadowToast.getLatestToast() != null);
                // A missing file on the server yields the download failure text; the empty file
                // yields the not-readable text.
                assertEquals(from.getString(file.fileSize == 0 ? R.string.file_not_readable : R.string.download_failed),
                        ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(from).getNextStartedActivity());
                // Resetting toasts lets the next case wait for its own toast rather than see this
                // one.
                ShadowToast.reset();
            }
        }
    }
}
