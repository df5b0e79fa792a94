/*
 * Makes an anti-aliased Paint; build returns the same Paint object on every call to one builder.
 */
package com.google.android.greetings;

import android.graphics.Paint;

final class PaintBuilder {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintBuilder() {
    }

    static PaintBuilder create() {
        return new PaintBuilder();
    }

    Paint build() {
        return paint;
    }
}
