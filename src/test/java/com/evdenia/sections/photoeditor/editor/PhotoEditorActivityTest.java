/*
 * Robolectric tests that start PhotoEditorActivity with a small solid-colour bitmap, or with none,
 * and check save, share, undo, filter discard, the background button, text and sticker results,
 * and the eraser size. start builds the launch intent on the context that EditorTestSupport.reset
 * returns and runs the full create, start and resume path. Work that finishes off the main thread,
 * such as saving, is waited on with await and a condition, not assumed to be done after the click.
 */
package com.evdenia.sections.photoeditor.editor;

import static com.evdenia.EditorTestSupport.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdenia.EditorTestSupport;
import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.evdenia.widget.ShareContentActivity;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.TextEditorPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ja.burhanrashid52.photoeditor.PhotoFilter;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /**
     * Uses the context returned by reset as the intent's package context, so every test begins
     * from freshly reset support state.
     */
    private PhotoEditorActivity start(int color) {
        return start(color, new Intent(EditorTestSupport.reset(), PhotoEditorActivity.class));
    }

    private PhotoEditorActivity start(int color, Intent intent) {
        // A colour of 0 means no bitmap extra is sent, which is how the no-image case is built.
        // Because Color.TRANSPARENT is also 0, a transparent image cannot be requested this way.
        if (color != 0) {
            // A 40 by 30 bitmap filled with one colour lets later tests check a single pixel to
            // see whether the image was restored.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            intent.putExtra("BUNDLE_KEY_BITMAP", bitmap);
        }
        return Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    @Test
    public void saveWritesTheEditedImageIntoTheCreations() throws Exception {
        PhotoEditorActivity activity = start(Color.RED);
        activity.binding.btnSave.performClick();
        // Saving completes asynchronously, so the test polls until savedUri is set before it
        // inspects the gallery directory.
        await(() -> activity.savedUri != null);
        // Exactly one file in the gallery directory shows that a single press writes one creation.
        assertEquals(1, AppServices.getInstance().getUtils().getGalleryDir(activity).listFiles().length);
        assertEquals(activity.getString(R.string.toast_image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesThenOpensTheShareScreenAndCloses() throws Exception {
        PhotoEditorActivity activity = start(Color.BLUE);
        activity.binding.btnShare.performClick();
        // Share first saves and then finishes the activity, so waiting for isFinishing also waits
        // for the save.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareContentActivity.class.getName(), next.getComponent().getClassName());
        // The share screen's payload travels under the PAYLOAD key and must carry the saved
        // image's URI string.
        ShareActivityPayloadDto payload = next.getParcelableExtra("PAYLOAD");
        assertEquals("image/*", payload.getContentType());
        assertNotNull(payload.getUriStr());
    }

    @Test
    public void withoutAnImageEditingToolsSayWhy() {
        PhotoEditorActivity activity = start(0);
        // With no bitmap loaded, undo has no history and is expected to explain itself with the
        // nothing_to_undo toast, not fail silently.
        activity.binding.btnUndo.performClick();
        assertEquals(activity.getString(R.string.nothing_to_undo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAFilterAPanelAsksAndDiscardRestoresTheImage() {
        PhotoEditorActivity activity = start(Color.GREEN);
        // Applying a filter leaves unsaved changes, so opening the colour panel afterwards raises
        // a confirmation under the ConfirmDialog tag.
        activity.onFilterApplied(PhotoFilter.GRAY_SCALE);
        activity.toggleColorPanel(true);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        AlertDialog prompt = (AlertDialog) fragment.getDialog();
        assertEquals(activity.getString(R.string.pe_btn_editor_save), prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(activity.getString(R.string.pe_btn_editor_discard), prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // The neutral button is Discard; pressing it must clear isChanged and put the unfiltered
        // image back.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isChanged);
        // Pixel (5, 5) lies inside the 40 by 30 bitmap; reading green there shows the grayscale
        // filter was undone.
        assertEquals(Color.GREEN, activity.binding.photoEditorView.getBitmap().getPixel(5, 5));
        // After the discard the colour panel still opens, showing its 12 colours.
        assertEquals(12, activity.binding.rvColors.getAdapter().getItemCount());
    }

    @Test
    public void changeBackgroundIsOfferedWhenTheCallerAsks() {
        // Without the BUNDLE_KEY_SHOW_CHANGE_BG_BTN extra the pick-image button stays hidden; with
        // it set to true, a click opens BackgoundsActivity.
        assertEquals(View.GONE, start(Color.RED).binding.btnPickImage.getVisibility());
        PhotoEditorActivity activity = start(Color.RED, new Intent(EditorTestSupport.reset(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", true));
        activity.binding.btnPickImage.performClick();
        assertEquals(BackgoundsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTextAndAStickerComeBackOntoThePhoto() throws Exception {
        PhotoEditorActivity activity = start(Color.WHITE);
        // Launching with an empty intent is enough here: Robolectric records the started activity,
        // so receiveResult can answer that launcher with an OK result carrying the text payload.
        activity.textPicker.launch(new Intent());
        TextEditorPayload text = new TextEditorPayload();
        text.setText("Happy Pongal");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("PAYLOAD", text));
        // The sticker result names a PNG file path under BUNDLE_KEY_URL, and the activity places
        // that image on the photo.
        Router.getInstance().pickSticker(activity, activity.stickerPicker);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("BUNDLE_KEY_URL", EditorTestSupport.png(activity.getCacheDir(), "s.png").getPath()));
        // The sticker view appears asynchronously, so the test waits for it and then checks that
        // the earlier text is on the photo too.
        await(() -> activity.findViewById(R.id.imgPhotoEditorImage) != null);
        assertEquals("Happy Pongal", ((TextView) activity.findViewById(R.id.tvPhotoEditorText)).getText().toString());
    }

    @Test
    public void smallEraserSizesAreRaisedToTen() {
        PhotoEditorActivity activity = start(Color.WHITE);
        // A size of 4 is raised to the floor of 10, while 30 is above the floor and passes through
        // unchanged.
        activity.onSizeSelected(4);
        assertEquals(10f, activity.binding.photoEditorView.getTzPhotoEditor().getEraserSize(), 0f);
        activity.onSizeSelected(30);
        assertEquals(30f, activity.binding.photoEditorView.getTzPhotoEditor().getEraserSize(), 0f);
    }
}
