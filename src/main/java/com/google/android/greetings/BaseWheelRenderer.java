/*
 * Subclasses fill colorPoints in renderData from renderOption, using helpers for alpha and for how
 * many points fit on a ring.
 */
package com.google.android.greetings;

import java.util.ArrayList;
import java.util.List;

/** Base of a colour wheel renderer: draws with its render option and keeps the colour points. */
public abstract class BaseWheelRenderer {
    /** Share of each ring left free between its points. */
    private static final float GAP_SHARE = 0.025f;

    protected WheelRenderOption renderOption;
    protected final List<ColorPoint> colorPoints = new ArrayList<>();

    public abstract void renderData();

    protected int getAlphaValue() {
        // Maps alpha from 0..1 to 0..255; for example, 0.5 gives 128.
        return Math.round(renderOption.alpha * 255);
    }

    /** How many points of pointRadius fit around a ring of layerRadius; at least one. */
    protected int countPointsInLayer(float layerRadius, float pointRadius) {
        // Each point takes an angle of 2·asin(p/r). Example: p 10 on r 100 gives 0.975·π/0.1002 ≈
        // 30.6, and adding 0.5 gives 31. When p exceeds r, asin is NaN, which casts to 0, so the
        // result is 1.
        return Math.max(1, (int) ((1f - GAP_SHARE) * Math.PI / Math.asin(pointRadius / layerRadius) + 0.5f));
    }
}
