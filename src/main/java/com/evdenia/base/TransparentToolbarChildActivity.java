/*
 * Shows one fragment, built by Router from the intent's fragment id, under a toolbar whose
 * navigation icon is the expand drawable. The toolbar is always given the banner and ad
 * containers. onCreate reads the extras, configures and registers the toolbar, then calls
 * loadFragment, which replaces whatever is in fragmentContainer. The up button is treated as back.
 */
package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.greetings.R;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ActivityTransparentToolbarChildBinding;

public class TransparentToolbarChildActivity extends BaseActivity {

	private final String tag = TransparentToolbarChildActivity.class.getSimpleName();
	ActivityTransparentToolbarChildBinding binding;
	private String screenTitle = null;
	private boolean showBottomBanner;

	@Override
	public String getScreenTitle() {
		return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
	}

	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			AppServices.getInstance().getLogger().log(tag, "Bundle is null");
		} else {
			// A missing title extra becomes the empty string; with no extras at all, the field
			// stays null.
			screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE", "");
			showBottomBanner = extras.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
		}
	}

	public void loadFragment() {
		// There is no -1 check here, so a missing id still reaches Router.getInstance().createFragment as -1.
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		Bundle args;
		if (getIntent() != null && getIntent().getExtras() != null) {
			// The fragment receives every intent extra as its arguments; it gets an empty Bundle
			// only when there are none.
			args = getIntent().getExtras();
		} else {
			args = new Bundle();
		}
		Fragment fragment = Router.getInstance().createFragment(this, fragmentId, args);
		AppServices.getInstance().getAppFlowHelper().replaceFragment(this, R.id.fragmentContainer, fragment);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityTransparentToolbarChildBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		loadExtras();

		setupToolbar(binding.toolbar, binding.bannerContainer, binding.adContainer, null);

		// Once the toolbar is the support action bar, a tap on this icon reaches
		// onOptionsItemSelected as android.R.id.home.
		binding.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.expand, null));
		setSupportActionBar(binding.toolbar);
		loadFragment();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
