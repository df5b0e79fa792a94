package com.evdenia.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.greetings.co1;
import com.google.android.greetings.ju1;
import com.google.android.greetings.n8;
import com.google.android.greetings.o3;
import com.google.android.greetings.p8;
import com.google.android.greetings.td;
import com.google.android.greetings.wk2;
import com.google.android.greetings.xp;

public class SettingsActivity extends td {
    o3 binding;
    private final String tag = "SettingsActivity";

    @Override
    public String M() {
        return getString(co1.b2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = o3.c(getLayoutInflater());
        setContentView(binding.b());
        validateIntentExtras();
        f0(binding.p, null, null, null);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.d.setOnClickListener(view -> onContactSupportClick(view));
        binding.n.setOnClickListener(view -> onSupportClick(view));
        binding.h.setOnClickListener(view -> onDisclaimerClick(view));
        binding.l.setOnClickListener(view -> onLogoutClick(view));
        binding.c.setOnClickListener(view -> onAboutClick(view));
        binding.k.setOnClickListener(view -> onClearDataClick(view));
        binding.f.setOnClickListener(view -> onPromotedAppsClick(view));
        binding.m.setOnClickListener(view -> onSimilarAppsClick(view));
        binding.j.setOnClickListener(view -> onMoreAppsClick(view));
        binding.i.setOnClickListener(view -> onShareAppClick(view));
        binding.e.setOnClickListener(view -> onPremiumClick(view));
        binding.g.setOnClickListener(view -> onRestorePurchaseClick(view));

        binding.q.setText("App Version : 2.0.76");
        if (!wk2.g(this))
            binding.e.setVisibility(View.GONE);
        if (n8.f().d().P("17ae5ff8-946d-11eb-ab7d-005056910262") == null)
            binding.i.setVisibility(View.GONE);
        String packageName = n8.f().j().y(this, "PREFKEY_primiumAppPackage");
        if (packageName == null || packageName.length() <= 5) {
            binding.g.setVisibility(View.GONE);
        }else {
            binding.g.setVisibility(View.VISIBLE);
        }

    }

    private void onShareAppClick(View view) {
        ju1.u().I0(this);
    }

    private void onMoreAppsClick(View view) {
        ju1.u().Q(this);
    }

    private void onSimilarAppsClick(View view) {
        ju1.u().S(SettingsActivity.this, p8.SIMILAR);
    }

    private void onPromotedAppsClick(View view) {
        ju1.u().S(SettingsActivity.this, p8.PROMOTED);
    }

    private void onClearDataClick(View view) {
        xp.w2(this,
                getString(co1.E),
                getString(co1.m),
                getString(co1.D), null,
                new ClearDataDialogListener(this));
    }

    private void onAboutClick(View view) {
        ju1.u().h0(SettingsActivity.this);
    }


    private void onContactSupportClick(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(co1.h0) + "Happy Pongal: Greetings,Quotes,Wishes,GIF");
        String appPackageName = n8.f().j().z(this);
        i.putExtra(Intent.EXTRA_TEXT, appPackageName + "\r\n\r\nHi Appmaker,\r\n");

        i.setType("text/html");
        i.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(i, getString(co1.Z1)));
    }

    private void onSupportClick(View view) {
        ju1.u().S0(this);
    }

    private void onPremiumClick(View view) {
        ju1.u().A0(this);
    }

    private void onRestorePurchaseClick(View view) {
        ju1.u().C0(SettingsActivity.this);
    }

    private void onDisclaimerClick(View view) {
        ju1.u().D0(this);
    }

    private void onLogoutClick(View view) {
        n8.f().c().r(this, false);
    }

    public void validateIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            n8.f().g().a(tag, "Bundle is null");
            return;
        }
    }
}
