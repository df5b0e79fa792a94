/*
 * Loads images section by section from the app config's bgImageSections, one batch per section.
 */
package com.evdenia.sections.photoeditor.editor.stickers;

import com.evdenia.dtos.entity.App;
import com.evdenia.sections.photoeditor.editor.ItemPickerActivity;
import com.google.android.greetings.AppServices;

/**
 * Lists the images of the app's image sections (the app's imgUuids, "uuid;x;y" entries separated
 * by "<>"); the one tapped is returned as BUNDLE_KEY_URL.
 */
public class StickerActivity extends ItemPickerActivity {

    @Override
    protected void loadItems() {
        App app = AppServices.getInstance().getAppConfig();
        // Only the part before the first ";" is used as the uuid: "abc;10;20" fetches section
        // "abc".
        loadEach(app == null ? null : app.getBgImageSections(),
                (entry, callback) -> AppServices.getInstance().getDatabase().fetchMediaFileImages(this, entry.split(";")[0], callback));
    }
}
