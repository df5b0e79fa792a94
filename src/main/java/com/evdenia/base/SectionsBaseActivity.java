package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.greetings.dn1;
import com.google.android.greetings.ju1;
import com.google.android.greetings.n8;
import com.google.android.greetings.q2;
import com.google.android.greetings.td;

public class SectionsBaseActivity extends td {

	private final String tag = SectionsBaseActivity.class.getSimpleName();
	q2 binding;
	private boolean showBottomBanner;

	@Override
	public String M() {
		return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
	}

	/**
	 * With no extras, showBottomBanner stays false; true is the default only when extras exist
	 * without the key.
	 */
	public void loadExtras() {
		Bundle b = getIntent().getExtras();
		if (b == null) {
			n8.f().g().a(tag, "Bundle is null");
		} else {
			showBottomBanner = b.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
		}
	}

	public void loadFragment() {
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		// An id of -1 means no fragment was requested, so nothing is attached.
		if (fragmentId != -1) {
			Bundle args;
			if (getIntent() != null && getIntent().getExtras() != null) {
				// The intent extras are handed to the fragment as its arguments.
				args = getIntent().getExtras();
			} else {
				args = new Bundle();
			}
			Fragment fragment = ju1.u().t(this, fragmentId,
					args);
			n8.f().c().x(this, dn1.d2, fragment);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = q2.c(getLayoutInflater());
		setContentView(binding.b());

		// This must come before the banner branch that reads showBottomBanner.
		loadExtras();

		if (showBottomBanner) {
			// Unlike ChildActivity, this asks for AdSize.LARGE_BANNER instead of passing null for
			// the size.
			f0(binding.f, binding.b, binding.c, AdSize.LARGE_BANNER);
		} else {
			f0(binding.f, null, null, null);
		}

		setSupportActionBar(binding.f);
		loadFragment();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts as back.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
