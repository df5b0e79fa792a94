/*
 * A ConstraintLayout that always measures itself square. It runs the normal measure pass, then
 * reuses the measured width as its height.
 */
package com.evdenia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SquareConstraintLayout  extends ConstraintLayout {
    private final String tag = "SquareConstraintLayout";
    public SquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is taken from width, so a layout measured 300 wide becomes 300 by 300, whatever
        // height spec the parent gave.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

    }
}
