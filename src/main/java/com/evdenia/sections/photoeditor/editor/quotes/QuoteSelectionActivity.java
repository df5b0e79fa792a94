/*
 * Turns the picker into a one-column text list of quotes, fetching each quote section by uuid and
 * returning the tapped text.
 */
package com.evdenia.sections.photoeditor.editor.quotes;

import com.evdenia.sections.photoeditor.editor.ItemPickerActivity;
import com.google.android.greetings.AppServices;

/**
 * Lists the quotes of the app's quote sections; the text tapped is returned as BUNDLE_KEY_QUOTE.
 */
public class QuoteSelectionActivity extends ItemPickerActivity {

    @Override
    protected void loadItems() {
        // Without an app config the null array makes the picker show its empty-list text at once.
        loadEach(AppServices.getInstance().getAppConfig() == null ? null : AppServices.getInstance().getAppFlowHelper().getQuoteUuidList(),
                (uuid, callback) -> AppServices.getInstance().getDatabase().fetchQuoteContents(this, uuid, callback));
    }

    @Override
    protected String getResultKey() {
        return "BUNDLE_KEY_QUOTE";
    }

    @Override
    protected boolean showsImages() {
        return false;
    }
}
