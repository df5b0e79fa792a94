/*
 * Draws a color wheel as concentric rings of circles on the render option's canvas. Hue follows
 * the angle, saturation follows the ring radius, and value is the configured lightness. Each drawn
 * circle's position and HSV are written into colorPoints, reusing existing entries in order and
 * appending when the list runs out. One Paint and one HSV buffer are reused for every circle.
 */
package com.google.android.greetings;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class WheelRenderer extends BaseWheelRenderer {
    private Paint paint = PaintBuilder.create().build();
    private float[] hsvBuffer = new float[3];

    @Override
    public void renderData() {
        List<ColorPoint> pointsList = colorPoints;
        int reuseIndex = 0;
        int pointsCount = pointsList.size();
        // Half the canvas width is used as both the x and y center.
        float center = this.renderOption.canvas.getWidth() / 2.0f;
        WheelRenderOption option = this.renderOption;
        float maxRadius = option.maxRadius;
        int layers = option.layerCount;

        for (int layer = 0; layer < layers; layer++) {
            // Spreads the rings evenly from the center to maxRadius; for example, 5 layers with
            // maxRadius 100 give radii 0, 25, 50, 75 and 100.
            float layerRadius = (float) layer / (float) (layers - 1) * maxRadius;
            float pointRadius = this.renderOption.pointRadius;
            int circlesInLayer = countPointsInLayer(layerRadius, pointRadius);

            for (int index = 0; index < circlesInLayer; index++) {
                // every other layer is turned by half a step
                double angle = ((double) index * 2.0 * Math.PI / (double) circlesInLayer)
                                + (Math.PI / (double) circlesInLayer * (double) ((layer + 1) % 2));
                double distance = layerRadius;
                float x = center + (float) (Math.cos(angle) * distance);
                float y = center + (float) (Math.sin(angle) * distance);

                // The angle stays below 2π (at most 2π − π/n), so the hue falls in [0, 360)
                // degrees.
                float hue = (float) (angle * 180.0 / Math.PI);
                // Runs from 0 at the center ring to 1 at the outer ring.
                float saturation = layerRadius / maxRadius;
                float value = this.renderOption.lightness;
                float[] hsv = this.hsvBuffer;
                hsv[0] = hue;
                hsv[1] = saturation;
                hsv[2] = value;
                this.paint.setColor(Color.HSVToColor(hsv));
                this.paint.setAlpha(getAlphaValue());
                // The circle radius is shrunk by the padding so neighboring circles leave a gap.
                this.renderOption.canvas.drawCircle(x, y, pointRadius - this.renderOption.padding, this.paint);

                // Entries are overwritten in order and new ones appended, so the list never
                // shrinks; entries left over from a larger earlier pass stay in place.
                if (reuseIndex >= pointsCount) {
                    pointsList.add(new ColorPoint(x, y, this.hsvBuffer));
                } else {
                    ColorPoint point = pointsList.get(reuseIndex);
                    point.set(x, y, this.hsvBuffer);
                }

                reuseIndex++;
            }
        }
    }
}
