/*
 * An image view that is always as tall as it is wide. It keeps the width from the normal measure
 * pass and overrides the height with it.
 */
package com.evdenia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquaredImageView extends AppCompatImageView {
    private final String tag = "SquaredImageView";
    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a width of 240 gives a 240 by 240 view. The height spec only affects the
        // super pass.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

    }
}
