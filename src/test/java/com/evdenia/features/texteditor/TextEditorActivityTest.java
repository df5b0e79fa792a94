/*
 * Drives TextEditorActivity from a TextEditorPayload in its PAYLOAD extra; the edited payload
 * comes back through the same extra. The tests cover the done action, the declared permissions,
 * the font dialog and font adapter, the date formats, and the gradient background dialog. The font
 * tests first install the fonts provider through AppHost. Fonts arrive from a separate handler
 * thread, so those tests wait with EditorTestSupport.await, or idle that thread's looper and then
 * the main one.
 */
package com.evdenia.features.texteditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.AppHost;
import com.evdenia.EditorTestSupport;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.TextEditorPayload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    @Before
    public void setUp() {
        EditorTestSupport.reset();
    }

    /**
     * Only the mode is set on the payload. Setup takes the activity through creation, so its views
     * exist when tests touch them.
     */
    private TextEditorActivity start(int mode) {
        TextEditorPayload payload = new TextEditorPayload();
        payload.setMode(mode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class).putExtra("PAYLOAD", payload);
        return Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
    }

    @Test
    public void doneReturnsTheStyledText() {
        TextEditorActivity activity = start(103);
        // Done with no text only shows the empty message. The later done, with text entered and
        // bold checked, finishes with RESULT_OK.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(activity.getString(R.string.text_editor_empty), ShadowToast.getTextOfLatestToast());

        activity.input.setText("Happy Pongal");
        ((CheckBox) activity.findViewById(R.id.boldCheck)).setChecked(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextEditorPayload result = shadowOf(activity).getResultIntent().getParcelableExtra("PAYLOAD");
        assertEquals("Happy Pongal", result.getText());
        assertTrue(result.isBold());
        assertEquals(103, result.getMode());
    }

    @Test
    public void thePermissionsTheEditorAndTheRingtoneNeedAreDeclared() throws Exception {
        TextEditorActivity activity = start(103);
        // Calling openTextEditor with null arguments from inside the editor triggers a permission
        // request. Every permission it asks for must be in the manifest, and so must
        // WRITE_SETTINGS.
        Router.getInstance().openTextEditor(activity, null, null, activity.activityLauncher);
        List<String> declared = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)));
        assertTrue(declared.contains(Manifest.permission.WRITE_SETTINGS));
    }

    @Test
    public void fontRowsShowTheirNamesInTheirTypefaceAndThePickedOneGoesOnTheCard() throws Exception {
        AppHost.installFontsProvider(RuntimeEnvironment.getApplication());
        TextEditorActivity activity = start(103);
        activity.findViewById(R.id.fontButton).performClick();
        RecyclerView list = (RecyclerView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        // Rows load their samples asynchronously. The wait ends when the first row's fontSample
        // reads Lobster.
        EditorTestSupport.await(() -> list.getChildCount() > 0 && "Lobster".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.fontSample)).getText()));
        View lobster = list.getChildAt(0);
        // A typeface different from the preview's shows that the row sample is drawn in its own
        // font.
        assertNotEquals(activity.preview.getTypeface(), ((TextView) lobster.findViewById(R.id.fontSample)).getTypeface());
        lobster.performClick();
        assertEquals("Lobster", activity.payload.getFontName());
    }

    @Test
    public void aRowReboundBeforeItsFontArrivesKeepsItsNewFont() throws Exception {
        AppHost.installFontsProvider(RuntimeEnvironment.getApplication());
        TextEditorActivity activity = start(103);
        // fonts that earlier tests fetched, or left pending, are forgotten
        FontsContractCompat.resetTypefaceCache();
        ReflectionHelpers.<SimpleArrayMap<?, ?>>getStaticField(Class.forName("androidx.core.provider.FontRequestWorker"), "PENDING_REPLIES").clear();
        // One row holder is bound again and again, which mimics a recycled row.
        FontAdapter adapter = new FontAdapter(activity, new String[]{"Merriweather", "Pacifico"});
        FontAdapter.FontViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.bindFont(row, 1);
        // This first bind of Pacifico fetches the font and caches it, so the later rebind is
        // served from the cache.
        EditorTestSupport.await(() -> "Pacifico".contentEquals(row.binding.fontSample.getText()));

        // Merriweather is fetched on the fonts thread, Pacifico comes from the cache at once
        adapter.bindFont(row, 0);
        adapter.bindFont(row, 1);
        // The fonts handler is idled first, so Merriweather's fetch finishes. The main looper is
        // idled next, so its late reply is delivered. The row must still show Pacifico afterwards.
        shadowOf(((Handler) ReflectionHelpers.getField(AppServices.getInstance().getAppFlowHelper(), "fontHandler")).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pacifico", row.binding.fontSample.getText().toString());
    }

    @Test
    public void dateModeOffersFormatsOfToday() {
        // In mode 104 the date button is visible, and the first offered format writes today's date
        // as dd/MM/yyyy.
        TextEditorActivity activity = start(104);
        View dateButton = activity.findViewById(R.id.dateButton);
        assertEquals(View.VISIBLE, dateButton.getVisibility());
        dateButton.performClick();
        ListView formats = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(formats).performItemClick(0);
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), activity.input.getText().toString());
    }

    @Test
    public void gradientDialogGivesTwoColoursToTheBackground() {
        TextEditorActivity activity = start(103);
        activity.findViewById(R.id.backgroundButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing a dialog fragment commits asynchronously, hence the idle before the fragment is
        // looked up by its tag.
        GradientDialogFragment dialog = (GradientDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GradientDialogFragment");

        dialog.binding.confirmButton.performClick();
        // Confirming before any colour is picked leaves the dialog open.
        assertTrue(dialog.isAdded());

        // Picks positions 0 and 4 and the second gradient type. The confirm then sets the
        // payload's background colour and gives the preview a GradientDrawable.
        shadowOf(dialog.binding.colorList).performItemClick(0);
        shadowOf(dialog.binding.colorList).performItemClick(4);
        dialog.binding.typeSpinner.setSelection(1);
        ((Button) dialog.binding.confirmButton).performClick();
        assertEquals(0xFFF44336, activity.payload.getBackgroundColor());
        assertTrue(activity.preview.getBackground() instanceof android.graphics.drawable.GradientDrawable);
    }
}
