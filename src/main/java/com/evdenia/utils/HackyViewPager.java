/*
 * A ViewPager that makes touch interception fault-tolerant. An IllegalArgumentException thrown by
 * the base interception is caught, logged with its message and cause, and answered with false
 * rather than propagated.
 */
package com.evdenia.utils;

import com.google.android.greetings.AppServices;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    private final String tag = "HackyViewPager";
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppServices.getInstance().getLogger().log(tag,"Exception::"+e.getMessage() +", "+ e.getCause());
            // Returning false declines to intercept, so the event goes on to the child views.
            return false;
        }
    }
}
