package com.evdenia.features.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.EditorTestSupport;
import com.google.android.greetings.CollageView;
import com.google.android.greetings.CutOutActivity;
import com.google.android.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorActivityTest {

    private CollageEditorActivity activity;

    @Before
    public void setUp() {
        EditorTestSupport.reset();
        activity = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tapListItem(int position) {
        RecyclerView list = activity.binding.colorList;
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        View item = list.getChildAt(position);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    @Test
    public void startsWithThreePanesAndRefusesAnIncompleteCollage() {
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        assertEquals(3, collage.getChildCount());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(activity.getString(R.string.collage_incomplete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layoutAndRatioListsChangeTheCollage() {
        tapListItem(4);
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        assertEquals(4, collage.getChildCount());

        activity.binding.topCard.performClick();
        tapListItem(0);
        assertEquals(collage.getLayoutParams().width, collage.getLayoutParams().height);
    }

    @Test
    public void pickingAColourTurnsTheBorderOn() {
        activity.binding.middleCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.paletteLayout.getVisibility());
        activity.binding.colorPicker.getChildAt(2).performClick();
        assertTrue(activity.binding.toggleSwitch.isChecked());
        assertEquals(0xFFE53935, activity.binding.colorPicker.getCurrentColor());
    }

    @Test
    public void aGalleryPictureGoesThroughTheCutOutIntoThePane() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.getStoragePermission(), Manifest.permission.CAMERA);
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.app";
        gallery.activityInfo.name = "gallery.app.Pick";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(getContent, gallery);
        CollageView collage = (CollageView) activity.binding.previewFrame.getChildAt(0);
        collage.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(EditorTestSupport.imageUri())));
        EditorTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cutOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutOutActivity.class.getName(), cutOut.getComponent().getClassName());

        shadowOf(activity).receiveResult(cutOut, Activity.RESULT_OK, new Intent().setData(cutOut.getData()));
        assertNotNull(((ImageView) collage.getChildAt(1)).getDrawable());
        assertNull(((ImageView) collage.getChildAt(0)).getDrawable());
    }
}
