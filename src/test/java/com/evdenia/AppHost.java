/*
 * Drives the app inside Robolectric as a scripted user. run prepares the environment, launches the
 * launcher activity, and passes each command to execute, which acts on the current screen and then
 * calls settle and dump. Screens and the intents that started them sit on two stacks that start
 * and finishCurrent always push and pop together, so a finished screen's result reaches the one
 * below with its start intent. settle plays the system's part (looper, jobs, downloads, web loads,
 * permission answers) until the screens stop changing. find, dump and back all see the same views:
 * the current screen's visible tree plus any shown windows over it, without closed navigation
 * drawers.
 */
package com.evdenia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ContentResolver;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evdenia.stubs.contentservice.ContentServer;
import com.evdenia.stubs.fonts.FontsProvider;
import com.google.android.greetings.BoxStoreProvider;
import com.google.android.greetings.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The start command: runs the app on its host, Robolectric, as Android would. It starts the content
 * service stand-in, launches the manifest's launcher activity, prints the visible screen, and then
 * takes commands from the property "commands" (separated by ';') or from standard input:
 * click ID|TEXT, type ID TEXT, menu ID, swipe ID, scroll, back, wait, dump, shot FILE.png, quit.
 * With the property store=off it starts as a device whose store can't open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.MediaStoreImages.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Stack of live screens, topmost first. current() reads its head, so it must not be empty once
     * run has started the launcher.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Start intents, kept in step with screens: every push or pop on one is matched on the other,
     * so finishCurrent can return a finished screen's result with its own start intent.
     */
    private final Deque<Intent> intents = new ArrayDeque<>();
    private Application app;
    /**
     * Number of toasts already reported by dump, so each dump prints only a toast shown since the
     * previous one.
     */
    private int toastsSeen;
    /**
     * Index of the next download request to process. It also serves as the download id broadcast
     * for that request.
     */
    private int downloaded;
    /**
     * The last permission request answered. It is compared by reference so that one request is not
     * answered again on every settle pass.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * For each WebView, the three last-load values seen on the previous pass. Weak keys let a
     * discarded WebView drop out of the map.
     */
    private final Map<WebView, Object[]> loadsSeen = new WeakHashMap<>();

    // MediaStore reads a picture as Android does (Robolectric's gives a blank one)
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        /**
         * Closes the resolver's stream after decoding. BitmapFactory gives null when the data is
         * not a picture it can decode.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Runs this class's test through JUnit without a build tool, prints each failure's trace, and
     * exits with 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port. Its base URL goes into the default preferences
        // under content_service_url, so the app talks to this server.
        ContentServer server = ContentServer.start(0);
        // the host's media player plays any file for a second (Robolectric's needs to be told so)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("content_service_url", server.getBaseUrl()).commit();
        // Registers an activity for the camera and gallery intents so the app finds something to
        // handle them. Such implicit intents carry no component, so start hands them to pick.
        for (Intent pick : new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")}) {
            ResolveInfo picker = new ResolveInfo();
            picker.activityInfo = new ActivityInfo();
            picker.activityInfo.packageName = picker.activityInfo.name = "camera.and.gallery";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, picker);
        }
        installFontsProvider(app);
        // as on a device, the app may change system settings only once the user allows it on the settings page
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if ("off".equals(System.getProperty("store"))) {
            // as on a device where the store can't open (ObjectBox has no native library there)
            BoxStoreProvider.getBoxStore().close();
            ReflectionHelpers.setStaticField(BoxStoreProvider.class, "boxStore", null);
        }
        try {
            // The launcher activity becomes the first screen. settle then runs the app until it is
            // still, and dump prints what it shows before any command.
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            dump();
            String commands = System.getProperty("commands");
            if (commands != null) {
                // Commands run in order. quit ends run early, and finally still stops the server.
                for (String command : commands.split(";")) {
                    if (!execute(command.trim())) {
                        return;
                    }
                }
            } else {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                // Reads standard input a line at a time until end of stream or quit.
                for (String line; (line = in.readLine()) != null; ) {
                    if (!execute(line.trim())) {
                        return;
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Returns false only for quit. Commands that change something break out of the switch to
     * settle and dump. dump, shot, unknown commands and a click on a missing view return early
     * without settling.
     */
    private boolean execute(String command) throws Exception {
        if (command.isEmpty()) {
            return true;
        }
        System.out.println("> " + command);
        // Splits into at most three words, so the text given to type keeps its spaces: "type name
        // hello world" gives words[2] "hello world".
        String[] words = command.split(" ", 3);
        Activity activity = current();
        switch (words[0]) {
            case "quit":
                return false;
            case "dump":
                dump();
                return true;
            case "wait":
                settle();
                break;
            case "back": {
                // the back key, as a device sends it to the topmost window (the screen's reaches its onBackPressed)
                List<View> over = windowsOver();
                View window = over.isEmpty() ? activity.getWindow().getDecorView() : over.get(0);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "menu":
                // id() gives 0 when no id resource has that name.
                shadowOf(activity).clickMenuItem(id(words[1]));
                break;
            case "start":
                // the app's icon tapped again, as after leaving it: a fresh launch in the same process
                start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            case "scroll": {
                List<View> views = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), views);
                for (View view : views) {
                    if (view.canScrollVertically(1)) {
                        // Scrolls every visible view that can still go down by two thirds of its
                        // own height; for example, a 600px list moves 400px.
                        view.scrollBy(0, view.getHeight() * 2 / 3);
                    }
                }
                break;
            }
            case "swipe": {
                View view = find(words[1]);
                long time = SystemClock.uptimeMillis();
                // Sends four events 10 ms apart: down at a quarter of the width and height, moves
                // at half and at three quarters, and up again at three quarters. The gesture
                // therefore runs diagonally toward the lower right; in a 400px-wide view the x
                // values are 100, 200, 300 and 300.
                for (int i = 0; i <= 3; i++) {
                    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 3 ? MotionEvent.ACTION_MOVE
                            : MotionEvent.ACTION_UP, view.getWidth() * (1 + Math.min(i, 2)) / 4f, view.getHeight() * (1 + Math.min(i, 2)) / 4f, 0));
                }
                break;
            }
            case "click": {
                // Everything after "click " is taken as the id or text, so a label with spaces can
                // be clicked.
                View view = find(command.substring(6).trim());
                if (view == null) {
                    System.out.println("no view " + command.substring(6));
                    return true;
                }
                // Climbs to the nearest clickable ancestor, since a label often sits inside a
                // clickable row. It stops below an AdapterView so a list row is handled as an item
                // next.
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    // an item of a list: the list hears the tap
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    // The position comes from the list itself, and the item id is looked up at
                    // that position.
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                } else {
                    view.performClick();
                }
                break;
            }
            case "type": {
                View view = find(words[1]);
                // Replaces the field's whole text; with no text given, the field is cleared.
                if (view instanceof EditText) {
                    ((EditText) view).setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("no text field " + words[1]);
                }
                break;
            }
            case "shot": {
                View root = activity.getWindow().getDecorView();
                // Draws only the current screen, without any window over it, at the decor view's
                // laid-out size. shot returns before settle, so taking it changes nothing.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                return true;
            }
            default:
                System.out.println("unknown command: " + command);
                return true;
        }
        settle();
        dump();
        return true;
    }

    /**
     * Runs the main looper and the app's background work until the screens stop changing, moving
     * to a started activity and back from a finished one.
     */
    private void settle() throws Exception {
        // Each start or finish sets i back to 0, so the loop ends only after 29 passes in a row
        // with neither. Quiet passes last about 50 ms each.
        for (int i = 0; i < 30; i++) {
            // Each pass first runs queued main-thread work, then does the system's part. Work
            // posted by jobs, downloads or web callbacks therefore runs on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            runScheduledJobs();
            runDownloads();
            runWebLoads();
            allowAskedPermissions();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                i = 0;
            } else if (current().isFinishing() && screens.size() > 1) {
                finishCurrent();
                i = 0;
            } else {
                // a frame: time passes and the screen is drawn, which moves animations on
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // A 1x1 target keeps each draw cheap; the pixels are thrown away.
                current().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
        }
    }

    // the user allows what the screen asks for; as on a device, what the manifest doesn't declare is refused at once
    private void allowAskedPermissions() throws Exception {
        // Only the latest request is visible, so of two requests made within one pass only the
        // second is answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            // Entries stay 0, which is PERMISSION_GRANTED, for declared permissions. Undeclared
            // ones are set to PERMISSION_DENIED.
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                if (declared(asked.requestedPermissions[i])) {
                    shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
                } else {
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            // Delivered straight to the screen's onRequestPermissionsResult with the request code
            // the screen used.
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
    }

    private boolean declared(String permission) throws Exception {
        // requestedPermissions is null when the manifest declares none, hence the null check.
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        return requested != null && Arrays.asList(requested).contains(permission);
    }

    /**
     * Does the download manager's part for each enqueued request: fetches its URL, writes the
     * file where the request says, and tells the app the download is complete.
     */
    private void runDownloads() throws Exception {
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // downloaded keeps its value between passes, so each request is fetched once. The id
        // broadcast is the request's index: the third request enqueued gets id 2.
        for (; downloaded < downloads.getRequestCount(); downloaded++) {
            DownloadManager.Request request = downloads.getRequest(downloaded);
            File file = new File(shadowOf(request).getDestination().getPath());
            // Creates missing parent folders so the copy can write to the destination.
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                // Overwrites any file already at the destination.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("downloaded " + shadowOf(request).getUri() + " to " + file);
            } catch (IOException e) {
                // a failed download is told complete too, as the platform does
                System.out.println("download of " + shadowOf(request).getUri() + " failed: " + e);
            }
            // Sent only to the app's own package.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) downloaded).setPackage(app.getPackageName()));
        }
    }

    /**
     * Does the WebView's part for each load the current screen starts: data, or a URL that answers
     * (with any status), is reported loaded to the WebView's clients; a URL that can't be reached,
     * as an error.
     */
    private void runWebLoads() {
        List<View> views = new ArrayList<>();
        collect(current().getWindow().getDecorView(), views);
        for (View view : views) {
            if (!(view instanceof WebView)) {
                continue;
            }
            ShadowWebView web = shadowOf((WebView) view);
            // A value counts as a new load only when it is not the same object as the one stored
            // for this view on the previous pass.
            Object[] loads = {web.getLastLoadedUrl(), web.getLastLoadData(), web.getLastLoadDataWithBaseURL()};
            // put stores this pass's values and returns the previous pass's, or null the first
            // time a view is seen.
            Object[] seen = loadsSeen.put((WebView) view, loads);
            for (int i = 0; i < loads.length; i++) {
                if (loads[i] == null || (seen != null && seen[i] == loads[i])) {
                    continue;
                }
                // For a URL load the address is reported; for data loads the reported URL is the
                // data itself (i == 1) or the base URL (i == 2).
                String url = i == 0 ? web.getLastLoadedUrl() : i == 1 ? web.getLastLoadData().data : web.getLastLoadDataWithBaseURL().baseUrl;
                try {
                    // Only URL loads are checked over the network. Data loads are always reported
                    // as successful.
                    if (i == 0) {
                        URLConnection connection = new URL(url).openConnection();
                        connection.setConnectTimeout(5000);
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).getResponseCode();
                        } else {
                            // A non-HTTP URL such as a file URL is checked by opening and closing
                            // its stream, so a missing file fails here.
                            connection.getInputStream().close();
                        }
                    }
                } catch (IOException e) {
                    System.out.println("page " + url + " not loaded: " + e);
                    if (web.getWebViewClient() != null) {
                        // An UnknownHostException is reported as ERROR_HOST_LOOKUP and any other
                        // IOException as ERROR_CONNECT. Without a WebViewClient the failure is
                        // only printed.
                        web.getWebViewClient().onReceivedError((WebView) view, e instanceof UnknownHostException
                                ? WebViewClient.ERROR_HOST_LOOKUP : WebViewClient.ERROR_CONNECT, e.toString(), url);
                    }
                    continue;
                }
                // as the shadow does for each load once told to report them successful
                ReflectionHelpers.callInstanceMethod(web, "performSuccessfulPageLoad", ReflectionHelpers.ClassParameter.from(String.class, url));
            }
        }
    }

    // the camera or the gallery, asked for a picture; the settings page, asked to let the app change settings
    private void pick(Intent intent) throws Exception {
        // Unwraps a chooser to the intent it carries, so the action checks below see the real
        // request.
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        System.out.println("started outside the app: " + asked + (asked.getExtras() == null ? "" : " " + asked.getExtras()));
        // The same file serves as both the captured photo and the gallery pick. Its path is
        // relative to the working directory.
        File picture = new File("stubs/data/files/pongal1.png");
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            // For a capture, the picture is written into the URI the app passed as EXTRA_OUTPUT,
            // and the result carries no data.
            try (OutputStream out = app.getContentResolver().openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(picture.toPath(), out);
            }
        } else if (Intent.ACTION_GET_CONTENT.equals(asked.getAction())) {
            // For a gallery pick, the result's data is the file's absolute file URI.
            result.setData(Uri.fromFile(picture.getAbsoluteFile()));
        } else if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(asked.getAction())) {
            // the page offers the switch only to an app whose manifest declares the permission
            if (declared(Manifest.permission.WRITE_SETTINGS)) {
                shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                        Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            }
            // The app gets no activity result from the settings page; only the app-op mode may
            // have changed.
            return;
        } else {
            // Any other outside intent is only printed, and no result is sent.
            return;
        }
        // The result is tied to the intent as it was started, with any chooser wrapper, not to the
        // unwrapped one.
        shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, result);
    }

    /**
     * Installs the stand-in of Play services' downloadable-fonts provider as their package would be,
     * signed with the certificate the app's font_certs names.
     */
    public static void installFontsProvider(Application app) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.google.android.gms.fonts";
        provider.packageName = "com.google.android.gms";
        provider.name = FontsProvider.class.getName();
        PackageInfo services = new PackageInfo();
        services.packageName = provider.packageName;
        services.providers = new ProviderInfo[]{provider};
        // Each entry of font_certs is Base64 text that decodes to one signature of the package;
        // two entries give two Signature objects.
        String[] certificates = app.getResources().getStringArray(R.array.font_certs);
        services.signatures = new Signature[certificates.length];
        for (int i = 0; i < certificates.length; i++) {
            services.signatures[i] = new Signature(Base64.decode(certificates[i], Base64.DEFAULT));
        }
        // Installs the package so the package manager reports it with these signatures, then
        // creates the provider under the same authority.
        shadowOf(app.getPackageManager()).installPackage(services);
        Robolectric.buildContentProvider(FontsProvider.class).create(provider);
    }

    /**
     * Runs the jobs the app scheduled (its JobIntentService work), as the system would.
     */
    private void runScheduledJobs() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            // Cancelled first so the next pass does not run the job again. Jobs that its work
            // schedules are run on a later pass.
            scheduler.cancel(job.getId());
            try {
                Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
                Service service = Robolectric.buildService(type).create().get();
                // getDeclaredMethod finds onHandleWork only when the service class itself declares
                // it, not when it only inherits it; otherwise the job is reported as not run.
                Method work = type.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                // Runs on the calling thread with an empty intent, right after onCreate. An
                // exception thrown by the work arrives wrapped in InvocationTargetException and is
                // printed like a missing class.
                work.invoke(service, new Intent());
            } catch (ReflectiveOperationException e) {
                System.out.println("job " + job.getService() + " not run: " + e);
            }
        }
    }

    /**
     * An intent naming an activity class loadable here becomes a new screen. One with no
     * component, or naming a class that can't be found, goes to pick as an outside app.
     */
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = null;
        try {
            if (intent.getComponent() != null) {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            pick(intent);
            return;
        }
        if (!screens.isEmpty() && current().isFinishing()) {
            // it started this one as it finished: it is gone, with no one to give its result to
            screens.pop().pause().stop().destroy();
            // Its intent is popped too, so the two stacks stay in step.
            intents.pop();
        }
        if (!screens.isEmpty()) {
            // The screen below is paused and stopped but not destroyed, so finishCurrent can
            // restart it later.
            screens.peek().pause().stop();
        }
        // setup takes the new activity through create, start and resume and makes it visible, so
        // its views exist before surfaces are given.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        intents.push(intent);
        // Surfaces are given after setup, so SurfaceHolder callbacks registered during the
        // activity's start-up are reached.
        createSurfaces(current().getWindow().getDecorView());
    }

    /** Gives the screen's surface views their surfaces, as a device's window system does. */
    private static void createSurfaces(View view) {
        // Walks the whole tree, visible or not, and calls surfaceCreated on every callback
        // registered with each SurfaceView.
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void finishCurrent() {
        ActivityController<? extends Activity> done = screens.pop();
        Intent startedWith = intents.pop();
        // The result is read before destroy, while the finished activity still holds it.
        int resultCode = shadowOf(done.get()).getResultCode();
        Intent data = shadowOf(done.get()).getResultIntent();
        done.pause().stop().destroy();
        ActivityController<? extends Activity> back = screens.peek();
        // restart and then resume bring the screen below back to the front before it receives the
        // result.
        back.restart().resume();
        // The result goes back with the intent that started the finished screen.
        shadowOf(back.get()).receiveResult(startedWith, resultCode, data);
    }

    private Activity current() {
        // Throws NullPointerException when no screen exists, so it is called only after the first
        // start.
        return screens.peek().get();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    // dialogs and popups over the screen, topmost first
    private List<View> windowsOver() {
        List<View> windows = new ArrayList<>();
        // mViews lists window roots in the order they were added. Everything up to and including
        // the current screen's decor view is dropped, so only windows added after it remain.
        for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (window == current().getWindow().getDecorView()) {
                windows.clear();
            } else if (window.isShown()) {
                windows.add(window);
            }
        }
        // Reversed so the most recently added window, the topmost, comes first; back sends its key
        // to that window.
        Collections.reverse(windows);
        return windows;
    }

    /**
     * Returns null when nothing matches. Views of windows over the screen are collected first, so
     * a dialog's view wins over the screen's when both match.
     */
    private View find(String idOrText) {
        List<View> views = new ArrayList<>();
        for (View window : windowsOver()) {
            collect(window, views);
        }
        collect(current().getWindow().getDecorView(), views);
        for (View view : views) {
            // An id match anywhere wins over any text match. name() may give null, so equals is
            // called on idOrText.
            if (view.getId() != View.NO_ID && idOrText.equals(name(view))) {
                return view;
            }
        }
        View shown = null;
        for (View view : views) {
            // Among text matches, the first clickable one is kept; if none is clickable, the last
            // match is returned.
            if (idOrText.equals(text(view)) && (shown == null || !shown.isClickable())) {
                shown = view;
            }
        }
        return shown;
    }

    private void collect(View view, List<View> into) {
        // Skips a view that is not VISIBLE, and a closed navigation drawer, together with its
        // whole subtree, so only what is on screen can be found.
        if (view.getVisibility() != View.VISIBLE || closedDrawer(view)) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private boolean closedDrawer(View view) {
        // Only a NavigationView placed directly inside a DrawerLayout counts.
        return view instanceof NavigationView && view.getParent() instanceof DrawerLayout
                && !((DrawerLayout) view.getParent()).isDrawerOpen(view);
    }

    private void dump() {
        System.out.println("== " + current().getClass().getSimpleName()
                + (screens.size() > 1 ? " (" + screens.size() + " screens deep)" : ""));
        print(current().getWindow().getDecorView(), "");
        for (View window : windowsOver()) {
            System.out.println("-- over it");
            print(window, "");
        }
        // shownToastCount counts every toast since start. Comparing it with toastsSeen prints only
        // the latest of the toasts shown since the previous dump.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A closed drawer is printed as a marker instead of vanishing, so its presence stays
        // visible in the dump.
        if (closedDrawer(view)) {
            System.out.println(indent + "[drawer closed]");
            return;
        }
        String name = view.getId() != View.NO_ID ? name(view) : null;
        String text = text(view);
        // A view with neither an id name nor text isn't printed, and its children keep the same
        // indent, so wrapper layouts add no depth.
        boolean shown = name != null || (text != null && !text.isEmpty());
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + (name != null ? " #" + name : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    private String name(View view) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // id with no resource entry, such as a generated one; that gives null.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View view) {
        if (view instanceof WebView) {
            // a web view shows the page it was last given: its address, or its HTML
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            // A loaded URL takes precedence over loaded data; with neither, the result is null.
            return url != null || shadowOf((WebView) view).getLastLoadData() == null ? url
                    : shadowOf((WebView) view).getLastLoadData().data;
        }
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        // Other views are known by their content description, as an icon button without text would
        // be.
        return view.getContentDescription() == null ? null : view.getContentDescription().toString();
    }
}
