/*
 * After the toolbar sets its title, finds the child text view showing that exact text and turns on
 * endless marquee scrolling for it.
 */
package com.evdenia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar whose title scrolls when it is too long to fit.
 */
public class MarqueeToolbar extends Toolbar {

    public MarqueeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The title view is matched by its text, since the Toolbar creates it itself.
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), title)) {
                ((TextView) child).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                ((TextView) child).setMarqueeRepeatLimit(-1);
                // Marquee text only moves while its view is selected.
                child.setSelected(true);
            }
        }
    }
}
