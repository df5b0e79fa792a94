/*
 * Checks that SquareConstraintLayout takes its measured height from its measured width, whatever
 * height spec it is given.
 */
package com.evdenia.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareConstraintLayoutTest {

    @Test
    public void heightFollowsTheMeasuredWidth() {
        SquareConstraintLayout layout = new SquareConstraintLayout(RuntimeEnvironment.getApplication(), null);

        // Both specs are EXACTLY, width 300 and height 120; the layout must override the height
        // and report a 300 by 300 size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));

        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
    }
}
