/*
 * Shows one fragment, created by Router from the intent's fragment id, under a toolbar with the
 * expand navigation icon. Banner and ad containers are passed to setupToolbar. Apart from the
 * fragment id, the intent extras serve only as the fragment's arguments, and loadExtras just logs
 * when they are absent. The class does not override onOptionsItemSelected, so menu and up-button
 * handling are left to the superclass.
 */
package com.evdenia.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.google.android.greetings.R;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.ActivityWithNativeAdsChildBinding;
import com.google.android.greetings.BaseActivity;

public class WithNativeAdsChildActivity extends BaseActivity {

	ActivityWithNativeAdsChildBinding binding;

	@Override
	public String getScreenTitle() {
		return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
	}

	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			AppServices.getInstance().getLogger().log(WithNativeAdsChildActivity.class.getSimpleName(), "Bundle is null");
		}
	}

	public void loadFragment() {
		// With no id extra, -1 is passed to Router.getInstance().createFragment unchanged.
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		Bundle args;
		if (getIntent() != null && getIntent().getExtras() != null) {
			args = getIntent().getExtras();
		} else {
			// When the intent has no extras, an empty Bundle is handed over, so createFragment
			// always receives a non-null Bundle.
			args = new Bundle();
		}
		Fragment fragment = Router.getInstance().createFragment(this, fragmentId, args);
		AppServices.getInstance().getAppFlowHelper().replaceFragment(this, R.id.fragmentContainer, fragment);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityWithNativeAdsChildBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		loadExtras();

		// Banner and ad containers are always passed, with null for the last setupToolbar
		// argument.
		setupToolbar(binding.toolbar, binding.bannerContainer, binding.adContainer, null);

		binding.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.expand, null));
		setSupportActionBar(binding.toolbar);
		loadFragment();
	}
}
