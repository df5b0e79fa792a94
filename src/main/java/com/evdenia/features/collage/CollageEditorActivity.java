/*
 * Builds an image collage inside a preview frame and returns or edits the finished picture. The
 * collage view exists only after the frame's first layout pass with a non-zero height, so every
 * handler that touches it checks for null first. Tapping a cell stores its index and starts image
 * selection. The chosen file goes through the cut-out screen, and the result URI is written into
 * both the view model and the stored cell. A single bottom list switches between layout choices
 * and ratio choices, and ratio picks reach the view through the view model's aspect-ratio
 * observable. Done captures the frame as a bitmap and saves it as a PNG, then either returns its
 * URI or opens the photo editor, and finishes.
 */
package com.evdenia.features.collage;

import com.google.android.greetings.FileUris;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.greetings.CollageLayoutFactory;
import com.google.android.greetings.R;
import com.google.android.greetings.CollageViewModel;
import com.google.android.greetings.ImageSelectorActivity;
import com.google.android.greetings.Router;
import com.google.android.greetings.CutOutHelper;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.CollageView;
import com.google.android.greetings.ColorPickerBinding;
import com.google.android.greetings.ImageLoadCallback;
import com.gerardbradshaw.colorpickerlibrary.views.AbstractColorPickerView;
import com.ortiz.touchview.TouchImageView;
import com.evdenia.base.WrapContentLinearLayoutManager;

import java.io.File;

