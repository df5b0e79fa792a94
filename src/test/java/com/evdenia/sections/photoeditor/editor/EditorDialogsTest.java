/*
 * Robolectric tests that drive the photo editor's bottom sheets inside a live PhotoEditorActivity.
 * setUp resets the shared test state and builds and resumes the activity. brushSheet shows a brush
 * sheet seeded with black, opacity 255, size 25 and an oval shape, attaches it through Router and
 * idles the main looper so its binding exists before a test touches it. Every ShapeBuilder the
 * sheet reports lands in one list, so each test can check both when the sheet reported and what it
 * reported.
 */
package com.evdenia.sections.photoeditor.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.EditorTestSupport;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

@RunWith(RobolectricTestRunner.class)
public class EditorDialogsTest {

    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity host;
    /**
     * Collects each ShapeBuilder the brush sheet passes to its callback; its size shows whether
     * and how often the sheet has reported.
     */
    private final List<ShapeBuilder> reported = new ArrayList<>();

    @Before
    public void setUp() {
        EditorTestSupport.reset();
        controller = Robolectric.buildActivity(PhotoEditorActivity.class).setup();
        host = controller.get();
    }

    private BrushSettingsDialog brushSheet() {
        BrushSettingsDialog sheet = new BrushSettingsDialog(host);
        sheet.show(reported::add, new ShapeBuilder().withShapeColor(Color.BLACK).withShapeOpacity(255).withShapeSize(25f)
                .withShapeType(ShapeType.Oval.INSTANCE));
        Router.addFragment(host, sheet);
        // Idling the main looper lets the pending fragment transaction commit, so the sheet's
        // views are inflated before callers read sheet.binding.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static void tap(RecyclerView list, int position) {
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        // The 1000 by 1000 box leaves room for the first few items to be bound. getChildAt counts
        // attached children, which match adapter positions only while the list is unscrolled.
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(position).performClick();
    }

    @Test
    public void brushSheetReportsItsEditsOnlyOnDone() {
        BrushSettingsDialog sheet = brushSheet();
        sheet.binding.sizeSeekBar.setProgress(40);
        sheet.binding.opacitySeekBar.setProgress(100);
        tap(sheet.binding.recyclerView, 2);
        // Moving both seek bars and picking a swatch must not reach the callback; only the done
        // button reports.
        assertEquals(0, reported.size());

        sheet.binding.secondaryButton.performClick();
        ShapeBuilder settings = reported.get(0);
        assertEquals(40f, settings.getShapeSize(), 0f);
        assertEquals(100, settings.getShapeOpacity().intValue());
        // The swatch at position 2 is expected to resolve to palette_color_3. The shape type stays
        // oval because nothing in the test changes it from the seeded value.
        assertEquals(ContextCompat.getColor(host, R.color.palette_color_3), settings.getShapeColor());
        assertEquals(ShapeType.Oval.INSTANCE, settings.getShapeType());
    }

    @Test
    public void aBrushSheetRebuiltAfterRotationCloses() {
        brushSheet();
        // Recreating the activity reruns its lifecycle as on rotation; after idling, no fragment
        // may remain under the BrushSettingsDialog tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("BrushSettingsDialog"));
    }

    @Test
    public void emojiTapAddsItAndClosesTheSheet() {
        List<String> picked = new ArrayList<>();
        EmojiPickerDialog sheet = new EmojiPickerDialog();
        sheet.setListener(picked::add);
        Router.addFragment(host, sheet);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = sheet.getDialog().findViewById(R.id.recyclerView);
        // The emoji grid is expected to offer exactly 15 entries.
        assertEquals(15, grid.getAdapter().getItemCount());
        tap(grid, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\uD83D\uDE00", picked.get(0));
        // One tap both reports the first grid entry's string and removes the sheet from its host.
        assertFalse(sheet.isAdded());
    }
}
