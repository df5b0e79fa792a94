/*
 * Checks, under Robolectric so that Canvas and Bitmap work on the JVM, the colour points
 * WheelRenderer.renderData lays out on a 100 by 100 canvas, then that a second render keeps the
 * same point objects.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelRendererTest {

    @Test
    public void rendersRingsOfPointsAndReusesThemOnTheNextRender() {
        WheelRenderOption option = new WheelRenderOption();
        option.canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // With maxRadius 40 and three layers, the rings sit 40 / (3 - 1) = 20 apart, at radii 0,
        // 20 and 40.
        option.maxRadius = 40;
        option.layerCount = 3;
        option.pointRadius = 10;
        option.lightness = 1;
        option.alpha = 1;
        WheelRenderer renderer = new WheelRenderer();
        renderer.renderOption = option;
        renderer.renderData();
        // one point in the centre, then 6 around radius 20 and 12 around radius 40
        assertEquals(1 + 6 + 12, renderer.colorPoints.size());
        ColorPoint centre = renderer.colorPoints.get(0);
        // The 100-pixel canvas puts the centre at x = 50; saturation grows with distance, so it is
        // 0 here, 20 / 40 = 0.5 on the inner ring and 1 on the outer one.
        assertEquals(50f, centre.x, 0.001f);
        assertEquals(0f, centre.hsv[1], 0f);
        ColorPoint inner = renderer.colorPoints.get(1);
        // The first inner point lies at angle 0, so x = 50 + 20 = 70 and its hue is 0.
        assertEquals(70f, inner.x, 0.001f);
        assertEquals(0f, inner.hsv[0], 0.001f);
        assertEquals(0.5f, inner.hsv[1], 0.001f);
        // the outer ring is turned by half a step: 15 degrees for 12 points
        assertEquals(15f, renderer.colorPoints.get(7).hsv[0], 0.001f);
        assertEquals(1f, renderer.colorPoints.get(7).hsv[1], 0.001f);

        renderer.renderData();
        assertEquals(19, renderer.colorPoints.size());
        // assertSame shows that the second render updates the existing points instead of creating
        // new ones.
        assertSame(centre, renderer.colorPoints.get(0));
    }
}
