package com.evdenia.sections.photoeditor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Builds its PhotoEditor in the constructor, so getTzPhotoEditor returns non-null once the view
 * exists. The library's PhotoEditorView is final, so this view holds one and fills itself with it.
 */
public class TzPhotoEditorView extends RelativeLayout {

    private final PhotoEditorView editorView;


    private PhotoEditor photoEditor = null;


    public TzPhotoEditorView(Context context,AttributeSet attrs) {
        super(context, attrs);
        editorView = new PhotoEditorView(context);
        addView(editorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupPhotoEditor(context);

    }


    private void setupPhotoEditor(Context context){

        photoEditor = new PhotoEditor.Builder(context, editorView)  // add parent image view
                .setClipSourceImage(false)
                .setPinchTextScalable(true)
                .build();

        // The image takes full width, and its height follows the bitmap's aspect ratio. It stays
        // centered in the parent.
        getSource().setAdjustViewBounds(true);
        getSource().setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        getSource().setLayoutParams(layoutParams);
    }

    /**
     * Returns null when no image is set. A drawable that is not a BitmapDrawable fails the cast.
     */
    public Bitmap getBitmap(){
        if(getSource().getDrawable()!=null)
            return ((BitmapDrawable)getSource().getDrawable()).getBitmap();
        return null;
    }

    public ImageView getSource() {
        return editorView.getSource();
    }

    public PhotoEditor getTzPhotoEditor(){
        return photoEditor;
    }




}
