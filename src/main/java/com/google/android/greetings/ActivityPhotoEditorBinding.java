/*
 * Inflates activity_photo_editor once and resolves every editor view by id into final fields: the
 * toolbar and its title, the TzPhotoEditorView canvas, nine action buttons and five RecyclerView
 * option lists. Callers work on the editor through these fields and never search the tree again.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.evdenia.sections.photoeditor.editor.TzPhotoEditorView;

/**
 * Views of activity_photo_editor.xml; the five rv* panels start parked below the screen
 */
public final class ActivityPhotoEditorBinding {

    private final View root;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * The custom editing canvas; if the view under this id is of another class, the assignment
     * throws a ClassCastException.
     */
    public final TzPhotoEditorView photoEditorView;
    public final Button btnBack;
    public final Button btnUndo;
    public final Button btnRedo;
    public final Button btnPickImage;
    public final Button btnSave;
    public final Button btnShare;
    public final Button btnBrush;
    public final Button btnText;
    public final Button btnEffects;
    /**
     * The colour, font, shape, sticker and filter lists; no adapter or layout manager is set here.
     */
    public final RecyclerView rvColors;
    public final RecyclerView rvFonts;
    public final RecyclerView rvShapes;
    public final RecyclerView rvStickers;
    public final RecyclerView rvFilters;

    /**
     * Each lookup runs once; an id absent from the layout leaves its field null, and a mismatched
     * view class throws here.
     */
    private ActivityPhotoEditorBinding(View root) {
        this.root = root;
        rootLayout = root.findViewById(R.id.rootLayout);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        photoEditorView = root.findViewById(R.id.photoEditorView);
        btnBack = root.findViewById(R.id.btnBack);
        btnUndo = root.findViewById(R.id.btnUndo);
        btnRedo = root.findViewById(R.id.btnRedo);
        btnPickImage = root.findViewById(R.id.btnPickImage);
        btnSave = root.findViewById(R.id.btnSave);
        btnShare = root.findViewById(R.id.btnShare);
        btnBrush = root.findViewById(R.id.btnBrush);
        btnText = root.findViewById(R.id.btnText);
        btnEffects = root.findViewById(R.id.btnEffects);
        rvColors = root.findViewById(R.id.rvColors);
        rvFonts = root.findViewById(R.id.rvFonts);
        rvShapes = root.findViewById(R.id.rvShapes);
        rvStickers = root.findViewById(R.id.rvStickers);
        rvFilters = root.findViewById(R.id.rvFilters);
    }

    /**
     * Detached root, ready for setContentView(getRoot()).
     */
    public static ActivityPhotoEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the parent as the root when attaching, because LayoutInflater does so.
     */
    public static ActivityPhotoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityPhotoEditorBinding(inflater.inflate(R.layout.activity_photo_editor, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
