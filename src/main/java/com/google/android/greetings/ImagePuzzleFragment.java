/*
 * Runs a 3 x 3 swap puzzle built in code. onCreateView lays out nine square ImageViews across the
 * screen width, shuffles order until it is not already solved, and loads the image. cut slices the
 * image into nine pieces and shows piece order.get(i) in cell i. A first tap selects a cell; a
 * second tap swaps the two entries of order and redraws both cells. solved() tests whether order
 * is back to 0..8.
 */
package com.google.android.greetings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A picture puzzle: the image of BUNDLE_KEY_BG_URL cut into a 3 x 3 grid of shuffled pieces; a tap
 * on one piece and then another swaps them, until every piece is in its place.
 */
public class ImagePuzzleFragment extends BaseFragment {

    private static final int SIDE = 3;

    private BaseActivity activity;
    /**
     * Indexed by grid position, row by row, matching the column count of 3.
     */
    private final ImageView[] cells = new ImageView[SIDE * SIDE];
    /** The piece each cell shows. */
    final List<Integer> order = new ArrayList<>();
    /**
     * Null until the image has been cut; tap ignores taps until then.
     */
    Bitmap[] pieces;
    /**
     * -1 while no cell is waiting for a second tap.
     */
    private int selected = -1;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ImagePuzzleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(SIDE);
        // Example: 1080 pixels wide gives 360-pixel square cells.
        int size = getResources().getDisplayMetrics().widthPixels / SIDE;
        for (int i = 0; i < cells.length; i++) {
            order.add(i);
            // An effectively final copy, so each click lambda captures its own cell index.
            int cell = i;
            cells[i] = new ImageView(inflater.getContext());
            cells[i].setScaleType(ImageView.ScaleType.FIT_XY);
            cells[i].setOnClickListener(v -> tap(cell));
            grid.addView(cells[i], size, size);
        }
        // order already holds 0..8 from the loop; reshuffling while it comes out solved keeps the
        // puzzle from starting finished.
        do {
            Collections.shuffle(order);
        } while (solved());
        activity.getSupportActionBar().setTitle(getScreenTitle());
        activity.showProgress();
        String url = AppServices.getInstance().getUtils().getFullUrl(activity, requireArguments().getString("BUNDLE_KEY_BG_URL"));
        AppServices.getInstance().getUtils().loadBitmap(activity, url, new ImageLoadCallback<Bitmap>() {
            @Override
            public void onError(String message, Throwable error) {
                activity.hideProgress();
                activity.showMessage(activity.getString(R.string.error_load_image));
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                activity.hideProgress();
                cut(bitmap);
            }
        });
        return grid;
    }

    private void cut(Bitmap bitmap) {
        // Pieces are cut row by row: piece i is at column i % 3, row i / 3. A 900 x 600 image
        // gives 300 x 200 pieces, and piece 5 starts at (600, 200); pixels left over when a side
        // is not divisible by 3 are dropped.
        int width = bitmap.getWidth() / SIDE;
        int height = bitmap.getHeight() / SIDE;
        pieces = new Bitmap[cells.length];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = Bitmap.createBitmap(bitmap, i % SIDE * width, i / SIDE * height, width, height);
        }
        for (int i = 0; i < cells.length; i++) {
            cells[i].setImageBitmap(pieces[order.get(i)]);
        }
    }

    void tap(int cell) {
        if (pieces == null) {
            return;
        }
        if (selected < 0) {
            selected = cell;
            // Half alpha marks the cell waiting for a partner.
            cells[cell].setAlpha(0.5f);
            return;
        }
        // Tapping the selected cell again swaps it with itself, which only clears the selection.
        Collections.swap(order, selected, cell);
        cells[selected].setAlpha(1f);
        cells[selected].setImageBitmap(pieces[order.get(selected)]);
        cells[cell].setImageBitmap(pieces[order.get(cell)]);
        selected = -1;
        if (solved()) {
            activity.showMessage(getString(R.string.puzzle_solved));
        }
    }

    private boolean solved() {
        for (int i = 0; i < order.size(); i++) {
            // order.get(i) is an Integer and i an int, so != unboxes and compares values, not
            // references.
            if (order.get(i) != i) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getScreenTitle() {
        return requireArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }
}
