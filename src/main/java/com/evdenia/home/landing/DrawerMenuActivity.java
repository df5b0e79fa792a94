/*
 * Hosts the main screen behind a splash. After checking the local store, it sets up a navigation
 * drawer and toolbar, asks the ad manager for consent and then loads a banner, and fetches the app
 * record to decide which home fragment to show. The fetch chain runs loadAppConfig, then
 * openAppHome, then optionally openFirstMenu and openFirstSection, and ends in openHomeContent.
 * That last step opens a single section, a single menu or a layout-based home. The callback built
 * in onCreate is passed down to whichever Router method is reached; when it is called with a
 * bundle, it creates and places the fragment. fragmentLoaded links that chain to the splash.
 * currentApp, set in openAppHome, also gates drawer navigation and picks the theme.
 */
package com.evdenia.home.landing;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.splashscreen.SplashScreen;
import androidx.appcompat.app.AppCompatDelegate;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;
import com.google.android.greetings.ActivityDrawerBinding;
import com.google.android.greetings.AppPromotionPageType;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.BoxStoreProvider;
import com.google.android.greetings.ConsentStatusListener;
import com.google.android.greetings.ContentRepository;
import com.google.android.greetings.R;
import com.google.android.greetings.HomeLayoutTypes;
import com.google.android.greetings.Router;
import com.google.android.greetings.SectionType;
import com.google.android.greetings.TaskRunner;
import com.google.android.greetings.Themes;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;

import java.util.List;

