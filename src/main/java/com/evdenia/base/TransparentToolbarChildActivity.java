package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.greetings.dn1;
import com.google.android.greetings.ds1;
import com.google.android.greetings.ju1;
import com.google.android.greetings.n8;
import com.google.android.greetings.td;
import com.google.android.greetings.u3;
import com.google.android.greetings.zm1;

public class TransparentToolbarChildActivity extends td {

	private final String tag = TransparentToolbarChildActivity.class.getSimpleName();
	u3 binding;
	private String screenTitle = null;
	private boolean showBottomBanner;

	@Override
	public String M() {
		return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
	}

	/**
	 * When the intent has no extras, screenTitle stays null and showBottomBanner stays false.
	 */
	public void loadExtras() {
		Bundle b = getIntent().getExtras();
		if (b == null) {
			n8.f().g().a(tag, "Bundle is null");
		} else {
			// This is an empty string when extras exist but lack the title key.
			screenTitle = b.getString("BUNDLE_KEY_SCREEN_TITLE", "");
			showBottomBanner = b.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
		}
	}

	public void loadFragment() {
		// There is no -1 check here, so a missing id still reaches ju1.u().t as -1.
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		Bundle args;
		if (getIntent() != null && getIntent().getExtras() != null) {
			args = getIntent().getExtras();
		} else {
			args = new Bundle();
		}
		Fragment fragment = ju1.u().t(this, fragmentId, args);
		n8.f().c().x(this, dn1.d2, fragment);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = u3.c(getLayoutInflater());
		setContentView(binding.b());

		loadExtras();

		// The banner views are passed on every path, whatever showBottomBanner holds.
		f0(binding.f, binding.b, binding.c, null);

		// The navigation icon is set on the toolbar before the toolbar becomes the support action
		// bar.
		binding.f.setNavigationIcon(ds1.e(getResources(), zm1.a, null));
		setSupportActionBar(binding.f);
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
