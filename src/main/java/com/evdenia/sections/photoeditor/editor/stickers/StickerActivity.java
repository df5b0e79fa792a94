package com.evdenia.sections.photoeditor.editor.stickers;

import com.evdenia.dtos.entity.App;
import com.evdenia.sections.photoeditor.editor.ItemPickerActivity;
import com.google.android.greetings.AppServices;

/**
 * Lists the images of the app's image sections (the app's imgUuids, separated by "<>"); the one
 * tapped is returned as BUNDLE_KEY_URL.
 */
public class StickerActivity extends ItemPickerActivity {

    @Override
    protected void loadItems() {
        App app = AppServices.getInstance().getAppConfig();
        String uuids = app == null ? null : app.getImgUuids();
        loadEach(uuids == null || uuids.trim().isEmpty() ? null : uuids.split("<>"),
                (uuid, callback) -> AppServices.getInstance().getDatabase().fetchMediaFileImages(this, uuid, callback));
    }
}