public class DrawerMenuActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    ActivityDrawerBinding binding;
    private final String tag = "DrawerMenuActivity";
    Intent launchIntent = null;
    private App currentApp;
    boolean fragmentLoaded = false;

    @Override
    public String getScreenTitle() {
        return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
    }

    @Override
    public void applyTheme() {
        // Theme id 1 is used while currentApp is still null, so the theme follows the app record
        // only when applyTheme runs after openAppHome has set it.
        long themeId = 1L;
        if (currentApp != null) {
            themeId = currentApp.getThemeType();
        }
        int theme = Themes.getThemeRes(Long.valueOf(themeId));
        setTheme(theme);
        // Night mode is forced on for the whole process, whatever theme was chosen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      
        super.onCreate(savedInstanceState);
        /**
         * We check if the box-store instance is null.
         * if so then open Error activity & finish() is called.
         */
        if (BoxStoreProvider.getBoxStore() == null) {
            // The error page opens and the activity finishes before any view is inflated, so no
            // later step of onCreate runs without the store.
            Router.getInstance().openErrorPage(this, 1);
            finish();
            return;
        }
        /*
         * install splash screen
         */
        setupSplashScreen(SplashScreen.installSplashScreen(this));
        /*
         * for using ViewBinding
         */
        binding = ActivityDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //
        AppServices.getInstance().getPreferences().putString(this, "PREFKEY_POPUP_ADS_LASTDISPLAYED_TIME", String.valueOf(System.currentTimeMillis()));
        setSupportActionBar(binding.toolbar);
        //set app name & description:
        int headerCount = binding.navigationView.getHeaderCount();
        if (headerCount > 0) {
            // Only the last header view is filled in. With no header, the name, description and
            // logo are left untouched.
            View headerView = binding.navigationView.getHeaderView(headerCount - 1);
            TextView tvAppName = headerView.findViewById(R.id.appName);
            TextView tvAppDescription = headerView.findViewById(R.id.appDescription);
            tvAppName.setText("Happy Pongal: Greetings,Quotes,Wishes,GIF");
            tvAppDescription.setText("Happy Pongal, Greetings, Quotes, wishes and animated GIF cards");
            ImageView imageViewLogo = headerView.findViewById(R.id.appLogo);
            imageViewLogo.setImageResource(R.drawable.app_logo);
        }
        binding.navigationView.setNavigationItemSelectedListener(this);
        //
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.OPEN_DRAWER, R.string.CLOSE_DRAWER);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        //setup google-ads consent
        AppServices.getInstance().getAdManager().setupConsent(this, new ConsentStatusListener() {
            @Override
            public void onConsentResult(boolean isSuccess) {
                AppServices.getInstance().getLogger().log(tag, "setupGoogleMobileAdsConsent isSuccess=" + isSuccess);
                // The banner loads whether or not consent succeeded. Only on success is the
                // options menu invalidated, so onCreateOptionsMenu runs again and re-evaluates the
                // privacy item.
                loadBannerAd(binding.bannerContainer, binding.adContainer, AdSize.LARGE_BANNER);

                if (isSuccess) {
                    invalidateOptionsMenu();
                }
            }
        });
        //
        loadAppConfig(new TaskRunner.ResultCallback<Bundle>() {
            @Override
            public void onResult(Bundle argumentsBundle) {
                // A missing fragment id arrives as -1 and is passed to the Router unchanged.
                int fragId = argumentsBundle.getInt("BUNDLE_KEY_FRAGMENT_ID", -1);
                Fragment fragment = Router.getInstance().createFragment(DrawerMenuActivity.this, fragId, argumentsBundle);
                AppServices.getInstance().getAppFlowHelper().replaceFragment(DrawerMenuActivity.this, R.id.fragmentContainer, fragment);
                //
                updateMenuVisibility();
                //save isNotFirstLaunch=true
                boolean isNotFirstLaunch = "true".equals(AppServices.getInstance().getPreferences().getString(DrawerMenuActivity.this, "PREFKEY_IS_NOT_FIRST_LAUNCH"));
                // The first-launch flag is written once; on later launches the stored value is
                // already "true" and the write is skipped.
                if (!isNotFirstLaunch) {
                    AppServices.getInstance().getPreferences().putString(DrawerMenuActivity.this, "PREFKEY_IS_NOT_FIRST_LAUNCH", "true");
                }
                // Setting this lets the splash pre-draw listener release the screen. It is reached
                // only if the Router calls this callback.
                fragmentLoaded = true;
            }
        });


        // The background refresh is enqueued only on a fresh start. After a rotation or a state
        // restore, savedInstanceState is non-null and no new work is queued. The intent carries an
        // empty action.
        if (savedInstanceState == null && launchIntent == null) {

            /**
             * Start the background service that refreshes the app data
             */
            launchIntent = new Intent();
            launchIntent.setAction("");
            FirstLaunchDataService.startFirstLaunchWork(this, launchIntent);
        }
    }

    /**
     * A null fetched record falls back to the cached config from AppServices. Whichever record is
     * used is then stored back as the current config.
     */
    private void openAppHome(final TaskRunner.ResultCallback<Bundle> resultCallback, App result, String resKey) {
        //
        currentApp = result;
        if (currentApp == null) {
            currentApp = AppServices.getInstance().getAppConfig();
        }
        // With no app at all (none cached, none fetched) there is no home to show: the
        // connectivity error page offers to start again, and the splash lets go.
        if (currentApp == null) {
            fragmentLoaded = true;
            Router.getInstance().openErrorPage(this, 2);
            finish();
            return;
        }
        AppServices.getInstance().setAppConfig(currentApp);

        // An item count of exactly 1 triggers a menu fetch so that the single menu can be opened
        // directly. Comparing through Integer.valueOf(1).equals sends a null count down the layout
        // path instead of throwing.
        if (currentApp != null && Integer.valueOf(1).equals(currentApp.getItemCount())) {
            //fetch matched-1st-menu
            ContentRepository.getInstance().fetchMenus(this, currentApp.getUuid(), null,
                    (menus, menusResKey) -> openFirstMenu(resultCallback, (List<Menu>) menus, menusResKey));
        } else {
            //open-home by layout:
            openHomeContent(null, null, resultCallback);
        }
    }

    /**
     * Only the first menu is considered. If it holds exactly one item, its sections are fetched;
     * otherwise that menu is opened on its own. A null or empty menu list falls back to the layout
     * home.
     */
    private void openFirstMenu(TaskRunner.ResultCallback<Bundle> resultCallback, List<Menu> menus, String resKey) {
        if (menus != null && menus.size() > 0) {
            Menu firstMenu = menus.get(0);
            if (Integer.valueOf(1).equals(firstMenu.getItemCount())) {
                //get the only 1st-section in this menu:
                ContentRepository.getInstance().fetchSectionsByKeys(DrawerMenuActivity.this, firstMenu.getUuid(), null,
                        (sections, sectionsResKey) -> openFirstSection(menus, resultCallback, (List<Section>) sections, sectionsResKey));
            } else {
                //open-home by layout:
                openHomeContent(firstMenu, null, resultCallback);
            }
        } else {
            //open-home by layout:
            openHomeContent(null, null, resultCallback);
        }
    }

    /**
     * The menus list is carried through so that openHomeContent receives the same first menu
     * alongside the first section.
     */
    private void openFirstSection(List<Menu> menus, TaskRunner.ResultCallback<Bundle> resultCallback, List<Section> sections, String resKey) {
        if (sections != null && sections.size() > 0) {
            openHomeContent(menus.get(0), sections.get(0), resultCallback);
        } else {
            //open-home by layout:
            openHomeContent(null, null, resultCallback);
        }
    }

    private boolean openHomeContent(Menu menu, Section section, TaskRunner.ResultCallback<Bundle> resultCallback) {
        // The single-item check is repeated here, so a menu or section bypasses the layout home
        // only while currentApp still has an item count of 1. With a section it opens that
        // section; with only a menu it opens the menu.
        if (currentApp != null && Integer.valueOf(1).equals(currentApp.getItemCount()) && (menu != null)) {
            if (section != null) {
                return openSection(DrawerMenuActivity.this, section, resultCallback);
            } else {
                return Router.getInstance().openMenu(DrawerMenuActivity.this, menu, resultCallback);
            }
        } else {
            return openHomeByLayoutType(resultCallback);
        }
    }

    /**
     * Opens the given section directly, depending on its type.
     */
    private boolean openSection(BaseActivity context, Section section, TaskRunner.ResultCallback<Bundle> resultCallback) {
        // Dispatches on the numeric section type and returns the chosen Router call's result. For
        // example, a SECTION_STORY id goes to openStoryPage.
        boolean success = true;
        Long sectionType = section.getSectionType();
        if (sectionType.equals(SectionType.SECTION_STATIC_DATA.getId())) {
            return Router.getInstance().openStaticDataSection(context, section, false, resultCallback);
        } else if (sectionType.equals(SectionType.SECTION_SOUNDS.getId()) ||
                sectionType.equals(SectionType.SECTION_AUDIO.getId()) ||
                sectionType.equals(SectionType.SECTION_RINGTONE.getId()) ||
                sectionType.equals(SectionType.SECTION_PDF.getId())
        ) {
            // For the four media types the layout home is opened first and the media file is then
            // opened over it. The method returns openMediaFile's result.
            openHomeByLayoutType(resultCallback);
            return Router.getInstance().openMediaFile(context, null, section, false, resultCallback);
        } else if (sectionType.equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
            return Router.getInstance().openImageGallerySection(context, section, false, resultCallback);
        } else if (sectionType.equals(SectionType.SECTION_STORY.getId())) {
            return Router.getInstance().openStoryPage(context, section, false, resultCallback);
        } else if (sectionType.equals(SectionType.SECTION_WEB_URL.getId())) {
            return Router.getInstance().openWebUrlSection(context, section, false, resultCallback);
        }
        // Section types matched by no branch open the home layout instead.
        openHomeByLayoutType(resultCallback);
        // success is never changed, so unmatched types report true.
        return success;
    }

    /**
     * LAYOUT_101, LAYOUT_1351 and LAYOUT_136 map directly to their fragments. LAYOUT_135 opens
     * openFragment1351 when the item count exceeds 4: a count of 6 gives openFragment1351, while 4
     * or null gives openFragment135. A null type falls through to openFragment101. currentApp must
     * be non-null here, which openAppHome ensures before this chain runs.
     */
    private boolean openHomeByLayoutType(TaskRunner.ResultCallback<Bundle> resultCallback) {
        if (currentApp.getHomeLayoutType() != null) {
            if (currentApp.getHomeLayoutType().equals(HomeLayoutTypes.LAYOUT_101)) {
                return Router.getInstance().openFragment101(this, resultCallback);
            } else if (currentApp.getHomeLayoutType().equals(HomeLayoutTypes.LAYOUT_1351)) {
                return Router.getInstance().openFragment1351(this, resultCallback);
            } else if (currentApp.getHomeLayoutType().equals(HomeLayoutTypes.LAYOUT_136)) {
                return Router.getInstance().openFragment136(this, resultCallback);
            } else if (currentApp.getHomeLayoutType().equals(HomeLayoutTypes.LAYOUT_135)) {
                if (currentApp.getItemCount() != null && currentApp.getItemCount() > 4) {
                    //show-diff-layout ~1-3-5-any
                    return Router.getInstance().openFragment1351(this, resultCallback);
                } else {
                    //show-default-layout 1-3-5
                    return Router.getInstance().openFragment135(this, resultCallback);
                }
            }
        }
        AppServices.getInstance().getLogger().log(tag, "getHomeLayoutType is null so opening default menu list");
        return Router.getInstance().openFragment101(this, resultCallback);
    }

    private void loadAppConfig(final TaskRunner.ResultCallback<Bundle> resultCallback) {
        // The fetch result is cast to App and handed, with the caller's callback, to openAppHome,
        // which starts the home-selection chain.
        ContentRepository.getInstance().fetchApp(this, "YOUR_APP_UUID",
                (result, resKey) -> openAppHome(resultCallback, (App) result, resKey));
    }

    private void setupSplashScreen(SplashScreen splashScreen) {
        View content = findViewById(android.R.id.content);
        // Returning false from onPreDraw cancels each draw pass, so the splash installed in
        // onCreate stays up. Once fragmentLoaded is true, the listener removes itself and drawing
        // proceeds normally.
        content.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Check whether the initial data is ready.
                        if (fragmentLoaded) {
                            // The content is ready; start drawing.
                            content.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        } else {
                            // The content isn't ready; suspend.
                            return false;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does it show the exit
        // dialog instead of finishing.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            AppServices.getInstance().getAppFlowHelper().showExitDialog(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The privacy item is visible only when the ad manager reports that privacy options are
        // required.
        menu.findItem(R.id.actionPrivacy).setVisible(AppServices.getInstance().getAdManager().isPrivacyOptionsRequired());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button goes straight to the superclass back handling, bypassing
            // this class's drawer-and-exit-dialog override.
            super.onBackPressed();
            return true;
        }
        //
        //adding popup-context-menu (the privacy item's; a home's search item opens its field alone)
        View menuItemView = findViewById(item.getItemId());
        // The item's action-bar view serves as the popup anchor. If the item has no view of its
        // own, for example when it sits in the overflow, findViewById returns null and no popup
        // appears.
        if (menuItemView != null && item.getItemId() == R.id.actionPrivacy) {
            PopupMenu popup = new PopupMenu(this, menuItemView);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_menu, popup.getMenu());

            popup.show();

            // The click listener is attached right after show, before any tap on the popup can be
            // handled.
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.privacySettings) {
                        AppServices.getInstance().getAdManager().showPrivacyOptionsForm(DrawerMenuActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError fromConsentInfoError) {
                                if (fromConsentInfoError != null) {
                                    Toast.makeText(DrawerMenuActivity.this, fromConsentInfoError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                // The activity is recreated after the form closes whether or not
                                // an error occurred, so onCreate runs again, including the consent
                                // setup and the banner load.
                                DrawerMenuActivity.this.recreate();
                            }
                        });
                        return true;
                    }
                    return false;
                }
            });
        }
        // Returns the superclass result for every item, including the privacy item whose popup was
        // just shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Until the app record is loaded, drawer selections only close the drawer and return
        // false, so the item is not shown as selected.
        if (currentApp == null) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return false;
        }

        if (item.getItemId() == android.R.id.home) {
            AppServices.getInstance().getAppFlowHelper().showExitDialog(this);
        } else if (item.getItemId() == R.id.navFavourites) {
            Router.getInstance().openFavorites(this);
        } else if (item.getItemId() == R.id.navSettings) {
            Router.getInstance().openSettings(this, null);
        } else if (item.getItemId() == R.id.navRateApp) {
            Router.getInstance().rateApp(this);
        } else if (item.getItemId() == R.id.navShareApp) {
            AppServices.getInstance().getAppFlowHelper().shareApp(this, false);
        } else if (item.getItemId() == R.id.navPromotedApps) {
            Router.getInstance().openAppLinks(this, AppPromotionPageType.PROMOTED);
        } else if (item.getItemId() == R.id.navSimilarApps) {
            Router.getInstance().openAppLinks(this, AppPromotionPageType.SIMILAR);
        } else if (item.getItemId() == R.id.navPremiumApp) {
            Router.getInstance().openPremiumApp(this);
        }

        // Every item, matched or not, closes the drawer and reports true.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Called from the load callback in onCreate once the home fragment has been placed.
     */
    public void updateMenuVisibility() {

        android.view.Menu navMenu = binding.navigationView.getMenu();
        try {
            navMenu.findItem(R.id.navFavourites).setVisible(AppServices.getInstance().getAppFlowHelper().isLikeEnabled());

            String primiumAppPackage = AppServices.getInstance().getPreferences().getString(this, "PREFKEY_primiumAppPackage");
            // The premium entry is shown only for a stored package name longer than five
            // characters. Null, empty, or a four-character value hides it.
            if (primiumAppPackage == null || primiumAppPackage.length() <= 5) {
                navMenu.findItem(R.id.navPremiumApp).setVisible(false);
            } else {
                navMenu.findItem(R.id.navPremiumApp).setVisible(true);
            }
        } catch (Exception ex) {
            AppServices.getInstance().getLogger().log(tag, "Handle visibility of favourit binding.drawer menu: " + ex.getMessage());
        }

        // A separate try keeps the KIDS check running even if the first block threw. When the
        // default tag is KIDS, it hides five entries and overrides the visibility set above.
        try {
            if (AppServices.getInstance().getAppFlowHelper().isDefaultTag("KIDS")) {
                navMenu.findItem(R.id.navPromotedApps).setVisible(false);
                navMenu.findItem(R.id.navSimilarApps).setVisible(false);
                navMenu.findItem(R.id.navPremiumApp).setVisible(false);
                navMenu.findItem(R.id.navSettings).setVisible(false);
                navMenu.findItem(R.id.navFavourites).setVisible(false);
            }

        } catch (Exception ex) {
            AppServices.getInstance().getLogger().log(tag, "Handle visibility of binding.drawer menu app category 'KIDS': " + ex.getMessage());
        }
    }
}
