/*
 * Shows one fragment, picked by the intent's fragment id, under a toolbar. Unless the intent sets
 * BUNDLE_KEY_SHOW_BOTTOM_BANNER to false, it also shows a bottom banner requested at
 * AdSize.LARGE_BANNER. onCreate must call loadExtras before choosing the setupToolbar arguments.
 * It sets the support action bar before loadFragment asks Router for the fragment and puts it in
 * fragmentContainer.
 */
package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.ActivityChildBinding;
import com.google.android.greetings.BaseActivity;

public class SectionsBaseActivity extends BaseActivity {

	private final String tag = SectionsBaseActivity.class.getSimpleName();
	ActivityChildBinding binding;
	/**
	 * Remains false when the intent carries no extras at all, so the banner is then skipped.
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
		// The -1 default means no fragment id was sent, and nothing is created then.
		if (fragmentId != -1) {
			Bundle args;
			if (getIntent() != null && getIntent().getExtras() != null) {
				// The fragment receives the whole extras bundle, including the banner flag.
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
			setupToolbar(binding.toolbar, binding.bannerContainer, binding.adContainer, AdSize.LARGE_BANNER);
		} else {
			setupToolbar(binding.toolbar, null, null, null);
		}

		setSupportActionBar(binding.toolbar);
		loadFragment();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up button in the toolbar is handled as back; other items go to the superclass.
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
