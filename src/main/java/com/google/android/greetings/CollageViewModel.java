/*
 * Holds the state of the collage screen: the aspect ratio as LiveData for observers, the image
 * URIs in a list indexed by pane, and fixed menus of ratios and layouts that are built afresh on
 * every call.
 */
package com.google.android.greetings;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The collage being made: its images by pane index, its aspect ratio, and the layouts and ratios
 * it can take.
 */
public class CollageViewModel {

    private final MutableLiveData<Float> aspectRatio = new MutableLiveData<>();
    /**
     * The list index matches the pane index; gaps stay null until that pane gets an image.
     */
    private final List<Uri> imageUris = new ArrayList<>();

    public LiveData<Float> getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float ratio) {
        // setValue has to run on the main thread, as LiveData requires.
        aspectRatio.setValue(ratio);
    }

    public List<Uri> getImageUris() {
        // Returns the live list, not a copy, so whoever holds it sees later setImage calls.
        return imageUris;
    }

    public void setImage(Uri uri, int index) {
        // Pads with nulls up to the index: setting index 2 on an empty list adds three nulls, then
        // fills the last one.
        while (imageUris.size() <= index) {
            imageUris.add(null);
        }
        imageUris.set(index, uri);
    }

    /**
     * Labels to width:height ratios.
     */
    public LinkedHashMap<String, Number> getRatios() {
        // LinkedHashMap keeps insertion order, so menus list the ratios in the order written here.
        LinkedHashMap<String, Number> ratios = new LinkedHashMap<>();
        ratios.put("1:1", 1f);
        ratios.put("4:3", 4f / 3);
        ratios.put("3:4", 3f / 4);
        ratios.put("16:9", 16f / 9);
        ratios.put("9:16", 9f / 16);
        return ratios;
    }

    /**
     * Thumbnail drawables to layouts.
     */
    public LinkedHashMap<Integer, CollageLayoutFactory.CollageLayout> getLayouts() {
        // Insertion order again decides menu order, from the two-image layouts up to the
        // four-image layout.
        LinkedHashMap<Integer, CollageLayoutFactory.CollageLayout> layouts = new LinkedHashMap<>();
        layouts.put(R.drawable.collage_two_image_1, CollageLayoutFactory.CollageLayout.TWO_IMAGE_1);
        layouts.put(R.drawable.collage_two_image_2, CollageLayoutFactory.CollageLayout.TWO_IMAGE_2);
        layouts.put(R.drawable.collage_three_image_1, CollageLayoutFactory.CollageLayout.THREE_IMAGE_1);
        layouts.put(R.drawable.collage_three_image_2, CollageLayoutFactory.CollageLayout.THREE_IMAGE_2);
        layouts.put(R.drawable.collage_four_image_1, CollageLayoutFactory.CollageLayout.FOUR_IMAGE_1);
        return layouts;
    }
}
