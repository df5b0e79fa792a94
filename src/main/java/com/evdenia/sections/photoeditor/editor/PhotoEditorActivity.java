/*
 * Runs the photo editor screen: it loads a base picture chosen from the launch extras, lets the
 * user add brush strokes, shapes, text, emoji, stickers, filters and cutout images through popup
 * menus, slide-in list panels and result launchers, and saves or shares the flattened result.
 * m_ImageBitmap holds the base picture that a discard restores, while isChanged together with the
 * editor's cache decides whether opening a panel first shows the save-or-discard dialog. The
 * listener classes in this package reach straight into the package-visible fields binding,
 * imagePath, savedUri, m_ImageBitmap and isChanged. onCreate must run readExtras before
 * bindClickListeners and must register every launcher while the activity is being created.
 */
package com.evdenia.sections.photoeditor.editor;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.widget.PopupMenu;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.greetings.ActivityPhotoEditorBinding;
import com.google.android.greetings.AdManager;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ColorPaletteAdapter;
import com.google.android.greetings.CutOutHelper;
import com.google.android.greetings.ConfirmDialog;
import com.google.android.greetings.ConfirmDialogListener;
import com.google.android.greetings.EditorCallbacks;
import com.google.android.greetings.FileUris;
import com.google.android.greetings.FilterAdapter;
import com.google.android.greetings.FontAdapter;
import com.google.android.greetings.FontQuery;
import com.google.android.greetings.R;
import com.google.android.greetings.ImageProcessTask;
import com.google.android.greetings.ImageSelectorActivity;
import com.google.android.greetings.ItemSelectionListener;
import com.google.android.greetings.ResultCallback;
import com.google.android.greetings.Router;
import com.google.android.greetings.ShapeAdapter;
import com.google.android.greetings.StickerAdapter;
import com.google.android.greetings.TaskRunner;
import com.google.android.greetings.TextEditorPayload;
import com.evdenia.base.WrapContentLinearLayoutManager;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.TextBorder;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The activity itself is the editor listener and the listener of the brush, eraser and emoji
 * dialogs, so those dialogs and the editor call straight back into its methods.
 */
public class PhotoEditorActivity extends ImageSelectorActivity implements OnPhotoEditorListener, BrushSettingsDialog.BrushSettingsListener, EraserSizeDialog.EraserSizeListener, EmojiPickerDialog.EmojiSelectedListener, EditorCallbacks {

    /**
     * Inflated in onCreate before any click listener, launcher or editor callback that
     * dereferences it is set up.
     */
    ActivityPhotoEditorBinding binding;

    /**
     * Each flag mirrors whether its list panel is slid in; the effects menu closes any open panel
     * before opening another, so normally at most one is set.
     */
    private boolean fontPanelShown = false;
    private boolean shapePanelShown = false;
    private boolean colorPanelShown = false;
    private boolean stickerPanelShown = false;
    private boolean filterPanelShown = false;

    /**
     * Each dialog is created once in onCreate and the same instance is re-added through Router
     * whenever its menu item is chosen.
     */
    private EmojiPickerDialog emojiController;
    private EraserSizeDialog eraserController;
    private BrushSettingsDialog brushController;

    /**
     * Current brush settings: tryApplyShape swaps only the shape type, while onSettingsChanged
     * replaces the whole builder.
     */
    private ShapeBuilder brushShape;

    /**
     * One ConstraintSet shared by all five panel toggles.
     */
    private ConstraintSet panelConstraints = new ConstraintSet();

    ColorPaletteAdapter colorAdapter;
    FontAdapter fontAdapter;
    ShapeAdapter shapeAdapter;
    StickerAdapter stickerAdapter;
    FilterAdapter filterAdapter;

    /**
     * All launchers stay null until onCreate registers them, so nothing may launch one earlier.
     */
    ActivityResultLauncher imagePicker = null;
    ActivityResultLauncher stickerPicker = null;
    ActivityResultLauncher textPicker = null;
    ActivityResultLauncher cutoutPicker = null;
    ActivityResultLauncher backgroundPicker = null;

    /**
     * Starts as what the screen was opened with (an http URL, a content URI, a file path, or a
     * value ending in CAPTURE_IMAGE) and is later replaced by the path of the last saved file; the
     * CAPTURE_IMAGE suffix is checked in several places to recognise the capture flow.
     */
    String imagePath;
    /**
     * Filled by the first resolveFileName call and reused afterwards, so each save and share
     * writes under the same name.
     */
    String bitmapName = null;
    /**
     * Gallery URI from the last save or share, passed back to MediaSaver on the next one.
     */
    Uri savedUri = null;

    private boolean isEnableBrandingBtn = false;
    private boolean isShowBranding = false;
    private String screenTitle = null;

    /**
     * Static, so shared by all instances; the text result handler edits this view when the payload
     * is in edit mode.
     */
    public static View textEditTarget;
    public static Typeface fontTypeface;

    /**
     * Closes only the first open panel in the order color, font, filter, shape, sticker and
     * reports whether it closed one; the back handler uses that answer to choose between closing a
     * panel and the exit prompt.
     */
    private boolean closePanelIfOpen() {
        if (colorPanelShown) {
            toggleColorPanel(false);
            return true;
        }
        if (fontPanelShown) {
            toggleFontPanel(false);
            return true;
        }
        if (filterPanelShown) {
            toggleFilterPanel(false);
            return true;
        }
        if (shapePanelShown) {
            toggleShapePanel(false);
            return true;
        }
        if (stickerPanelShown) {
            toggleStickerPanel(false);
            return true;
        }
        return false;
    }

