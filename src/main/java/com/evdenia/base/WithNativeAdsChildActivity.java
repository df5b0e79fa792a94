package com.evdenia.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.greetings.dn1;
import com.google.android.greetings.ds1;
import com.google.android.greetings.ju1;
import com.google.android.greetings.n8;
import com.google.android.greetings.t3;
import com.google.android.greetings.td;
import com.google.android.greetings.zm1;

public class WithNativeAdsChildActivity extends td {

	t3 binding;

	@Override
	public String M() {
		return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
	}

	/**
	 * This reads no values and only logs when the intent carries no extras.
	 */
	public void loadExtras() {
		Bundle b = getIntent().getExtras();
		if (b == null) {
			n8.f().g().a(WithNativeAdsChildActivity.class.getSimpleName(), "Bundle is null");
		}
	}

	public void loadFragment() {
		// With no id extra, -1 is passed to ju1.u().t unchanged.
		int fragmentId = getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
		Bundle args;
		if (getIntent() != null && getIntent().getExtras() != null) {
			args = getIntent().getExtras();
		} else {
			args = new Bundle();
		}
		// All intent extras, or an empty Bundle, become the fragment's arguments.
		Fragment fragment = ju1.u().t(this, fragmentId, args);
		n8.f().c().x(this, dn1.d2, fragment);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = t3.c(getLayoutInflater());
		setContentView(binding.b());

		loadExtras();

		// The banner views are always passed; this class has no flag to hide them.
		f0(binding.f, binding.b, binding.c, null);

		binding.f.setNavigationIcon(ds1.e(getResources(), zm1.a, null));
		setSupportActionBar(binding.f);
		loadFragment();
	}
}
