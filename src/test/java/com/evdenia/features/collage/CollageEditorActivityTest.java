/*
 * Exercises the collage editor on a 360 by 640 dp screen with native graphics. Each test gets a
 * fresh activity, built after EditorTestSupport.reset, and drives it through its binding, menu
 * items, dialogs and recorded activity starts. Picture flows are followed by feeding results back
 * through the shadow activity, or through the activity result registry when the screen has been
 * rebuilt. Background work is awaited on the main looper. One test drives the cut-out activity
 * directly, on a bitmap saved through the app's utilities.
 */
package com.evdenia.features.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.EditorTestSupport;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.CollageView;
import com.google.android.greetings.CutOutActivity;
import com.google.android.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivityTest {

    private CollageEditorActivity activity;

    @Before
    public void setUp() {
        EditorTestSupport.reset();
        activity = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        // Idling runs the work posted during creation, so the collage and its lists exist before a
        // test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The colour list is measured and laid out by hand at 2000 by 200 pixels, so the RecyclerView
     * creates enough children to reach the position. The position counts laid-out children, which
     * matches adapter positions only while the list is unscrolled.
     */
    private View tapListItem(int position) {
        RecyclerView list = activity.binding.colorList;
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        View item = list.getChildAt(position);
        item.performClick();
        // Idling lets the click's effect on the collage apply before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    @Test
    public void startsWithThreePanesAndRefusesAnIncompleteCollage() {
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        assertEquals(3, collage.getChildCount());
        // While panes are still empty, done shows the incomplete message instead of finishing.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(activity.getString(R.string.collage_incomplete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layoutAndRatioListsChangeTheCollage() {
        // Item 4 of the first list gives a four-pane layout. After topCard is tapped, item 0 of
        // the list gives a layout whose width equals its height.
        tapListItem(4);
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        assertEquals(4, collage.getChildCount());

        activity.binding.topCard.performClick();
        tapListItem(0);
        assertEquals(collage.getLayoutParams().width, collage.getLayoutParams().height);
    }

    @Test
    public void pickingAColourTurnsTheBorderOn() {
        // middleCard opens the palette. Picking the third swatch also switches the border toggle
        // on.
        activity.binding.middleCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.paletteLayout.getVisibility());
        activity.binding.colorPicker.getChildAt(2).performClick();
        assertTrue(activity.binding.toggleSwitch.isChecked());
        assertEquals(0xFFE53935, activity.binding.colorPicker.getCurrentColor());
    }

    @Test
    public void aFullCollageGoesToTheEditorOrBackToItsCaller() throws Exception {
        // Runs twice. Without SELECT_COLLAGE, the saved collage's file path goes to the next
        // started activity in BUNDLE_KEY_URL. With it, nothing is started and the result carries
        // DATA instead.
        for (boolean select : new boolean[]{false, true}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageEditorActivity.class).putExtra("SELECT_COLLAGE", select);
            CollageEditorActivity editor = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                // Filling all three panes with an image satisfies the completeness check that the
                // first test trips.
                editor.collageView.setImage(i, Uri.parse(EditorTestSupport.imageUri()));
            }
            editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
            // Saving does not complete synchronously, so the test waits until the activity is
            // finishing before reading what it started or returned.
            EditorTestSupport.await(editor::isFinishing);
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(select, next == null);
            assertTrue(select ? shadowOf(editor).getResultIntent().getParcelableExtra("DATA") != null
                    : new File(next.getStringExtra("BUNDLE_KEY_URL")).exists());
        }
    }

    @Test
    public void theCutOutClearsTheBackgroundAroundThePicture() throws Exception {
        // A white picture with a single red pixel at 4,4. After removal, the corner must turn
        // transparent while the red pixel stays.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        picture.setPixel(4, 4, Color.RED);
        Uri source = AppServices.getInstance().getUtils().saveToUri(activity, picture);
        CutOutActivity cutOut = Robolectric.buildActivity(CutOutActivity.class, new Intent().setData(source)).setup().get();
        cutOut.findViewById(R.id.cutOutRemoveButton).performClick();
        // Removal completes asynchronously. The wait ends once the shown bitmap's corner pixel
        // reads 0, which is fully transparent.
        EditorTestSupport.await(() -> ((BitmapDrawable) ((ImageView) cutOut.findViewById(R.id.cutOutImage)).getDrawable()).getBitmap().getPixel(0, 0) == 0);
        cutOut.findViewById(R.id.cutOutUseButton).performClick();
        // Decoding the returned URI checks the file actually written for the caller, not only what
        // was on screen.
        Bitmap cut = BitmapFactory.decodeStream(cutOut.getContentResolver().openInputStream(shadowOf(cutOut).getResultIntent().getData()));
        assertEquals(Color.TRANSPARENT, cut.getPixel(0, 0));
        assertEquals(Color.RED, cut.getPixel(4, 4));
    }

    @Test
    public void aGalleryPictureGoesThroughTheCutOutIntoThePane() throws Exception {
        // Granting both permissions lets the pane's source dialog start pickers without raising
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.getStoragePermission(), Manifest.permission.CAMERA);
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.app";
        gallery.activityInfo.name = "gallery.app.Pick";
        // A fake gallery that resolves image GET_CONTENT, so that the pick intent has somewhere to
        // go.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(getContent, gallery);
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        // Tapping the second pane opens the source dialog, whose item 1 leads to the gallery
        // chooser.
        collage.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(EditorTestSupport.imageUri())));
        // A picked image does not reach the cut-out at once, so the test waits for the next
        // recorded start.
        EditorTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cutOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutOutActivity.class.getName(), cutOut.getComponent().getClassName());

        // The cut-out result is handed back with its own input URI. Only the tapped pane, index 1,
        // gets a drawable.
        shadowOf(activity).receiveResult(cutOut, Activity.RESULT_OK, new Intent().setData(cutOut.getData()));
        assertNotNull(((ImageView) collage.getChildAt(1)).getDrawable());
        assertNull(((ImageView) collage.getChildAt(0)).getDrawable());
    }

    @Test
    public void aCameraPictureTakenWhileTheScreenWasRebuiltGoesToTheCutOut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.getStoragePermission(), Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Shoot";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A separate controller is built so that it can be recreated. The fake camera resolves
        // ACTION_IMAGE_CAPTURE, so the capture request can start.
        ActivityController<CollageEditorActivity> controller = Robolectric.buildActivity(CollageEditorActivity.class).setup();
        ((CollageView) controller.get().binding.previewFrame.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult shot = shadowOf(controller.get()).getNextStartedActivityForResult();
        // This removes the capture intent from the plain list of started intents, so the later
        // read returns the start that follows the result.
        shadowOf(controller.get()).getNextStartedActivity();

        // The result is dispatched to the rebuilt activity, so the output location and the target
        // pane must outlive the recreation.
        controller.recreate();
        // the camera writes the picture where the app asked
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The rebuilt activity's registry is called with the original request code. The empty
        // intent mirrors a camera that returns no data and leaves the picture at EXTRA_OUTPUT.
        controller.get().getActivityResultRegistry().dispatchResult(shot.requestCode, Activity.RESULT_OK, new Intent());
        Intent cutOut = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CutOutActivity.class.getName(), cutOut.getComponent().getClassName());
    }
}