    /**
     * Picks the name once and caches it in bitmapName, so later changes to imagePath, such as a
     * save replacing it with the written path, do not change the name.
     */
    String resolveFileName() {
        if (bitmapName == null) {
            // For example, an existing file at /sdcard/Pictures/photo.jpg gives photo.jpg; URLs,
            // content URIs, a missing file or a null path fall back to a generated name.
            if (imagePath != null && new File(imagePath).exists()) {
                bitmapName = new File(imagePath).getName();
            } else {
                bitmapName = AppServices.getInstance().getUtils().createImageFileName();
            }
        }

        return bitmapName;
    }

    /**
     * Must run after readExtras, because isEnableBrandingBtn decides whether the pick-image button
     * is shown and wired at all.
     */
    private void bindClickListeners() {
        binding.btnSave.setOnClickListener(this::onSaveClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnBrush.setOnClickListener(this::onBrushClick);
        binding.btnUndo.setOnClickListener(this::onUndoClick);
        binding.btnRedo.setOnClickListener(this::onRedoClick);
        if (isEnableBrandingBtn) {
            binding.btnPickImage.setVisibility(View.VISIBLE);
            binding.btnPickImage.setOnClickListener(this::onPickImageClick);
        } else {
            binding.btnPickImage.setVisibility(View.GONE);
        }

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnEffects.setOnClickListener(this::onEffectsClick);
        binding.btnText.setOnClickListener(this::onTextClick);
    }

    /**
     * Starts the save chain: saveImage writes the flattened picture to a working file, then
     * EditorSaveListener makes it the new base and copies it to the gallery.
     */
    private void onSaveClick(View v) {
        if (ensureBitmapLoaded()) {
            hideKeyboard();
            saveImage(resolveFileName(), binding.photoEditorView, new EditorSaveListener(PhotoEditorActivity.this));
        }
    }

    /**
     * Starts the share chain: exportBitmap flattens the picture, ShareBitmapListener writes it to
     * a file, and ShareSaveListener copies it to the gallery and hands it to the share helper.
     */
    private void onShareClick(View v) {
        hideKeyboard();
        if (ensureBitmapLoaded()) {
            exportBitmap(binding.photoEditorView, new ShareBitmapListener(PhotoEditorActivity.this));
        }
    }

    /**
     * Brush drawing is switched off before the base class's permission-gated request is made.
     */
    private void onBrushClick(View v) {
        binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(false);
        super.requestPermissionThen(5, screenTitle);
    }

    private void onUndoClick(View v) {
        if (ensureBitmapLoaded()) {
            binding.photoEditorView.getTzPhotoEditor().undo();
        }
    }

    private void onRedoClick(View v) {
        if (ensureBitmapLoaded()) {
            binding.photoEditorView.getTzPhotoEditor().redo();
        }
    }

    private void onPickImageClick(View v) {
        // The chosen background returns through backgroundPicker and replaces the source image.
        Router.getInstance().openBackgrounds(PhotoEditorActivity.this, "Select image for PhtoEditor", backgroundPicker);
    }

    /**
     * Goes through the back dispatcher, so the callback registered in onCreate decides between
     * closing a panel and the save prompt.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Any open panel is closed before the effects menu appears; onTextClick does the same for the
     * tools menu.
     */
    private void onEffectsClick(View v) {
        if (ensureBitmapLoaded()) {
            closePanelIfOpen();
            showEffectsMenu(v);
        }
    }

    private void onTextClick(View v) {
        if (ensureBitmapLoaded()) {
            closePanelIfOpen();
            showTextMenu(v);
        }
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    /**
     * Without extras every field keeps its default: screenTitle and imagePath stay null, and
     * onCreate then logs that there is no picture to show.
     */
    public void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            AppServices.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }

        // The photo-editor banner string is used when the key is missing or maps to null.
        screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE", getString(R.string.banner_section_photo_editor));
        isEnableBrandingBtn = extras.getBoolean("BUNDLE_KEY_SHOW_CHANGE_BG_BTN");
        isShowBranding = extras.getBoolean("BUNDLE_KEY_SHOW_BRANDING_BTN");
        imagePath = extras.getString("BUNDLE_KEY_URL");
        // A bitmap from the intent becomes the base picture only when imagePath is null (see
        // onCreate).
        m_ImageBitmap = extras.getParcelable("BUNDLE_KEY_BITMAP");
    }

