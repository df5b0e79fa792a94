/*
 * Takes the flattened bitmap from exportBitmap during sharing and writes it to a working file
 * under resolveFileName's name, passing the same bitmap on to ShareSaveListener.
 */
package com.evdenia.sections.photoeditor.editor;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

class ShareBitmapListener implements OnSaveBitmap {
    final PhotoEditorActivity activity;

    ShareBitmapListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        activity.saveBitmapFile(activity.resolveFileName(), bitmap, new ShareSaveListener(ShareBitmapListener.this, bitmap));
    }
}
