/*
 * Gives each pane rectangle, stated as fractions of the view, its own TouchImageView. When the
 * border is on, each pane is inset by the border width, and the view's background shows through
 * the gaps as the border colour. setAspectRatio resizes the collage within the size given first,
 * and isIncomplete reports whether any pane is still empty.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ortiz.touchview.TouchImageView;

/**
 * A collage: one image pane per rectangle of its layout, framed by an optional coloured border.
 */
public class CollageView extends ViewGroup {

    private final float[][] panes;
    /**
     * The size given at construction; setAspectRatio never grows the collage past it.
     */
    private final int maxWidth;
    private final int maxHeight;
    private boolean borderEnabled;
    /**
     * Kept while the border is off, so turning the border back on restores the chosen colour.
     */
    private int borderColor = Color.WHITE;

    CollageView(Context context, float[][] panes, int width, int height) {
        super(context);
        this.panes = panes;
        this.maxWidth = width;
        this.maxHeight = height;
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
        for (int i = 0; i < panes.length; i++) {
            TouchImageView pane = new TouchImageView(context);
            pane.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pane.setBackgroundColor(Color.LTGRAY);
            // Pane descriptions count from 1, not 0.
            pane.setContentDescription(context.getString(R.string.collage_pane, i + 1));
            addView(pane);
        }
    }

    /**
     * True while a pane has no image yet.
     */
    public boolean isIncomplete() {
        // Checks every pane; a collage with no panes counts as complete.
        for (int i = 0; i < getChildCount(); i++) {
            if (((ImageView) getChildAt(i)).getDrawable() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * index must name an existing pane, from 0 to the pane count minus one.
     */
    public void setImage(int index, Uri uri) {
        ((ImageView) getChildAt(index)).setImageURI(uri);
    }

    public void setImageClickListener(OnClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setBorderEnabled(boolean enabled) {
        borderEnabled = enabled;
        // The border is the background seen between the inset panes; a relayout is requested
        // because the inset changes.
        setBackgroundColor(enabled ? borderColor : Color.TRANSPARENT);
        requestLayout();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        // Reapplies the current on or off state, so the new colour shows only while the border is
        // on.
        setBorderEnabled(borderEnabled);
    }

    /**
     * Makes the collage the largest width:height = ratio rectangle that fits its first size.
     */
    public void setAspectRatio(float ratio) {
        int width = maxWidth;
        // Example: with a maximum of 1000×800, ratio 1 gives 1000×1000, which is too tall, so the
        // size becomes 800×800. Ratio 16:9 gives 1000×563, which fits.
        int height = Math.round(width / ratio);
        if (height > maxHeight) {
            height = maxHeight;
            width = Math.round(height * ratio);
        }
        setLayoutParams(new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers, whatever the mode; the panes are measured later,
        // in onLayout.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 4 dp converted to pixels, for example 12 at density 3.
        int border = borderEnabled ? Math.round(4 * getResources().getDisplayMetrics().density) : 0;
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View pane = getChildAt(i);
            // Each pane edge is its fraction times the size, moved inward by the border. At width
            // 1000 with a border of 12, TWO_IMAGE_1 pane 0 spans x 12 to 488 and pane 1 spans 512
            // to 988.
            int left = Math.round(panes[i][0] * width) + border;
            int top = Math.round(panes[i][1] * height) + border;
            // The max call keeps a pane from getting a negative size when the border is wider than
            // the pane's share.
            int right = Math.max(left, Math.round(panes[i][2] * width) - border);
            int bottom = Math.max(top, Math.round(panes[i][3] * height) - border);
            // The panes are measured exactly here because onMeasure does not measure them.
            pane.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            pane.layout(left, top, right, bottom);
        }
    }
}
