/*
 * Robolectric tests for two hand-offs: the frame screen passes its framed picture and title to the
 * photo editor, and the quotes editor fills its text box from the quote picker. The w360dp-h640dp
 * qualifier fixes the screen size so the frame layout measures the same on every run, and setUp
 * resets the shared editor test state first.
 */
package com.evdenia.sections.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdenia.features.texteditor.QuotesEditorActivity;
import com.evdenia.sections.photoeditor.editor.PhotoEditorActivity;
import com.evdenia.EditorTestSupport;
import com.evdenia.sections.photoeditor.editor.quotes.QuoteSelectionActivity;
import com.google.android.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhotoFrameActivityTest {

    @Before
    public void setUp() {
        EditorTestSupport.reset();
    }

    @Test
    public void doneOpensTheFramedPhotoInTheEditor() throws Exception {
        // The screen title passed here is expected to reach the editor unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFrameActivity.class).putExtra("BUNDLE_KEY_SCREEN_TITLE", "Frames");
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class, intent).setup().get();
        // The done menu item is triggered directly through onOptionsItemSelected, with no menu
        // inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // The framed image is written before the activity finishes, so waiting for isFinishing
        // ensures the file already exists when its path is checked.
        EditorTestSupport.await(activity::isFinishing);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives a file path, not a bitmap, under BUNDLE_KEY_URL, and that file must
        // exist on disk.
        assertTrue(new File(editor.getStringExtra("BUNDLE_KEY_URL")).exists());
        assertEquals("Frames", editor.getStringExtra("BUNDLE_KEY_SCREEN_TITLE"));
    }

    @Test
    public void aPickedQuoteBecomesTheText() {
        QuotesEditorActivity editor = Robolectric.buildActivity(QuotesEditorActivity.class).setup().get();
        editor.findViewById(R.id.quoteButton).performClick();
        // The quote button is expected to start QuoteSelectionActivity; the recorded intent is
        // then answered as if the user had picked a quote.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(QuoteSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The picked quote travels back under BUNDLE_KEY_QUOTE and replaces the contents of
        // textInput.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_QUOTE", "Be kind"));
        assertEquals("Be kind", ((TextView) editor.findViewById(R.id.textInput)).getText().toString());
    }
}