public class CollageEditorActivity extends ImageSelectorActivity implements View.OnClickListener,
                                                          AbstractColorPickerView.ColorChangedListener {

	/**
	 * Null until the first layout pass creates it, and replaced by the factory's new view on each
	 * layout switch.
	 */
	CollageView collageView;
	/**
	 * Set from the SELECT_COLLAGE extra; decides whether Done returns the URI as a result or opens
	 * the photo editor.
	 */
	private boolean selectCollageMode = false;
	/**
	 * Stays null only when there are no extras; with extras but no title key it becomes an empty
	 * string, which getScreenTitle returns as it is.
	 */
	private String screenTitle = null;
	/**
	 * Registered in onCreate and used by onImageSelected to start the cut-out screen.
	 */
	ActivityResultLauncher<Intent> cutOutLauncher = null;
	ColorPickerBinding binding;
	CollageViewModel collageViewModel;
	RatioAdapter ratioAdapter;
	/**
	 * -1 means no cell is waiting for an image; set on a cell tap and reset only after the image
	 * is placed.
	 */
	int selectedImageIndex = -1;
	/**
	 * Built once from the frame size and the view model's image URIs, then reused for every layout
	 * switch.
	 */
	CollageLayoutFactory collageLayoutFactory;



	/**
	 * With no extras bundle, both fields keep their defaults (null title, not in select mode).
	 */
	public void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			AppServices.getInstance().getLogger().log(TAG, "Bundle is null");
			return;
		}

		screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
		selectCollageMode = bundle.getBoolean("SELECT_COLLAGE", false);
	}

	@Override
	public String getScreenTitle() {
		return screenTitle == null ? getString(R.string.collage_editor_title) : screenTitle;
	}

	@Override
	public void onImageSelected(ActivityResult result, File imageFile,
	                           ImageSelectorActivity.ImageSource source) {
		// Only camera and gallery results are handled, and any exception is logged and swallowed,
		// so a failed pick leaves the collage unchanged.
		try {
			switch (source) {
				case SOURCE_CAMERA:
				case SOURCE_GALLERY:
					if (imageFile == null || !imageFile.exists()) {
						AppServices.getInstance().getLogger().log(TAG,
						                      "easyImage->handleActivityResult->onMediaFilesPicked->imageFiles  is null");
						return;
					}

					Uri imageUri = FileUris.getUri(this, imageFile);
					if (imageUri != null) {
						// A null URI skips the cut-out, and selectedImageIndex stays set for the
						// next pick.
						CutOutHelper.builder().setSource(imageUri).start(this, cutOutLauncher);
					}

					break;
				default:
					break;
			}
		} catch (Exception ex) {
			AppServices.getInstance().getLogger().log(TAG, "Error=" + ex.getMessage());

		}
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) { // on Click Imported Image to change in CollagePane
		// The click effect plays even before the collage exists.
		AppServices.getInstance().getUtils().playClickEffect(v, 2);
		if (collageView == null) return;
		if (v instanceof TouchImageView) {
			// indexOfChild returns -1 when the tapped view is not a direct child, and
			// handleImportedImage later ignores that index.
			selectedImageIndex = collageView.indexOfChild(v);
			requestPermissionThen(3, getString(R.string.select_image));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so the views inflated afterwards use it.
		AppServices.getInstance().getThemeManager().applyTheme(this);
		super.onCreate(savedInstanceState);
		binding = ColorPickerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		readIntentExtras();
		setupToolbar(binding.toolbar, binding.contentLayout, binding.divider, null);
		// Must run after setContentView, because it attaches listeners to the binding's views.
		initViewModel();

		// Registration happens during creation, as AndroidX requires of result launchers before
		// the activity starts.
		cutOutLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				// A cancelled cut-out leaves the cell as it was and keeps selectedImageIndex set.
				if (result.getResultCode() != Activity.RESULT_OK) {
					return;
				}

				try {
					Uri imURI = CutOutHelper.getResultUri(result.getData());
					if (imURI != null) {
						handleImportedImage(imURI);
					} else {
						AppServices.getInstance().getLogger().log(TAG, "CutOut Image Uri is null");
					}

				} catch (Exception ex) {
					AppServices.getInstance().getLogger().logError(TAG, "CutOutActivity onResultActivity error", ex);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both menu resources are inflated into the same menu, so their items appear together.
		getMenuInflater().inflate(R.menu.done_menu, menu);
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_done) { // Done
			// Returns false without capturing when the collage is missing or has empty cells.
			if (collageView == null || collageView.isIncomplete()) {
				showMessage(Gravity.CENTER, getString(R.string.collage_incomplete));
				return false;
			}
			// The progress indicator is hidden on each capture failure path or in finishWithImage.
			showProgress(Gravity.CENTER_VERTICAL);

			AppServices.getInstance()
			           .getUtils()
			           .captureView(this, binding.previewFrame, new ImageLoadCallback<Bitmap>() {
				           @Override
				           public void onSuccess(Bitmap result) {
					           handleBitmap(result);

				           }

				           private void handleBitmap(Bitmap bitmap) {
					           if (bitmap == null) {
						           AppServices.getInstance().getLogger().log(TAG,
						                                 "CollageDoneBtn: Created bitmap from view is null");
						                                 hideProgress();
					           } else {
						           saveBitmapToFile(bitmap);
					           }
				           }

				           @Override
				           public void onError(String imageUri, Throwable t) {
					           AppServices.getInstance().getLogger().logError(TAG, "CollageDoneBtn: capturing the view failed", t);
					           showMessage(Gravity.CENTER, getString(R.string.toast_image_save_error));
					           hideProgress();
				              }
			           });

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Saves as PNG and continues in finishWithImage with the saved file, or with null.
	 */
	private void saveBitmapToFile(Bitmap bitmap) {
		AppServices.getInstance()
		           .getUtils()
		           .saveBitmap(this, bitmap, Bitmap.CompressFormat.PNG, file -> finishWithImage(file));

	}

	private void finishWithImage(File file) {
		// Progress is hidden before the null checks, so the later hideProgress calls only repeat
		// it.
		hideProgress();
		if (file == null) {
			AppServices.getInstance().getLogger().log(TAG, "CollageDoneBtn: created file from bitmap is null");
				hideProgress();
				return;
			}

			Uri imageUri = FileUris.getUri(this, file);
			if (imageUri == null) {
				AppServices.getInstance()
				           .getLogger()
				           .log(TAG, "CollageDoneBtn: created Uri from file is null");
				hideProgress();
				return;
			}

			// Select mode returns the URI under "DATA" with read and write grants so the caller
			// can open it.
			if (selectCollageMode) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent.putExtra("DATA", imageUri);
				setResult(RESULT_OK, intent);
			} else {
				// Otherwise the saved file's absolute path goes to the photo editor; both branches
				// then finish this screen.
				Router.getInstance()
				      .openPhotoEditor(this,
				                       file.getAbsolutePath(),
				                       getScreenTitle(),
				                       false,
				                       true);
			}
			finish();

	}

	/**
	 * The layout listener registered here fires later, so the collage view does not exist yet when
	 * the panel and listeners are set up.
	 */
	private void initViewModel() {
		collageViewModel = new CollageViewModel();
		waitForLayoutThenSetup();
		setupButtonListeners();
		showDefaultPanel();
		bindColorAndBorderControls();

		// Bound to this activity's lifecycle; the raw Observer needs the cast to Float.
		collageViewModel.getAspectRatio().observe(this, new Observer() {
			@Override
			public void onChanged(Object aspectRatio) {
				applyAspectRatio((Float) aspectRatio);
			}
		});
	}

	private void bindColorAndBorderControls() {
		binding.colorPicker.setOnColorSelectedListener(this);
		binding.toggleSwitch.setOnCheckedChangeListener(this::onBorderToggled);
	}

	private void onBorderToggled(CompoundButton button, boolean isChecked) {
		if (collageView != null) {
			collageView.setBorderEnabled(isChecked);
			collageView.setBorderColor(binding.colorPicker.getCurrentColor());
		}
	}

	private void onHidePanelClicked(View view) {
		hidePanel();
	}

	private void onShowRatioClicked(View view) {
		showRatioPanel();
	}

	private void onShowLayoutClicked(View view) {
		showLayoutPanel();
	}

	private void applyAspectRatio(Float ratio) {
		// Skips ratio changes until the frame has a measured height.
		if (binding.previewFrame.getHeight() <= 0) {
			return;
		}
		collageView.setAspectRatio(ratio);

		// Resets swatchFrame to wrap its content after the ratio changes.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
		);
		binding.swatchFrame.setLayoutParams(params);
	}

	private void showDefaultPanel() {
		showLayoutPanel();
	}

	private void setupButtonListeners() {
		// Middle card hides the list, top card shows ratios, bottom card shows layouts.
		binding.middleCard.setOnClickListener(this::onHidePanelClicked);
		binding.topCard.setOnClickListener(this::onShowRatioClicked);
		binding.bottomCard.setOnClickListener(this::onShowLayoutClicked);
	}

	private void waitForLayoutThenSetup() {
		binding.previewFrame.getViewTreeObserver()
		                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			                    @Override
			                    public void onGlobalLayout() {
				                    // Waits for a non-zero height, then builds the factory and the
				                    // default collage once and removes itself so later layout
				                    // passes do not rebuild them.
				                    if (binding.previewFrame.getHeight() > 0) {
					                    createCollageLayout();
					                    addCollageView();
					                    binding.previewFrame.getViewTreeObserver()
					                                        .removeOnGlobalLayoutListener(this);
				                    }
			                    }
		                    });
	}

	/**
	 * The factory keeps the frame size and image URIs as they are at this moment.
	 */
	private void createCollageLayout() {
		collageLayoutFactory = new CollageLayoutFactory(this, null,
		                              binding.previewFrame.getWidth(),
		                              binding.previewFrame.getHeight(), false,
		                              collageViewModel.getImageUris());
	}

	private void addCollageView() {
		// The first collage shown is always the THREE_IMAGE_2 layout.
		collageView = collageLayoutFactory.create(CollageLayoutFactory.CollageLayout.THREE_IMAGE_2);
		if (collageView != null) {
			binding.previewFrame.addView(collageView);
			collageView.setImageClickListener(this);
		}
	}

	private void handleImportedImage(Uri imURI) {
		if (imURI == null || selectedImageIndex == -1) {
			return;
		}

		// The view model is updated before the cell check, so it keeps the URI even when the cell
		// is gone.
		collageViewModel.setImage(imURI, selectedImageIndex);

		// After a switch to a layout with fewer cells, index 2 with only 2 children fails this
		// check and the image is shown in no cell.
		if (collageView.getChildCount() > selectedImageIndex) {
			collageView.setImage(selectedImageIndex, imURI);
			selectedImageIndex = -1;
		} else {
			AppServices.getInstance()
			           .getLogger()
			           .log(TAG, "onImageImported: Selected TouchImageView no longer exists");
		}

	}

	public void l(int i) {

	}

	/**
	 * Picking a colour always turns borders on. setChecked fires onBorderToggled, which applies
	 * the picker's current colour. The picked colour is set afterwards, so it wins.
	 */
	@Override
	public void onColorChanged(int color) {
		// Before the collage exists, colour picks are ignored and the switch is left as it is.
		if (collageView == null) {
			return;
		}
		collageView.setBorderEnabled(true);
		if (!binding.toggleSwitch.isChecked()) {
			binding.toggleSwitch.setChecked(true);
		}

		collageView.setBorderColor(color);
	}

	private void switchCollageLayout(CollageLayoutFactory.CollageLayout collageLayout) {
		collageView = collageLayoutFactory.create(collageLayout);
		if (collageView != null) {
			// Clears the frame so only the new collage view is shown.
			binding.previewFrame.removeAllViews();
			binding.previewFrame.addView(collageView);
			collageView.setImageClickListener(this);
		}
	}

	private void setPanelVisible(Boolean visible) {
		// The list and the palette swap visibility: true shows the list, false shows the palette.
		if (visible) {
			binding.paletteLayout.setVisibility(View.GONE);
			binding.colorList.setVisibility(View.VISIBLE);
		} else {
			binding.paletteLayout.setVisibility(View.VISIBLE);
			binding.colorList.setVisibility(View.GONE);
		}
	}

	private void showRatioPanel() {
		// A new adapter is built from the view model's ratios each time the panel opens.
		ratioAdapter = new RatioAdapter(this, collageViewModel.getRatios());

		ratioAdapter.setListener(new RatioAdapter.OnRatioSelectedListener() {
			@Override
			public void onRatioSelected(float ratio) {
				// The ratio goes only to the view model, and the observer in initViewModel applies
				// it to the view.
				collageViewModel.setAspectRatio(ratio);
			}
		});

		binding.colorList.setAdapter(ratioAdapter);
		binding.colorList.setLayoutManager(new WrapContentLinearLayoutManager(this,
		                                                                      LinearLayoutManager.HORIZONTAL,
		                                                                      false
		));

		setPanelVisible(true);
	}

	private void hidePanel() {
		setPanelVisible(false);
	}

	private void showLayoutPanel() {
		CollageAdapter layoutAdapter = new CollageAdapter(this, collageViewModel.getLayouts());

		layoutAdapter.setListener(new CollageAdapter.OnImageClickListener() {

			@Override
			public void onImageClick(CollageLayoutFactory.CollageLayout layoutType) {
				switchCollageLayout(layoutType);
			}
		});

		// The ratio and layout panels share this RecyclerView, so each call replaces its adapter
		// and layout manager.
		binding.colorList.setAdapter(layoutAdapter);
		WrapContentLinearLayoutManager layoutManager =
				new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.colorList.setLayoutManager(layoutManager);
		setPanelVisible(true);
	}
}
