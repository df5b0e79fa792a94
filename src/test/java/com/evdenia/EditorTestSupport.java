/*
 * Helpers that the Robolectric editor tests share. reset prepares the application and its services
 * before each test. await drives the main looper until a condition holds, and fails the test if it
 * never does. png writes a small image file, and imageUri exposes that file as a content URI, so
 * tests can hand pictures to activities that expect picked images.
 */
package com.evdenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.FileUris;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the editor and sharing tests.
 */
public final class EditorTestSupport {

    // FileProvider keeps the roots of the first test's folders statically: they are cleared
    public static Application reset() {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.init(app);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return app;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds of wall time. Each pass idles the main looper so that posted
        // callbacks run, then sleeps 20 ms so that background threads can progress.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a condition that holds exactly at
        // the deadline still passes.
        assertTrue(done.getAsBoolean());
    }

    public static File png(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 8 by 8 bitmap is left blank. Compressing it at quality 100 is enough to produce
            // a valid PNG that decoders accept.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static String imageUri() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Every call overwrites the same y.png in the cache folder, so URIs returned by earlier
        // calls point at the newest file.
        return FileUris.getUri(app, png(app.getCacheDir(), "y.png")).toString();
    }
}
