/*
 * Shows one fragment, chosen by the intent's fragment id, below a toolbar with an optional bottom
 * banner. onCreate inflates the layout and calls loadExtras to set showBottomBanner. It then
 * configures the toolbar and banner containers through setupToolbar and makes the toolbar the
 * action bar. Only after that does it call loadFragment, which creates the fragment through Router
 * and places it in fragmentContainer.
 */
package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.ActivityChildBinding;
import com.google.android.greetings.BaseActivity;

public class ChildActivity extends BaseActivity {

	private final String tag = ChildActivity.class.getSimpleName();
	ActivityChildBinding binding;
	
	/**
	 * False unless loadExtras finds extras; if there are extras but no flag, it becomes true.
	 */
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
			showBottomBanner = extras.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
		}
	}

	public void loadFragment() {
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		// With no fragment id extra, the default -1 skips creation and the container stays empty.
		if (fragmentId != -1) {
			Bundle args;
			if (getIntent() != null && getIntent().getExtras() != null) {
				// The full extras bundle, fragment id and banner flag included, becomes the
				// fragment's arguments.
				args = getIntent().getExtras();
			} else {
				args = new Bundle();
			}
			Fragment fragment = Router.getInstance().createFragment(this, fragmentId,
					args);
			AppServices.getInstance().getAppFlowHelper().replaceFragment(this, R.id.fragmentContainer, fragment);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityChildBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		loadExtras();

		if (showBottomBanner) {
			setupToolbar(binding.toolbar, binding.bannerContainer, binding.adContainer, null);
		} else {
			setupToolbar(binding.toolbar, null, null, null);
		}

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
