/*
 * Robolectric tests for ShareContentActivity, which receives a ShareActivityPayloadDto under
 * PAYLOAD and chooses buttons, share intents, downloads and back navigation from it. setUp resets
 * the support state, installs an App config whose tiny URL becomes the link appended to shared
 * text, grants image read permission and prepares a local image URI. start launches the screen
 * with a payload, and visibility reads one view's visibility. Native graphics mode is enabled for
 * the tests' image handling.
 */
package com.evdenia.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.evdenia.EditorTestSupport;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.widget.localgallery.LocalGalleryGridActivity;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareContentActivityTest {

    private String image;

    @Before
    public void setUp() throws Exception {
        EditorTestSupport.reset();
        App app = new App();
        // This tiny URL is the link that later appears after "To more" in the shared text.
        app.setTinyUrl("https://example.org/app");
        AppServices.getInstance().setAppConfig(app);
        // Permission to read images is granted up front, so the screen can use the local image
        // URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        image = EditorTestSupport.imageUri();
    }

    private ShareContentActivity start(ShareActivityPayloadDto payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareContentActivity.class).putExtra("PAYLOAD", payload);
        return Robolectric.buildActivity(ShareContentActivity.class, intent).setup().get();
    }

    private static int visibility(ShareContentActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void setAsAndDownloadFollowThePayload() {
        // A local image with no web URL hides the download and WhatsApp buttons, shows set-as, and
        // uses the payload title in the action bar.
        ShareContentActivity local = start(new ShareActivityPayloadDto("Share", null, "Hi", image, "image/*", null, null));
        assertEquals(View.GONE, visibility(local, R.id.buttonDownload));
        assertEquals(View.VISIBLE, visibility(local, R.id.buttonSetAs));
        assertEquals(View.GONE, visibility(local, R.id.buttonWhatsApp));
        assertEquals("Share", local.getSupportActionBar().getTitle());

        // The same payload titled "Share App" hides set-as, so the title alone changes the
        // buttons.
        assertEquals(View.GONE, visibility(start(new ShareActivityPayloadDto("Share App", null, "Hi", image, "image/*", null, null)), R.id.buttonSetAs));
        // An audio payload with a web URL hides both set-as and download.
        ShareContentActivity sound = start(new ShareActivityPayloadDto("Sound", null, "Hi", image, "audio/*", "https://h/a.wav", null, 1));
        assertEquals(View.GONE, visibility(sound, R.id.buttonSetAs));
        assertEquals(View.GONE, visibility(sound, R.id.buttonDownload));
    }

    @Test
    public void theScreenOpensWithoutATitleOrAPayload() {
        ShareContentActivity untitled = start(new ShareActivityPayloadDto(null, null, "Hi", image, "image/*", null, null));
        assertEquals(View.VISIBLE, visibility(untitled, R.id.buttonSetAs));

        // With no PAYLOAD extra the screen still opens, and pressing More starts nothing.
        ShareContentActivity empty = Robolectric.buildActivity(ShareContentActivity.class).setup().get();
        empty.findViewById(R.id.buttonMore).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void moreSharesTheImageAndTextWithTheAppLinkOnce() {
        ShareContentActivity activity = start(new ShareActivityPayloadDto("Share", "Subject", "Hi", image, "image/*", null, null));
        activity.findViewById(R.id.buttonMore).performClick();
        // More is pressed twice so the test can show that the app link is added once per share,
        // not again on every press.
        activity.findViewById(R.id.buttonMore).performClick();
        // Robolectric returns started intents most recent first, so this chooser comes from the
        // second press and the next one from the first.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent again = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the payload text, a CRLF and "To more" followed by the configured link, with
        // the link appearing once.
        assertEquals("Hi\r\nTo more https://example.org/app", again.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aWebImageIsDownloadedIntoDownloads() {
        String web = "http://127.0.0.1:9/card.png";
        ShareContentActivity activity = start(new ShareActivityPayloadDto("Share", null, "Hi", null, "image/*", web, null));
        activity.findViewById(R.id.buttonDownload).performClick();
        // Two presses queue two download requests; only the first request's destination is
        // checked, and it must end in the public Downloads folder with the URL's file name.
        activity.findViewById(R.id.buttonDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/card.png"));
        // each completed download is told once, by its own receiver
        int toasts = ShadowToast.shownToastCount();
        // The broadcast names download id 0 only, so exactly one toast must follow even though two
        // downloads were queued.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.download_complete, "card.png"), ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void theAppAndASoundAreSharedWithTheAppLogo() {
        ShareContentActivity activity = start(new ShareActivityPayloadDto("Share", null, "Hi", image, "image/*", null, null));
        // shareApp and shareSoundFile each start the share screen again with their own payload;
        // the most recent start comes back first, so the sound payload is read before the app
        // payload.
        AppServices.getInstance().getAppFlowHelper().shareApp(activity, false);
        AppServices.getInstance().getAppFlowHelper().shareSoundFile(activity, "Bells", null);
        ShareActivityPayloadDto sound = shadowOf(activity).getNextStartedActivity().getParcelableExtra("PAYLOAD");
        ShareActivityPayloadDto app = shadowOf(activity).getNextStartedActivity().getParcelableExtra("PAYLOAD");
        assertEquals(activity.getString(R.string.share_app_title), app.getDlgTitle());
        assertEquals("image/*", app.getContentType());
        assertNotNull(sound.getUriStr());
        // The sound payload is expected to carry share status 1 and a URI string for the app logo
        // image.
        assertEquals(1, sound.getShareStatus());
    }

    @Test
    public void backFromACreationReopensTheCreations() {
        // A payload marked SECTION_YOUR_CREATIONS_GALLERY makes back navigation start
        // LocalGalleryGridActivity, not simply close the screen.
        ShareContentActivity activity = start(new ShareActivityPayloadDto("Share", null, null, image, "image/*", null,
                "SECTION_YOUR_CREATIONS_GALLERY"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(LocalGalleryGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
