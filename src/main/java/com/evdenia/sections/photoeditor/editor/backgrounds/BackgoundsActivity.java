/*
 * Fetches all background files from the database in one call and gives their url fields to the
 * picker, so every image appears at once rather than section by section.
 */
package com.evdenia.sections.photoeditor.editor.backgrounds;

import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.sections.photoeditor.editor.ItemPickerActivity;
import com.google.android.greetings.AppServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the background images of the app's background sections; the one tapped is returned as
 * BUNDLE_KEY_URL.
 */
public class BackgoundsActivity extends ItemPickerActivity {

    @Override
    protected void loadItems() {
        AppServices.getInstance().getDatabase().fetchBgImagesFromSections(this, result -> {
            List<String> urls = new ArrayList<>();
            for (Object file : (List) result) {
                urls.add(((PERFilesEntity) file).url);
            }
            // A single addItems call, so an empty result shows the empty-list text.
            addItems(urls);
        });
    }
}
