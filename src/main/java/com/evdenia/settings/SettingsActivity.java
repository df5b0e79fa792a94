/*
 * Settings screen in which each row calls a Router or AppServices action: tutorials, promo pages,
 * app lists, rating, sharing, feedback, contact support and clearing data. onCreate binds the
 * layout, checks the extras, sets up the toolbar and then wires the rows. The same wiring step
 * also decides which optional rows show, based on a feature check, a stored menu and a saved
 * preference. Clearing data first goes through a confirmation dialog whose answers
 * ClearDataDialogListener handles.
 */
package com.evdenia.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.greetings.R;
import com.google.android.greetings.Router;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.ActivitySettingsBinding;
import com.google.android.greetings.AppPromotionPageType;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ConfirmDialog;

public class SettingsActivity extends BaseActivity {
    ActivitySettingsBinding binding;
    private final String tag = "SettingsActivity";

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only logs when the intent has no extras; nothing from the bundle is used.
        validateIntentExtras();
        setupToolbar(binding.toolbar, null, null, null);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.contactSupportRow.setOnClickListener(view -> onContactSupportClick(view));
        binding.promoPage6Row.setOnClickListener(view -> onPromoPage6Click(view));
        binding.promoPage5Row.setOnClickListener(view -> onPromoPage5Click(view));
        binding.shareAppRow.setOnClickListener(view -> onShareAppClick(view));
        binding.aboutRow.setOnClickListener(view -> onAboutClick(view));
        binding.clearDataRow.setOnClickListener(view -> onClearDataClick(view));
        binding.promotedAppsRow.setOnClickListener(view -> onPromotedAppsClick(view));
        binding.similarAppsRow.setOnClickListener(view -> onSimilarAppsClick(view));
        binding.rateAppRow.setOnClickListener(view -> onRateAppClick(view));
        binding.quotesEditorTutorialRow.setOnClickListener(view -> onQuotesEditorTutorialClick(view));
        binding.photoEditorTutorialRow.setOnClickListener(view -> onPhotoEditorTutorialClick(view));
        binding.premiumAppRow.setOnClickListener(view -> onPremiumAppClick(view));

        // The version label is a fixed string, not read from package info.
        binding.versionText.setText("App Version : 2.0.76");
        // The photo editor tutorial row is hidden when the utilities report that feature as off
        // for this app.
        if (!AppServices.getInstance().getUtils().isPhotoEditorEnabled(this))
            binding.photoEditorTutorialRow.setVisibility(View.GONE);
        // The quotes editor tutorial is offered only when the database holds the menu with this
        // fixed id; a null lookup hides the row.
        if (AppServices.getInstance().getDatabase().getMenuByUuid("17ae5ff8-946d-11eb-ab7d-005056910262") == null)
            binding.quotesEditorTutorialRow.setVisibility(View.GONE);
        String packageName = AppServices.getInstance().getPreferences().getString(this, "PREFKEY_primiumAppPackage");
        // A stored package name counts only when it is longer than five characters: null, "" or
        // "a.b" (3 characters) hide the row, and "com.example" (11) shows it. Both branches set
        // the visibility, so the layout default never decides.
        if (packageName == null || packageName.length() <= 5) {
            binding.premiumAppRow.setVisibility(View.GONE);
        }else {
            binding.premiumAppRow.setVisibility(View.VISIBLE);
        }

    }

    private void onQuotesEditorTutorialClick(View view) {
        Router.getInstance().showQuotesEditorTutorial(this);
    }

    private void onRateAppClick(View view) {
        Router.getInstance().rateApp(this);
    }

    private void onSimilarAppsClick(View view) {
        Router.getInstance().openAppLinks(SettingsActivity.this, AppPromotionPageType.SIMILAR);
    }

    private void onPromotedAppsClick(View view) {
        Router.getInstance().openAppLinks(SettingsActivity.this, AppPromotionPageType.PROMOTED);
    }

    private void onClearDataClick(View view) {
        // The neutral label is null; the answer goes to ClearDataDialogListener, which keeps this
        // activity for the cache clear and the system call.
        ConfirmDialog.show(this,
                getString(R.string.clear_data_title),
                getString(R.string.clear_data_message),
                getString(R.string.clear_data_confirm), null,
                new ClearDataDialogListener(this));
    }

    /**
     * The About row opens the feedback screen.
     */
    private void onAboutClick(View view) {
        Router.getInstance().openFeedback(SettingsActivity.this);
    }


    private void onContactSupportClick(View view) {
        // Builds a mail: a recipient array, a subject made of a resource prefix plus the fixed app
        // title, and a body that starts with this app's package name and then a greeting line.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_mail_subject) + "Happy Pongal: Greetings,Quotes,Wishes,GIF");
        String appPackageName = AppServices.getInstance().getUtils().getAppPackageName(this);
        intent.putExtra(Intent.EXTRA_TEXT, appPackageName + "\r\n\r\nHi Appmaker,\r\n");

        intent.setType("text/html");
        // With a package set, the chooser lists only activities from that one package; if it is
        // not installed, no target is offered.
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, getString(R.string.mail_chooser_title)));
    }

    private void onPromoPage6Click(View view) {
        Router.getInstance().showPromoPage6(this);
    }

    private void onPhotoEditorTutorialClick(View view) {
        Router.getInstance().showPhotoEditorTutorial(this);
    }

    private void onPremiumAppClick(View view) {
        Router.getInstance().openPremiumApp(SettingsActivity.this);
    }

    private void onPromoPage5Click(View view) {
        Router.getInstance().showPromoPage5(this);
    }

    private void onShareAppClick(View view) {
        AppServices.getInstance().getAppFlowHelper().shareApp(this, false);
    }

    /**
     * Only checks that extras exist; nothing is read from them.
     */
    public void validateIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            AppServices.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
    }
}
