/*
 * Checks ColorArrayAdapter through getView, using a plain FrameLayout as the parent. Each row
 * shows its item's text unchanged and is tinted by parsing that text as a colour. A string that
 * Color.parseColor rejects makes the adapter throw IllegalArgumentException.
 */
package com.evdenia.features.texteditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorArrayAdapterTest {

    @Test
    public void eachRowIsTintedWithTheColourItNames() {
        ColorArrayAdapter adapter = new ColorArrayAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, android.R.id.text1, new Object[] {"#FF0000", "#8000FF00"});
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter inflate a new row for position 1.
        View second = adapter.getView(1, null, parent);

        assertEquals(2, adapter.getCount());
        assertEquals("#8000FF00", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        // The expected value comes from Color.parseColor, so the alpha byte written in the string
        // must carry through to the row background.
        assertEquals(Color.parseColor("#8000FF00"), ((ColorDrawable) second.getBackground()).getColor());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anItemThatIsNoColourIsRefused() {
        new ColorArrayAdapter(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                android.R.id.text1, new Object[] {"red-ish"})
                .getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
    }
}