    /**
     * Called by the brush dialog; storing the builder lets the next tryApplyShape start from these
     * settings.
     */
    @Override
    public void onSettingsChanged(ShapeBuilder shapeBuilder) {
        brushShape = shapeBuilder;
        binding.photoEditorView.getTzPhotoEditor().setShape(brushShape);
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        AppServices.getInstance().getLogger().log(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }


    /**
     * Opening asks first when the editor cache holds added views or a filter set isChanged; the
     * dialog's callback calls this method again with the same argument, so the guard is checked
     * anew after the user saved or discarded. Closing never asks.
     */
    void toggleColorPanel(final boolean show) {
        if (show &&
                (!binding.photoEditorView.getTzPhotoEditor().isCacheEmpty() || isChanged)
        ) {
            showConfirmDialog(getString(R.string.change_disacrd_color), new ResultCallback() {
                @Override
                public void onResult(boolean isChanged, Bitmap bitmap) {
                    toggleColorPanel(show);
                }
            });

            return;
        }

        colorPanelShown = show;
        {
            // Cloning the live layout each time keeps constraints that other panel toggles applied
            // to the shared set.
            panelConstraints.clone(binding.rootLayout);

            // Top and bottom are tied to the parent, which stretches the panel over the
            // whole root. The adapter is refreshed only when the panel opens.
            if (show) {
                panelConstraints.clear(binding.rvColors.getId(), ConstraintSet.TOP);
                panelConstraints.connect(binding.rvColors.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                panelConstraints.connect(binding.rvColors.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                colorAdapter.refresh();
            } else {
                // Closing drops the bottom link and hangs the panel's top on the parent's bottom,
                // which parks it just below the visible area; the next open clears TOP before
                // reconnecting.
                panelConstraints.clear(binding.rvColors.getId(), ConstraintSet.BOTTOM);
                panelConstraints.connect(binding.rvColors.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }

            Transition transition = new ChangeBounds();
            transition.setDuration(350);
            transition.setInterpolator(new AnticipateOvershootInterpolator(1.f));

            // beginDelayedTransition must come before applyTo so it records the old bounds and
            // animates the change as a 350 ms ChangeBounds with anticipate-overshoot easing.
            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

            panelConstraints.applyTo(binding.rootLayout);
        }
    }

    /**
     * Same guard, constraint swap and animation as toggleColorPanel, applied to rvShapes and
     * shapeAdapter.
     */
    void toggleShapePanel(final boolean show) {
        if (show &&
                (!binding.photoEditorView.getTzPhotoEditor().isCacheEmpty() || isChanged)
        ) {
            showConfirmDialog(getString(R.string.change_disacrd_shape), new ResultCallback() {
                @Override
                public void onResult(boolean isChanged, Bitmap bitmap) {
                    toggleShapePanel(show);
                }
            });

            return;
        }

        shapePanelShown = show;
        {
            panelConstraints.clone(binding.rootLayout);

            if (show) {
                panelConstraints.clear(binding.rvShapes.getId(), ConstraintSet.TOP);
                panelConstraints.connect(binding.rvShapes.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                panelConstraints.connect(binding.rvShapes.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                shapeAdapter.refresh();
            } else {
                panelConstraints.clear(binding.rvShapes.getId(), ConstraintSet.BOTTOM);
                panelConstraints.connect(binding.rvShapes.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }

            Transition transition = new ChangeBounds();
            transition.setDuration(350);
            transition.setInterpolator(new AnticipateOvershootInterpolator(1.f));

            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

            panelConstraints.applyTo(binding.rootLayout);
        }
    }

    /**
     * Same guard, constraint swap and animation as toggleColorPanel, applied to rvFonts and
     * fontAdapter.
     */
    void toggleFontPanel(final boolean show) {
        if (show &&
                (!binding.photoEditorView.getTzPhotoEditor().isCacheEmpty() || isChanged)
        ) {
            showConfirmDialog(getString(R.string.change_disacrd_font), new ResultCallback() {
                @Override
                public void onResult(boolean isChanged, Bitmap bitmap) {
                    toggleFontPanel(show);
                }
            });
            return;
        }

        fontPanelShown = show;
        {
            panelConstraints.clone(binding.rootLayout);

            if (show) {
                panelConstraints.clear(binding.rvFonts.getId(), ConstraintSet.TOP);
                panelConstraints.connect(binding.rvFonts.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                panelConstraints.connect(binding.rvFonts.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                fontAdapter.refresh();
            } else {
                panelConstraints.clear(binding.rvFonts.getId(), ConstraintSet.BOTTOM);
                panelConstraints.connect(binding.rvFonts.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            Transition transition = new ChangeBounds();
            transition.setDuration(350);
            transition.setInterpolator(new AnticipateOvershootInterpolator(1.f));

            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

            panelConstraints.applyTo(binding.rootLayout);
        }
    }

    /**
     * Same guard, constraint swap and animation as toggleColorPanel, applied to rvFilters and
     * filterAdapter.
     */
    void toggleFilterPanel(final boolean show) {
        if (show &&
                (!binding.photoEditorView.getTzPhotoEditor().isCacheEmpty() || isChanged)
        ) {
            showConfirmDialog(getString(R.string.change_disacrd_filter), new ResultCallback() {
                @Override
                public void onResult(boolean isChanged, Bitmap bitmap) {
                    toggleFilterPanel(show);
                }
            });

            return;
        }

        filterPanelShown = show;
        {
            panelConstraints.clone(binding.rootLayout);

            if (show) {
                panelConstraints.clear(binding.rvFilters.getId(), ConstraintSet.TOP);
                panelConstraints.connect(binding.rvFilters.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                panelConstraints.connect(binding.rvFilters.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                filterAdapter.refresh();
            } else {
                panelConstraints.clear(binding.rvFilters.getId(), ConstraintSet.BOTTOM);
                panelConstraints.connect(binding.rvFilters.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            Transition transition = new ChangeBounds();
            transition.setDuration(350);
            transition.setInterpolator(new AnticipateOvershootInterpolator(1.f));

            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

            panelConstraints.applyTo(binding.rootLayout);
        }
    }

    /**
     * Same guard, constraint swap and animation as toggleColorPanel, applied to rvStickers and
     * stickerAdapter.
     */
    void toggleStickerPanel(final boolean show) {
        if (show &&
                (binding.photoEditorView.getTzPhotoEditor().isCacheEmpty() == false || isChanged)
        ) {
            showConfirmDialog(getString(R.string.change_disacrd_sticker), new ResultCallback() {
                @Override
                public void onResult(boolean isChanged, Bitmap bitmap) {
                    toggleStickerPanel(show);
                }
            });

            return;
        }

        stickerPanelShown = show;
        {
            panelConstraints.clone(binding.rootLayout);

            if (show) {
                panelConstraints.clear(binding.rvStickers.getId(), ConstraintSet.TOP);
                panelConstraints.connect(binding.rvStickers.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                panelConstraints.connect(binding.rvStickers.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                stickerAdapter.refresh();
            } else {
                panelConstraints.clear(binding.rvStickers.getId(), ConstraintSet.BOTTOM);
                panelConstraints.connect(binding.rvStickers.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            Transition transition = new ChangeBounds();
            transition.setDuration(350);
            transition.setInterpolator(new AnticipateOvershootInterpolator(1.f));

            TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

            panelConstraints.applyTo(binding.rootLayout);
        }
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        AppServices.getInstance().getLogger().log(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        AppServices.getInstance().getLogger().log(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        AppServices.getInstance().getLogger().log(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }

    /**
     * Returns true whenever a bitmap is loaded, even when Router refuses to add the brush dialog;
     * the new shape type and brush mode are applied only when the dialog was added.
     */
    private boolean tryApplyShape(ShapeType shapeType) {
        if (ensureBitmapLoaded()) {
            if (Router.getInstance().addFragment(PhotoEditorActivity.this, brushController)) {

                brushShape = brushShape.withShapeType(shapeType);
                brushController.show(PhotoEditorActivity.this, brushShape);
                binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(true);
            }

            return true;
        }

        return false;
    }


    /**
     * The PopupMenu only inflates the tools menu and carries its click listener; MenuPopupHelper
     * shows that same menu with icons forced on and aligned to the end.
     */
    private void showTextMenu(View v) {
        if (null == v) {
            return;
        }

        final PopupMenu overflow = new PopupMenu(PhotoEditorActivity.this, v);
        Menu menu = overflow.getMenu();
        overflow.getMenuInflater().inflate(R.menu.menu_tools, menu);
        overflow.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_brush) {
                    overflow.dismiss();
                    tryApplyShape(ShapeType.Brush.INSTANCE);
                } else if (menuItem.getItemId() == R.id.action_shape_brush) {
                    overflow.dismiss();
                    // List positions 0, 1 and 2 map to line, rectangle and oval; any other
                    // position does nothing.
                    AppServices.getInstance().getDialogHelper().showListDialog(PhotoEditorActivity.this, getString(R.string.select_shape_type), new String[]{getString(R.string.brush), getString(R.string.brush_rec), getString(R.string.brush_oval)}, new ItemSelectionListener() {
                                @Override
                                public void onItemSelected(int pos, String value) {
                                    if (pos == 0) {
                                        tryApplyShape(ShapeType.Line.INSTANCE);
                                    } else if (pos == 1) {
                                        tryApplyShape(ShapeType.Rectangle.INSTANCE);
                                    } else if (pos == 2) {
                                        tryApplyShape(ShapeType.Oval.INSTANCE);
                                    }
                                }
                            });
                } else if (menuItem.getItemId() == R.id.action_text) {
                    binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(false);

                    {

                        TextEditorPayload payload = new TextEditorPayload();
                        // textPicker special-cases only mode 104, so text added from here takes
                        // the plain styling path.
                        payload.setMode(103);

                        Router.getInstance().openTextEditor(PhotoEditorActivity.this, "Enter Text", payload, textPicker);
                    }
                } else if (menuItem.getItemId() == R.id.action_eraser) {
                    if (ensureBitmapLoaded()) {
                        // Returns false without showing anything when the eraser dialog is missing
                        // or already attached, visible or being removed, so the same fragment is
                        // never added twice.
                        if (eraserController == null
                                || eraserController.isAdded()
                                || eraserController.isVisible()
                                || eraserController.isRemoving()
                        ) {
                            return false;
                        }
                        // The dialog starts from the editor's current eraser size, truncated to an
                        // int.
                        eraserController.show(PhotoEditorActivity.this, (int) binding.photoEditorView.getTzPhotoEditor().getEraserSize());
                        Router.getInstance().addFragment(PhotoEditorActivity.this, eraserController);
                    }
                } else if (menuItem.getItemId() == R.id.action_emoji) {
                    // Brush drawing is switched off only when Router actually added the emoji
                    // dialog.
                    if (Router.getInstance().addFragment(PhotoEditorActivity.this, emojiController)) {
                        binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(false);
                    }
                } else if (menuItem.getItemId() == R.id.action_sticker) {
                    binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(false);
                    Router.getInstance().pickSticker(PhotoEditorActivity.this, stickerPicker);
                }

                return true;
            }
        });

        MenuPopupHelper popupHelper = new MenuPopupHelper(PhotoEditorActivity.this,
                (MenuBuilder) menu,
                v);
        popupHelper.setForceShowIcon(true);
        popupHelper.setGravity(Gravity.END);
        // Showing a popup for a finishing or destroyed activity can fail for lack of a live
        // window, so the menu is skipped then.
        if (!isFinishing() && !isDestroyed()) {
            popupHelper.show();
        }
    }

    private void showEffectsMenu(View v) {
        if (null == v) {
            return;
        }

        final PopupMenu overflow = new PopupMenu(PhotoEditorActivity.this, v);
        Menu menu = overflow.getMenu();
        overflow.getMenuInflater().inflate(R.menu.menu_effects, menu);
        overflow.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every effects item ends brush drawing first, whichever branch follows.
                binding.photoEditorView.getTzPhotoEditor().setBrushDrawingMode(false);

                // Shapes, stickers and colors open without ensureBitmapLoaded; fonts, filters and
                // date need a loaded bitmap.
                if (menuItem.getItemId() == R.id.action_shapes) {
                    closePanelIfOpen();
                    toggleShapePanel(true);
                } else if (menuItem.getItemId() == R.id.action_stickers) {
                    closePanelIfOpen();
                    toggleStickerPanel(true);
                } else if (menuItem.getItemId() == R.id.action_colors) {
                    closePanelIfOpen();
                    toggleColorPanel(true);
                } else if (menuItem.getItemId() == R.id.action_fonts) {
                    if (ensureBitmapLoaded()) {
                        closePanelIfOpen();
                        toggleFontPanel(true);
                    }
                } else if (menuItem.getItemId() == R.id.action_filters) {
                    if (ensureBitmapLoaded()) {
                        closePanelIfOpen();
                        toggleFilterPanel(true);
                    }
                } else if (menuItem.getItemId() == R.id.action_date) {
                    if (ensureBitmapLoaded()) {
                        closePanelIfOpen();
                        TextEditorPayload payload = new TextEditorPayload();
                        // Mode 104 makes textPicker apply its date styling, plain or bordered, to
                        // the returned text.
                        payload.setMode(104);
                        Router.getInstance().openTextEditor(PhotoEditorActivity.this, "Select date format", payload, textPicker);
                    }
                }

                return true;
            }
        });

        MenuPopupHelper popupHelper = new MenuPopupHelper(PhotoEditorActivity.this,
                (MenuBuilder) menu,
                v);
        popupHelper.setForceShowIcon(true);
        popupHelper.setGravity(Gravity.END);
        if (!isFinishing() && !isDestroyed()) {
            popupHelper.show();
        }
    }

    /**
     * Receives the processed collage image and adds it as a layer above the source picture.
     */
    private void addImageBitmap(Bitmap bitmap) {
        binding.photoEditorView.getTzPhotoEditor().addImage(bitmap);
    }

    /**
     * Three outcomes: the negative choice only dismisses, the positive one leaves without saving,
     * and the neutral one saves and then leaves. Both exits go through showInterstitial, and
     * finish runs in onGateOpen whether or not the ad failed to load.
     */
    private void askForSaveConfirmationAndExit() {
        ConfirmDialog.show(PhotoEditorActivity.this,
                getString(R.string.text_save_discard),
                getString(R.string.pe_btn_editor_discard),
                getString(R.string.text_save_discard_discard),
                getString(R.string.text_save_discard_save),
                new ConfirmDialogListener() {
                    @Override
                    public void onNegative(DialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(DialogFragment dialog) {
                        AppServices.getInstance().getAdManager().showInterstitial(PhotoEditorActivity.this, new AdManager.AdGateCallback() {
                            @Override
                            public void onGateOpen(boolean adLoadError) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onNeutral(DialogFragment dialog) {
                        String fileName = resolveFileName();
                        TzPhotoEditorView tzPhotoEditorView;
                        // Saving is skipped, and the screen stays open with the dialog handled,
                        // when either the name or the editor view is null.
                        if (fileName != null
                                && (tzPhotoEditorView = binding.photoEditorView) != null
                        ) {
                            saveImage(fileName, tzPhotoEditorView, new PhotoEditor.OnSaveListener() {
                                @Override
                                public void onSuccess(@NonNull String imagePath) {
                                    AppServices.getInstance().getAdManager().showInterstitial(PhotoEditorActivity.this, new AdManager.AdGateCallback() {
                                        @Override
                                        public void onGateOpen(boolean adLoadError) {
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    // A failed save shows the error and does not finish, so the
                                    // edits are still on screen.
                                    showMessage(Gravity.CENTER_VERTICAL, getString(R.string.toast_image_save_error));
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Used by every panel guard and by ensureBitmapLoaded; DiscardDialogListener calls the
     * callback only after the save or discard choice, never after the negative one.
     */
    private void showConfirmDialog(String title, ResultCallback callback) {
        String positiveBtnText = getString(R.string.pe_btn_editor_save);
        String negativeBtnText = getString(R.string.pe_btn_editor_discard);

        ConfirmDialog.show(PhotoEditorActivity.this,
                title,
                null,
                positiveBtnText,
                negativeBtnText,
                new DiscardDialogListener(PhotoEditorActivity.this, callback)
        );
    }

    /**
     * Before the first filter the unfiltered picture is captured into m_ImageBitmap, so a later
     * discard can restore it; an existing base picture is kept as it is.
     */
    @Override
    public void onFilterApplied(PhotoFilter photoFilter) {
        isChanged = true;

        if (m_ImageBitmap == null) {
            m_ImageBitmap = binding.photoEditorView.getBitmap();
        }
        binding.photoEditorView.getTzPhotoEditor().setFilterEffect(photoFilter);
    }

    /**
     * Camera or gallery results go through the cutout screen, whose result reaches
     * CutOutResultHandler. Collage results carry a URI under "DATA". Every exception in this
     * method is logged and told to the user.
     */
    @Override
    public void onImageSelected(ActivityResult result, File file, ImageSelectorActivity.ImageSource source) {
        try {
            switch (source) {
                case SOURCE_CAMERA:
                case SOURCE_GALLERY:
                    // An absent or missing file means nothing was picked; when the screen was
                    // opened to capture, it closes instead of showing an empty editor.
                    if (file != null && file.exists()) {
                        Uri uri = FileUris.getUri(PhotoEditorActivity.this, file);
                        if (uri != null) {
                            // The picked image goes through the cutout screen, whose result
                            // arrives at CutOutResultHandler via cutoutPicker; a null URI leaves
                            // the screen as it was.
                            CutOutHelper.builder().setSource(uri).start(PhotoEditorActivity.this, cutoutPicker);
                        }
                        break;
                    }
                    if (imagePath.trim().endsWith("CAPTURE_IMAGE")) {
                        finish();
                    }
                    break;
                case SOURCE_COLLAGE: {
                    Bundle extras = result.getData().getExtras();
                    // A null extras bundle is swapped for an empty one, so the lookup yields null
                    // and takes the failure branch below.
                    Uri imageUri = (Uri) (extras == null ? new Bundle() : extras).get("DATA");
                    if (imageUri == null) {
                        showMessage(Gravity.CENTER, getString(R.string.image_pick_failed));
                        AppServices.getInstance().getLogger().log(TAG, "CutOut::imageUri is null");
                    } else if (imagePath != null && imagePath.trim().endsWith("CAPTURE_IMAGE")) {
                        binding.photoEditorView.getSource().setImageURI(imageUri);
                        imagePath = "";
                    } else {
                        Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        if (imageBitmap == null) {
                            showMessage(Gravity.CENTER, getString(R.string.image_pick_failed));
                            AppServices.getInstance().getLogger().log(TAG, "CutOut::bitmap is null");
                        } else {
                            TaskRunner.getInstance().execute(new ImageProcessTask(PhotoEditorActivity.this, imageBitmap), bitmap -> addImageBitmap(bitmap));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            AppServices.getInstance().getLogger().logError(TAG, "onImageSelected", e);
            showMessage(Gravity.CENTER, getString(R.string.image_pick_failed));
        }
    }

    @Override
    public void onEmojiSelected(String emojiUnicode) {
        binding.photoEditorView.getTzPhotoEditor().addEmoji(emojiUnicode);
    }

    /**
     * Sizes of 10 or less become 10, so 4 gives 10 and 30 stays 30; eraser mode is switched on
     * afterwards with that size.
     */
    @Override
    public void onSizeSelected(int size) {
        if (size > 10) {
            binding.photoEditorView.getTzPhotoEditor().setBrushEraserSize(size);
        } else {
            binding.photoEditorView.getTzPhotoEditor().setBrushEraserSize(10);
        }
        binding.photoEditorView.getTzPhotoEditor().brushEraser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // use it.
        AppServices.getInstance().getThemeManager().applyTheme(PhotoEditorActivity.this);
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // readExtras runs before TAG is assigned below, so its log line uses the TAG value in
        // effect at that point.
        readExtras();

        TAG = "PhotoEditorActivity";

        bindClickListeners();

        // Default brush: opaque black, size 25, freehand brush type; tryApplyShape later changes
        // only the type.
        brushShape = new ShapeBuilder().withShapeColor(0xFF000000).withShapeOpacity(0xFF).withShapeSize(25f).withShapeType(ShapeType.Brush.INSTANCE);

        emojiController = new EmojiPickerDialog();
        emojiController.setListener(PhotoEditorActivity.this);

        {
            // Each of the five panels gets its own vertical wrap-content layout manager and
            // adapter; the toggles refresh an adapter only when its panel opens.
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PhotoEditorActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvColors.setLayoutManager(layoutManager);

            colorAdapter = new ColorPaletteAdapter(this, PhotoEditorActivity.this);
            binding.rvColors.setAdapter(colorAdapter);
        }

        {
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PhotoEditorActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvFonts.setLayoutManager(layoutManager);

            fontAdapter = new FontAdapter(this, PhotoEditorActivity.this);
            binding.rvFonts.setAdapter(fontAdapter);
        }

        {
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PhotoEditorActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvShapes.setLayoutManager(layoutManager);

            shapeAdapter = new ShapeAdapter(this, PhotoEditorActivity.this);
            binding.rvShapes.setAdapter(shapeAdapter);
        }

        {
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PhotoEditorActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvStickers.setLayoutManager(layoutManager);

            stickerAdapter = new StickerAdapter(this, PhotoEditorActivity.this);
            binding.rvStickers.setAdapter(stickerAdapter);
        }

        {
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PhotoEditorActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvFilters.setLayoutManager(layoutManager);

            filterAdapter = new FilterAdapter(this, PhotoEditorActivity.this);
            binding.rvFilters.setAdapter(filterAdapter);
        }

        // The editor's add, remove and view-change callbacks come back to this activity, where
        // they only log.
        binding.photoEditorView.getTzPhotoEditor().setOnPhotoEditorListener(PhotoEditorActivity.this);
        // Both dialogs are built once, and show is called here with the starting brush shape and
        // eraser size.
        brushController = new BrushSettingsDialog(PhotoEditorActivity.this);
        brushController.show(PhotoEditorActivity.this, brushShape);
        eraserController = new EraserSizeDialog(PhotoEditorActivity.this);
        eraserController.show(PhotoEditorActivity.this, (int) binding.photoEditorView.getTzPhotoEditor().getEraserSize());

        // The base picture is chosen by checking in order: no source view (log only), no imagePath
        // (use the intent bitmap), an http URL (Glide), a CAPTURE_IMAGE marker (the base class's
        // permission-gated flow), a content URI, and otherwise a file path.
        if (binding.photoEditorView.getSource() == null) {
            AppServices.getInstance().getLogger().log(TAG, "mPhotoEditorView.getSource() is null");
        } else if (imagePath == null) {
            if (m_ImageBitmap != null) {
                binding.photoEditorView.getSource().setImageBitmap(m_ImageBitmap);
            } else {
                AppServices.getInstance().getLogger().log(TAG, "imageLocalAbsPath is null");
            }

        } else if (imagePath.trim().startsWith("http")) {
            Context context = AppServices.getInstance().getAppFlowHelper().getActiveContext(PhotoEditorActivity.this);
            // Without an active context nothing loads and the source view stays empty.
            if (context != null) {
                Glide.with(context)
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.photoEditorView.getSource());
            }
        } else if (imagePath.trim().endsWith("CAPTURE_IMAGE")) {
            super.requestPermissionThen(3, screenTitle);
        } else {
            Uri imageUri;
            if (imagePath.startsWith("content://")) {
                imageUri = Uri.parse(imagePath);
            } else {
                File imageFile = new File(imagePath);
                imageUri = FileUris.getUri(PhotoEditorActivity.this, imageFile);
            }

            if (imageUri != null) {
                binding.photoEditorView.getSource().setImageURI(imageUri);
            }
        }

        setupToolbar(binding.toolbar, binding.toolbarTitle, null, null);

        // The Activity Result API requires launchers to be registered before the activity is
        // started, which is why all of them are created here in onCreate.
        imagePicker = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult activityResult) {
                        if (activityResult.getResultCode() == RESULT_OK) {
                            Intent intent = activityResult.getData();
                            String backgroundImageUrl = intent.getStringExtra("BUNDLE_KEY_URL");
                            // Only an existing local file is accepted; it also replaces imagePath,
                            // which resolveFileName uses if no name has been cached yet.
                            if (backgroundImageUrl != null && new File(backgroundImageUrl).exists()) {
                                imagePath = backgroundImageUrl;

                                Uri imageUri = FileUris.getUri(PhotoEditorActivity.this, new File(imagePath));
                                if (imageUri != null) {
                                    binding.photoEditorView.getSource().setImageURI(imageUri);
                                }
                            }

                            System.out.println(intent);
                        }
                    }
                }
        );

        stickerPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // As in every launcher here, results other than RESULT_OK are ignored.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    String stickerUrl = data.getStringExtra("BUNDLE_KEY_URL");
                    // Null, empty or blank sticker URLs are logged and dropped.
                    if (stickerUrl == null || stickerUrl.trim().length() == 0) {
                        AppServices.getInstance().getLogger().log(TAG, "stickerUrl is null");
                    } else {
                        // getFullUrl resolves the returned value into a loadable path or URL; a
                        // null result drops the sticker without a message.
                        String stickerAbsPath = AppServices.getInstance().getUtils().getFullUrl(PhotoEditorActivity.this, stickerUrl);

                        if (stickerAbsPath != null) {
                            Context context = AppServices.getInstance().getAppFlowHelper().getActiveContext(PhotoEditorActivity.this);
                            if (context != null) {
                                // The sticker is decoded as a Bitmap and added as an image layer
                                // on top of the picture, not as the source.
                                Glide.with(context)
                                        .asBitmap()
                                        .load(stickerAbsPath)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> t) {
                                                if (bitmap != null) {
                                                    binding.photoEditorView.getTzPhotoEditor().addImage(bitmap);
                                                } else {
                                                    showMessage(Gravity.CENTER, getString(R.string.image_pick_failed));
                                                }
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable errorDrawable) {

                                            }
                                        });
                            }
                        }
                    }
                }
            }
        });

        textPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    TextEditorPayload payload = data.getParcelableExtra("PAYLOAD");

                    // A missing payload or blank text adds or edits nothing.
                    if (payload == null || payload.getText() == null || payload.getText().trim().length() == 0) {
                        return;
                    }

                    TextStyleBuilder styleBuilder = new TextStyleBuilder();
                    // Throughout this handler -1 marks an unset color or size, so the matching
                    // builder call is skipped and the builder keeps its own default.
                    if (payload.getTextColor() != -1) {
                        styleBuilder.withTextColor(payload.getTextColor());
                    }
                    if (payload.isStrikeThrough()) {
                        styleBuilder.withTextFlag(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (payload.isUnderline()) {
                        styleBuilder.withTextFlag(Paint.UNDERLINE_TEXT_FLAG);
                    }
                    if (payload.hasShadow()) {
                        styleBuilder.withTextShadow(1.5f, 8, 8, Color.LTGRAY);
                    }

                    // The two blocks agree: bold and italic together give BOLD_ITALIC, bold alone
                    // gives BOLD, italic alone gives ITALIC, and neither makes no style call.
                    if (payload.isBold()) {
                        if (payload.isItalic()) {
                            styleBuilder.withTextStyle(Typeface.BOLD_ITALIC);
                        } else {
                            styleBuilder.withTextStyle(Typeface.BOLD);
                        }
                    }

                    if (payload.isItalic()) {
                        if (payload.isBold()) {
                            styleBuilder.withTextStyle(Typeface.BOLD_ITALIC);
                        } else {
                            styleBuilder.withTextStyle(Typeface.ITALIC);
                        }
                    }

                    if (payload.getBackgroundColor() != -1) {
                        styleBuilder.withBackgroundColor(payload.getBackgroundColor());
                    }

                    // Date text from the effects menu: the plain form keeps the text color on a
                    // transparent background, replacing any background set above; otherwise the
                    // text gets a TextBorder built from the background and text colors.
                    if (payload.getMode() == 104) {
                        if (payload.isPlain()) {
                            styleBuilder.withTextColor(payload.getTextColor());
                            styleBuilder.withBackgroundColor(getResources().getColor(android.R.color.transparent));
                        } else {
                            TextBorder border = new TextBorder(5f, payload.getBackgroundColor(), 5, payload.getTextColor());
                            styleBuilder.withTextColor(payload.getTextColor());
                            styleBuilder.withTextBorder(border);
                        }
                    }

                    if (payload.getTextSize() != -1) {
                        styleBuilder.withTextSize(payload.getTextSize());
                    }

                    // Without a font name the text is placed at once; with one, placing waits for
                    // the asynchronous font load, and a failed load with a null typeface still
                    // places the text in the default font.
                    if (payload.getFontName() == null || payload.getFontName().trim().length() == 0) {
                        if (payload.isEditMode()) {
                            // Edit mode replaces the text of the static textEditTarget view
                            // instead of adding a new text view.
                            binding.photoEditorView.getTzPhotoEditor().editText(textEditTarget, payload.getText(), styleBuilder);
                        } else {
                            binding.photoEditorView.getTzPhotoEditor().addText(payload.getText(), styleBuilder);

                        }
                    } else {
                        AppServices.getInstance().getAppFlowHelper().loadFont(PhotoEditorActivity.this, payload.getFontName(), new FontQuery.Listener() {
                            @Override
                            public void onResult(boolean completed, Typeface typeface) {
                                if (typeface != null) {
                                    styleBuilder.withTextFont(typeface);
                                }

                                if (payload.isEditMode()) {
                                    binding.photoEditorView.getTzPhotoEditor().editText(textEditTarget, payload.getText(), styleBuilder);
                                } else {
                                    binding.photoEditorView.getTzPhotoEditor().addText(payload.getText(), styleBuilder);
                                }
                            }
                        });
                    }

                }
            }
        });

        // Cutout results go to CutOutResultHandler, which works on this activity's fields.
        cutoutPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CutOutResultHandler(PhotoEditorActivity.this));

        backgroundPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The chosen background replaces only what the source view shows; imagePath and
                // m_ImageBitmap keep their values.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    String backgroundImageUrl = data.getStringExtra("BUNDLE_KEY_URL");
                    if (backgroundImageUrl == null || backgroundImageUrl.trim().length() == 0) {
                        AppServices.getInstance().getLogger().log(TAG, "Chamge BG Image Url is null");
                    } else {
                        String backgroundImageAbsPath = AppServices.getInstance().getUtils().getFullUrl(PhotoEditorActivity.this, backgroundImageUrl);

                        if (backgroundImageAbsPath != null) {
                            Context context = AppServices.getInstance().getAppFlowHelper().getActiveContext(PhotoEditorActivity.this);
                            if (context != null) {
                                Glide.with(context)
                                        .load(backgroundImageAbsPath)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.photoEditorView.getSource());
                            }
                        }
                    }
                }
            }
        });

        getOnBackPressedDispatcher().addCallback(PhotoEditorActivity.this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back first closes an open panel and clears pendingText; only with no
                        // panel open does it show the save-or-exit prompt.
                        if (closePanelIfOpen()) {
                            pendingText = "";
                        } else {
                            askForSaveConfirmationAndExit();
                        }
                    }
                }
        );
    }

    /**
     * Returns true only when the editor view yields a bitmap. Otherwise it picks one response: no
     * network shows the load-failed message; pending edits in the editor cache open the
     * save-or-discard dialog with an empty callback and no message; anything else shows the
     * nothing-to-undo message.
     */
    @Override
    public boolean ensureBitmapLoaded() {
        if (binding.photoEditorView.getBitmap() == null) {
            int messageId;
            if (!AppServices.getInstance().getNetworkHelper().isNetworkAvailable()) {
                messageId = R.string.camera_failed_to_load_image;
            } else if (!binding.photoEditorView.getTzPhotoEditor().isCacheEmpty()) {
                showConfirmDialog(getString(R.string.change_disacrd_text),
                        new ResultCallback() {
                            @Override
                            public void onResult(boolean isChanged, Bitmap bitmap) {

                            }
                        });

                return false;
            } else {
                messageId = R.string.nothing_to_undo;
            }

            showMessage(Gravity.CENTER, getString(messageId));

            return false;
        }

        return true;
    }

    @Override
    public Bitmap getCurrentBitmap(boolean... saveAsFile) {
        return binding.photoEditorView.getBitmap();
    }

    @Override
    public void setSourceBitmap(Bitmap bmp) {
        // A null bitmap is ignored, so the current picture stays.
        if (bmp != null) {
            binding.photoEditorView.getSource().setImageBitmap(bmp);
        }
    }

    /**
     * The base image that a discard restores; replaced after each save.
     */
    Bitmap m_ImageBitmap;
    /**
     * Set by a filter, cleared by a save or a discard; a panel opened while set asks first.
     */
    boolean isChanged = false;
    /**
     * Cleared by the back handler whenever it closes a panel.
     */
    String pendingText = "";

    /**
     * With no focused view there is no window token to hide the keyboard from, so nothing happens.
     */
    void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Saves the edited image, with its added views, as a PNG working file under the name, with the
     * progress shown until the listener hears how it went.
     */
    void saveImage(String fileName, TzPhotoEditorView editorView, PhotoEditor.OnSaveListener listener) {
        // The wrapper listener hides the progress before passing the outcome on to the caller's
        // listener.
        showProgress();
        File file = AppServices.getInstance().getUtils().createImageFile(this, fileName);
        editorView.getTzPhotoEditor().saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                hideProgress();
                listener.onSuccess(imagePath);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                hideProgress();
                listener.onFailure(exception);
            }
        });
    }

    /**
     * Hands the edited image, with its added views, to the listener as one bitmap.
     */
    void exportBitmap(TzPhotoEditorView editorView, OnSaveBitmap listener) {
        editorView.getTzPhotoEditor().saveAsBitmap(listener);
    }

    /**
     * Writes the bitmap as a PNG working file under the name, off the main thread; the listener
     * hides the progress.
     */
    void saveBitmapFile(String fileName, Bitmap bitmap, PhotoEditor.OnSaveListener listener) {
        showProgress();
        File file = AppServices.getInstance().getUtils().createImageFile(this, fileName);
        TaskRunner.getInstance().execute(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality 100 has no effect on PNG, which is lossless; compress returns false when
                // the bitmap could not be written, and the stream is closed either way.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }, saved -> {
            // Boolean.TRUE.equals also counts a null result as a failure.
            if (Boolean.TRUE.equals(saved)) {
                listener.onSuccess(file.getAbsolutePath());
            } else {
                listener.onFailure(new IOException("not saved: " + file));
            }
        });
    }
}
