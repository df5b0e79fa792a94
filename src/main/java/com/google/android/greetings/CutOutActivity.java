/*
 * Builds its layout in code: a toolbar, the image from the launching intent's URI filling the
 * spare height, and two equal-width buttons below it. Removing the background reads the shown
 * bitmap, flood-fills a copy through TaskRunner and keeps the result in cut. The use button then
 * saves cut, or returns the original URI while cut is null. The result intent grants read
 * permission on whichever URI it returns.
 */
package com.google.android.greetings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayDeque;

/**
 * The cut-out screen: shows the picked image; "Remove background" clears the background, the
 * area of the corner's colour that reaches the edges, and "Use image" returns the image as it
 * now is (a cut one as a new PNG, with the background transparent).
 */
public class CutOutActivity extends BaseActivity {

    private ImageView image;
    /**
     * Null until a removal finishes; after that the view shows cut, so a second press works on cut
     * itself.
     */
    private Bitmap cut;

    @Override
    public String getScreenTitle() {
        return getString(R.string.cut_out_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getScreenTitle());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        image = new ImageView(this);
        image.setId(R.id.cutOutImage);
        image.setImageURI(getIntent().getData());
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button remove = new Button(this);
        remove.setId(R.id.cutOutRemoveButton);
        remove.setText(R.string.cut_out_remove);
        remove.setOnClickListener(v -> removeBackground());
        buttons.addView(remove, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button use = new Button(this);
        use.setId(R.id.cutOutUseButton);
        use.setText(R.string.cut_out_use);
        use.setOnClickListener(v -> {
            Uri result = cut == null ? getIntent().getData() : AppServices.getInstance().getUtils().saveToUri(this, cut);
            setResult(RESULT_OK, new Intent().setData(result).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            finish();
        });
        buttons.addView(use, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        setupToolbar(toolbar, null, null, null);
    }

    private void removeBackground() {
        // Only a BitmapDrawable gives pixels to read; for any other drawable the press does
        // nothing.
        if (image.getDrawable() instanceof BitmapDrawable) {
            Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            showProgress();
            // The progress indicator stays up until the result callback hides it and shows the new
            // bitmap.
            TaskRunner.getInstance().execute(() -> withoutBackground(shown), result -> {
                hideProgress();
                cut = result;
                image.setImageBitmap(cut);
            });
        }
    }

    /**
     * A copy of the image where every pixel close to the top-left corner's colour that joins the
     * edges through such pixels is transparent.
     */
    static Bitmap withoutBackground(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // The top-left pixel gives the background colour; only its red, green and blue are
        // compared, never its alpha.
        int background = pixels[0];
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        // Seeds every border pixel, because the fill only clears colour that reaches the edges.
        // Corners are queued twice, which is harmless: a pixel already cleared is skipped on its
        // next visit.
        for (int x = 0; x < w; x++) {
            todo.add(x);
            todo.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            todo.add(y * w);
            todo.add(y * w + w - 1);
        }
        while (!todo.isEmpty()) {
            int i = todo.poll();
            int p = pixels[i];
            // A pixel is kept when it is already transparent, which also ends revisits, or when
            // the sum of its channel distances exceeds 48. Against a background of (200,200,200),
            // the pixel (210,190,220) sums 10+10+20=40 and is cleared, while (230,220,200) sums
            // 30+20+0=50 and is kept.
            if (Color.alpha(p) == 0 || Math.abs(Color.red(p) - Color.red(background)) + Math.abs(Color.green(p) - Color.green(background))
                    + Math.abs(Color.blue(p) - Color.blue(background)) > 48) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            // Index i is column i % w and row i / w. The checks keep neighbours inside the image,
            // so the fill never wraps from the end of one row to the start of the next.
            int x = i % w;
            if (x > 0) {
                todo.add(i - 1);
            }
            if (x < w - 1) {
                todo.add(i + 1);
            }
            if (i >= w) {
                todo.add(i - w);
            }
            if (i < (h - 1) * w) {
                todo.add(i + w);
            }
        }
        // A new ARGB_8888 bitmap keeps the alpha whatever config the source had, and the source
        // itself is left unchanged.
        Bitmap cut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cut.setPixels(pixels, 0, w, 0, 0, w, h);
        return cut;
    }
}
