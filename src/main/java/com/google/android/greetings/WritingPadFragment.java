/*
 * Stacks the selected media file's picture, loaded with Glide, under a PadView the size of the
 * frame, so finger strokes draw over the image. The pad is kept in a field so the clear menu item
 * added in onCreateOptionsMenu can reset it. The action bar shows the media file's title.
 */
package com.google.android.greetings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.entity.MediaFile;

/**
 * A pad to draw or write on with a finger, over the picture of the selected media file
 * (BUNDLE_KEY_IMAGEGALLERY_SELECTED); the options menu clears the pad.
 */
public class WritingPadFragment extends BaseFragment {

    PadView pad;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new WritingPadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is not called and no clear item is
        // added.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when there are no arguments; without the key, item is null and
        // item.getUrl() throws a NullPointerException.
        MediaFile item = requireArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView picture = new ImageView(inflater.getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(AppServices.getInstance().getUtils().getFullUrl(getActivity(), item.getUrl())).into(picture);
        pad = new PadView(inflater.getContext());
        root.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added second, the pad is drawn above the picture and gets touches first.
        root.addView(pad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(item.getTitle());
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.action_clear, Menu.NONE, R.string.clear);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the clear item as handled; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_clear) {
            pad.clear();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        return requireArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    /**
     * Draws the strokes of the finger.
     */
    static class PadView extends View {
        /**
         * One Path holds every stroke, and each finger-down starts a new subpath in it.
         */
        final Path strokes = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Six density-independent pixels converted to screen pixels: at density 2 the line is
            // 12 px wide.
            paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A down event moves the pen without drawing, so separate strokes stay unjoined.
                strokes.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                strokes.lineTo(event.getX(), event.getY());
            }
            // Every event, up included, asks for a redraw, but only down and move change the path.
            invalidate();
            // Returning true claims the gesture, so move events keep arriving after the down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(strokes, paint);
        }

        void clear() {
            // reset empties the path, and invalidate then redraws the pad blank over the picture.
            strokes.reset();
            invalidate();
        }
    }
}
