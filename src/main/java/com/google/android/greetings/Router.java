/*
 * Turns the app's content model of menus, sections and their items into screens. Section methods
 * branch on section type and server item count. A section with exactly one item reads that item
 * from the local database through TaskRunner, fetches it from ContentRepository when the cache is
 * stale or empty, and opens its detail; other counts open a list. Most detail screens wait on
 * AdManager.showInterstitial, and editor and gallery screens need storage permission, calling the
 * same method again once it is granted. Every caller reaches one shared instance through
 * getInstance.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdenia.base.ChildActivity;
import com.evdenia.base.ErrorActivity;
import com.evdenia.base.SectionsBaseActivity;
import com.evdenia.base.TransparentToolbarChildActivity;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.models.ShareActivityPayloadDto;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;
import com.evdenia.dtos.models.WebUrlType;
import com.evdenia.features.collage.CollageEditorActivity;
import com.evdenia.features.texteditor.QuotesEditorActivity;
import com.evdenia.features.texteditor.TextEditorActivity;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.evdenia.sections.photoeditor.editor.PhotoEditorActivity;
import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.evdenia.sections.photoeditor.editor.quotes.QuoteSelectionActivity;
import com.evdenia.sections.photoeditor.editor.stickers.StickerActivity;
import com.evdenia.sections.photoframe.PhotoFrameActivity;
import com.evdenia.sections.video.VideoPlayerActivity;
import com.evdenia.sections.weburl.details.FullScreenBrowserLandscapeActivity;
import com.evdenia.sections.weburl.details.FullScreenBrowserPortraitActivity;
import com.evdenia.settings.FeedbackActivity;
import com.evdenia.settings.SettingsActivity;
import com.evdenia.widget.ShareContentActivity;
import com.evdenia.widget.localgallery.LocalGalleryDetailActivity;
import com.evdenia.widget.localgallery.LocalGalleryGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Central navigation for the app. Most open methods build a Bundle whose BUNDLE_KEY_FRAGMENT_ID
 * must match a case in createFragment. They then either hand that bundle to a supplied
 * ResultCallback or start a host activity with it. When BUNDLE_KEY_IS_FAV_SECTION is true the
 * intent goes through activity.activityLauncher; otherwise it goes through startActivity. Methods
 * that show an interstitial navigate inside onGateOpen whatever adLoadError reports.
 */
public class Router {
    /**
     * Shared instance, created on the first getInstance call and kept afterwards.
     */
    private static Router instance;
    private final String tag = "Router";

    public Router() {
    }

    /**
     * Adds a dialog fragment tagged with its simple class name and returns true only when the
     * commit was issued. It refuses a fragment that is already added, visible or being removed. It
     * also refuses when the manager has saved its state or the activity is finishing, destroyed or
     * changing configuration, because a commit after state is saved throws, and a commit to a
     * dying host is lost.
     */
    public static boolean addFragment(BaseActivity activity, DialogFragment fragment) {
        if (fragment != null && !fragment.isAdded() && !fragment.isVisible() && !fragment.isRemoving()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null && !fm.isStateSaved() && !activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()) {
                // commit() is asynchronous, so the fragment attaches on a later main-thread pass
                // rather than before this returns.
                fm.beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Work step of the one-item media load in openMediaFile. It returns null when the database
     * flags an update for key "section_<uuid>", so stale cached files are not used. The result
     * step treats null like an empty list and fetches from the repository instead.
     */
    private static List loadMediaFiles(Section section) {
        return AppServices.getInstance().getDatabase().isUpdateAvailable("section_" + section.getUuid()) ? null : AppServices.getInstance().getDatabase().getMediaFilesBySection(section.getUuid());
    }

    /**
     * Repository callback for a one-item media section: it opens the first returned file. A null
     * or empty list opens nothing, and error is not read.
     */
    private void handleMediaLoaded(BaseActivity activity, Section section, boolean isFav, TaskRunner.ResultCallback callback, List items, String error) {
        if (items != null && items.size() > 0) {
            this.openMediaFile(activity, (MediaFile) items.get(0), section, isFav, callback);
        }
    }

    /**
     * Result step of the one-item media load. A null list (stale cache) or an empty one starts
     * fetchSectionItems, whose result goes to handleMediaLoaded; otherwise the first cached file
     * opens with the caller's ResultCallback.
     */
    private void openFirstMedia(BaseActivity activity, Section section, boolean isFav, TaskRunner.ResultCallback callback, List items) {
        if (items == null || items.size() == 0) {
            ContentRepository.getInstance().fetchSectionItems(activity, section.getUuid(), null, (loaded, err) -> this.handleMediaLoaded(activity, section, isFav, callback, (List) loaded, err));
        } else if (items.size() > 0) {
            this.openMediaFile(activity, (MediaFile) items.get(0), section, isFav, callback);
        }
    }

    /**
     * Asks the database for sections of the static-data type, with no staleness check;
     * openFavorites uses it when liked static data is the only favorite category.
     */
    private static List loadStaticData() {
        return AppServices.getInstance().getDatabase().getSectionsByType(SectionType.SECTION_STATIC_DATA.getId());
    }

    /**
     * Picks the screen from how many static-data sections exist. Three sections open the favorites
     * overview through openDefaultPage, one opens that section's favorite detail through
     * openSectionDetail, and a null or empty list opens nothing.
     */
    private void routeSectionList(BaseActivity activity, List sections) {
        if (sections != null && sections.size() > 0) {
            if (sections.size() > 1) {
                this.openDefaultPage(activity);
            } else {
                this.openSectionDetail(activity, (Section) sections.get(0));
            }
        }
    }

    /**
     * Null when the section is flagged for update, otherwise its cached quotes; same staleness
     * rule as loadMediaFiles.
     */
    private static List loadQuotes(Section section) {
        return AppServices.getInstance().getDatabase().isUpdateAvailable("section_" + section.getUuid()) ? null : AppServices.getInstance().getDatabase().getQuotesBySection(section.getUuid());
    }

    /**
     * Repository callback: opens the first fetched quote; a null or empty result opens nothing.
     */
    private void onQuoteSelected(BaseActivity activity, Section section, boolean isFav, List quotes, String error) {
        if (quotes != null && quotes.size() > 0) {
            this.openQuoteDetail(activity, (Quote) quotes.get(0), section, isFav);
        }
    }

    /**
     * Result step for a quote section whose item count is 1. A null or empty cache goes to
     * fetchQuotes, and onQuoteSelected handles that result.
     */
    private void handleQuotesLoaded(BaseActivity activity, Section section, boolean isFav, List quotes) {
        if (quotes == null || quotes.size() == 0) {
            ContentRepository.getInstance().fetchQuotes(activity, section.getUuid(), null, (loaded, err) -> this.onQuoteSelected(activity, section, isFav, (List) loaded, err));
            return;
        }
        // The section reported one item, so any other list size is logged with the actual size,
        // but the first quote still opens. Example: 3 cached quotes log size=3 and open quotes[0].
        if (quotes.size() != 1) {
            AppServices.getInstance().getLogger().logError("Router", "[88]Section [" + section.getUuid() + "] item count is 1 but items array size=" + quotes.size(), null);
        }
        if (quotes.size() > 0) {
            this.openQuoteDetail(activity, (Quote) quotes.get(0), section, isFav);
        }
    }

    /**
     * Same staleness rule as loadMediaFiles, for stories.
     */
    private static List loadStories(Section section) {
        return AppServices.getInstance().getDatabase().isUpdateAvailable("section_" + section.getUuid()) ? null : AppServices.getInstance().getDatabase().getStoriesBySection(section.getUuid());
    }

    /**
     * Repository callback: opens the first story with the original ResultCallback, so a caller
     * that supplied one still receives the bundle rather than seeing an activity start.
     */
    private void handleStoryLoaded(BaseActivity activity, Section section, TaskRunner.ResultCallback callback, List stories, String error) {
        if (stories != null && stories.size() > 0) {
            this.openStory(activity, (Story) stories.get(0), section, callback);
        }
    }

    /**
     * Null or empty falls back to a repository fetch. Otherwise the first cached story opens with no
     * size check, unlike the quote and HTML page paths.
     */
    private void openStoryOrLoad(BaseActivity activity, Section section, TaskRunner.ResultCallback callback, List stories) {
        if (stories == null || stories.size() == 0) {
            ContentRepository.getInstance().fetchStories(activity, section.getUuid(), null, (loaded, err) -> this.handleStoryLoaded(activity, section, callback, (List) loaded, err));
            return;
        }
        if (stories.size() > 0) {
            this.openStory(activity, (Story) stories.get(0), section, callback);
        }
    }

    /**
     * Same staleness rule as loadMediaFiles, for web URLs.
     */
    private static List loadWebUrls(Section section) {
        return AppServices.getInstance().getDatabase().isUpdateAvailable("section_" + section.getUuid()) ? null : AppServices.getInstance().getDatabase().getWebUrlsBySection(section.getUuid());
    }

    /**
     * Repository callback: the first fetched WebUrl is routed by its type through openWebUrl.
     */
    private void onWebUrlSelected(BaseActivity activity, Section section, boolean isFav, TaskRunner.ResultCallback callback, List urls, String error) {
        if (urls != null && urls.size() > 0) {
            this.openWebUrl(activity, (WebUrl) urls.get(0), section, isFav, callback);
        }
    }

    /**
     * Result step for a one-item web URL section. Cached entries skip the size check and log, so
     * entry 0 opens whatever the list length.
     */
    private void handleWebUrlsLoaded(BaseActivity activity, Section section, boolean isFav, TaskRunner.ResultCallback callback, List urls) {
        if (urls == null || urls.size() == 0) {
            ContentRepository.getInstance().fetchWebUrls(activity, section.getUuid(), null, (loaded, err) -> this.onWebUrlSelected(activity, section, isFav, callback, (List) loaded, err));
            return;
        }
        this.openWebUrl(activity, (WebUrl) urls.get(0), section, isFav, callback);
    }

    /**
     * Hands a URL to whichever app resolves ACTION_VIEW. The bundle is copied into the intent
     * extras, so the section data from openWebUrl goes along with it.
     */
    private void openUrlInBrowser(BaseActivity activity, Bundle bundle, String url) {
        // A null bundle is replaced so that the extras copy and the favorite-flag read below need
        // no null checks.
        if (bundle == null) {
            bundle = new Bundle();
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // The grant flags only matter when the data is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtras(bundle);

        // resolveActivity returns null when no installed app handles the URL. Starting such an
        // intent would throw ActivityNotFoundException, so a message is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        } else {
            activity.showMessage("Content not supported on your device.");
        }
    }

    /**
     * After the interstitial, opens FullScreenBrowserLandscapeActivity with the caller's bundle.
     * That bundle already holds the section, favorite flag, title and WebUrl from openWebUrl, and
     * no fragment ID is added.
     */
    private void openFullScreenLandscape(BaseActivity activity, Bundle bundle) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Intent intent = new Intent(activity, FullScreenBrowserLandscapeActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Portrait counterpart of openFullScreenLandscape; the two differ only in the target activity.
     */
    private void openFullScreenPortrait(BaseActivity activity, Bundle bundle) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Intent intent = new Intent(activity, FullScreenBrowserPortraitActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the shared Router on the first call and returns that same object afterwards; the
     * public constructor still lets callers build separate instances.
     */
    public static Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    /**
     * Callback for a one-item menu from openMenuItem: it opens the first fetched section through
     * openSection and passes the menu's ResultCallback on.
     */
    private void handleMenuSectionsLoaded(BaseActivity activity, TaskRunner.ResultCallback callback, List sections, String error) {
        if (sections != null && sections.size() > 0) {
            this.openSection(activity, (Section) sections.get(0), callback);
        }
    }

    /**
     * Same staleness rule as loadMediaFiles, for HTML template pages.
     */
    private static List loadHtmlPages(Section section) {
        return AppServices.getInstance().getDatabase().isUpdateAvailable("section_" + section.getUuid()) ? null : AppServices.getInstance().getDatabase().getHtmlTemplatePagesBySection(section.getUuid());
    }

    /**
     * Repository callback: opens the first fetched page, and a null or empty result opens nothing.
     */
    private void handleHtmlPageLoaded(BaseActivity activity, Section section, boolean isFav, List items, String error) {
        if (items != null && items.size() > 0) {
            this.openHtmlPage(activity, (HtmlTemplatePage) items.get(0), section, isFav);
        }
    }

    /**
     * Result step for a one-item HTML template section, built the same way as handleQuotesLoaded:
     * a null or empty cache is fetched, and a cached list opens page 0.
     */
    private void openHtmlPageSection(BaseActivity activity, Section section, boolean isFav, List pages) {
        if (pages == null || pages.size() == 0) {
            ContentRepository.getInstance().fetchHtmlTemplatePages(activity, section.getUuid(), null, (loaded, err) -> this.handleHtmlPageLoaded(activity, section, isFav, (List) loaded, err));
            return;
        }
        // A count other than the expected one is only logged, with the actual size; page 0 still
        // opens below.
        if (pages.size() != 1) {
            AppServices.getInstance().getLogger().logError("Router", "[87]Section [" + section.getUuid() + "] item count is 1 but items array size=" + pages.size(), null);
        }
        if (pages.size() > 0) {
            this.openHtmlPage(activity, (HtmlTemplatePage) pages.get(0), section, isFav);
        }
    }

    /**
     * Builds the tutorial video URL with getFullUrl from a fixed file name and shows it in the
     * in-app web page screen, fragment 118 (WebPageFragment).
     */
    public void showPhotoEditorTutorial(BaseActivity activity) {
        String url = AppServices.getInstance().getUtils().getFullUrl(activity, "Toolsfairy_Mobile_Apps_Photo_Editor_Tutorial.mp4");
        this.openWebPageWithBundle(activity, null, activity.getString(R.string.photo_editor_tutorial), url);
    }

    /**
     * Expands both the frame URL and the background URL through getFullUrl before
     * PhotoFrameActivity starts. It returns true, and openMediaFile passes that back to its
     * caller.
     */
    public boolean openPhotoFrame(BaseActivity activity, String url, String bgUrl, String title) {
        final String updatedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, url);
        final String bgImageUrl = AppServices.getInstance().getUtils().getFullUrl(activity, bgUrl);
        Intent intent = new Intent(activity, PhotoFrameActivity.class);
        intent.putExtra("BUNDLE_KEY_URL", updatedUrl);
        intent.putExtra("BUNDLE_KEY_BG_URL", bgImageUrl);
        intent.putExtra("BUNDLE_KEY_SCREEN_TITLE", title);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Reads the target package name from preferences. A null value, or one that is blank after
     * trim, opens nothing; otherwise the store listing for that package opens through
     * openPlayStore.
     */
    public void openPremiumApp(Context context) {
        String pkg = AppServices.getInstance().getPreferences().getString(context, "PREFKEY_primiumAppPackage");
        if (pkg != null && pkg.trim().length() > 0) {
            getInstance().openPlayStore(context, pkg);
        }

    }

    /**
     * Fetches config entry "5" and, when the fetch succeeds, treats the value as a URL and shows
     * it in the in-app web page screen under the promo title. A failed fetch shows nothing.
     */
    public void showPromoPage5(BaseActivity activity) {
        AppServices.getInstance().getConfigFetcher().fetch("5", new FetchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(boolean result, Object value, String url, ResponseInfo info) {
                // The fetched value is cast to String, so the entry must hold text; any other type
                // throws ClassCastException here.
                handleResult(result, (String) value, url, info);
            }

            public void handleResult(boolean result, String text, String url, ResponseInfo info) {
                if (result) {
                    Router.this.openWebPageWithBundle(activity, null, activity.getString(R.string.promo_page_5_title), text);
                }

            }
        });
    }

    /**
     * After the interstitial, opens ChildActivity with fragment 109 (QuoteDetailFragment) for one
     * quote, titled by the section rather than the quote. The bundle is built inside onGateOpen,
     * so nothing is prepared until the gate releases.
     */
    public void openQuoteDetail(BaseActivity activity, Quote quote, Section section, boolean isFavSection) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_QUOTE", quote);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 109);
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Entry point for a quote section. A section whose item count is exactly 1 skips the list and
     * opens that quote, loading it through loadQuotes and handleQuotesLoaded. Any other count,
     * including 0, opens the quote list, fragment 108 (QuoteListFragment). There is no
     * ResultCallback here, so the list path always starts ChildActivity.
     */
    public void openQuoteSection(BaseActivity activity, Section section, boolean isFavSection) {
        if (section.getItemCount() == 1L) {
            TaskRunner.getInstance().execute(() -> {
                return Router.this.loadQuotes(section);
            }, (result) -> {
                this.handleQuotesLoaded(activity, section, isFavSection, result);
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 108);
            Intent intent = new Intent(activity, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens QuoteSelectionActivity through the caller's launcher, so the chosen quote comes back
     * as that launcher's result; the launcher must be non-null.
     */
    public void pickQuote(BaseActivity activity, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(activity, QuoteSelectionActivity.class);
        intent.putExtra("SCREEN_TITLE", "Select Quote");
        activityResultLauncher.launch(intent);
    }

    /**
     * Needs storage permission. A non-null payload whose
     * mode is not 101 opens the editor at once. A null payload or mode 101 goes through the
     * interstitial first, and a null payload becomes a new TextEditorPayload. The launcher must be
     * non-null on both paths.
     */
    public void openQuoteEditor(BaseActivity activity, String title, TextEditorPayload payload, ActivityResultLauncher<Intent> activityResultLauncher) {
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            if (payload != null && payload.getMode() != 101) {
                String finalTitle = title;
                // A null title falls back to the default editor title, and the interstitial path
                // below applies the same fallback.
                if (title == null) {
                    finalTitle = activity.getResources().getString(R.string.text_editor_default_title);
                }

                Intent intent = new Intent(activity, QuotesEditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", finalTitle);
                bundle.putParcelable("PAYLOAD", payload);
                intent.putExtras(bundle);
                activityResultLauncher.launch(intent);
            } else {
                // The title is copied into an effectively final local so that the anonymous
                // callback can capture it; the null fallback is then applied inside onGateOpen.
                String finalTitle = title;
                AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
                    @Override
                    public void onGateOpen(boolean adLoadError) {
                        Intent intent = new Intent(activity, QuotesEditorActivity.class);
                        Bundle bundle = new Bundle();
                        String quoteTitle = finalTitle;
                        if (quoteTitle == null) {
                            quoteTitle = activity.getResources().getString(R.string.text_editor_default_title);
                        }

                        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", quoteTitle);
                        // A fresh TextEditorPayload is created only when the caller passed null; a
                        // mode-101 payload is passed through unchanged.
                        TextEditorPayload quotePayload = payload == null ? new TextEditorPayload() : payload;
                        bundle.putParcelable("PAYLOAD", quotePayload);
                        intent.putExtras(bundle);
                        activityResultLauncher.launch(intent);
                    }
                });
            }
        } else {
            // Request code 102 is shared by every permission request in this class. On a grant the
            // whole method runs again, so the permission check repeats before the editor opens; a
            // denial opens nothing.
            activity.requestPermission(activity, 102, activity.getResources().getString(R.string.editor_permission_message), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted, int requestCode) {
                    if (granted) {
                        Router.this.openQuoteEditor(activity, title, payload, activityResultLauncher);
                    }

                }
            });
        }

    }

    /**
     * Same as showPhotoEditorTutorial, with the quotes editor video name and title.
     */
    public void showQuotesEditorTutorial(BaseActivity activity) {
        String url = AppServices.getInstance().getUtils().getFullUrl(activity, "Toolsfairy_Mobile_Apps_Quotes_Editor_Tutorial.mp4");
        this.openWebPageWithBundle(activity, null, activity.getString(R.string.quotes_editor_tutorial), url);
    }

    /**
     * Delegates to RingtoneRouteCallback, which downloads the file once the interstitial is done.
     * The arguments are passed in the order (fileSize, fileWebUrl, logoWebUrl, title) to match
     * that constructor's url-before-thumbUrl order. It returns true before the download has even
     * started.
     */
    public boolean openRingtone(BaseActivity activity, Long fileSize, String logoWebUrl, String fileWebUrl, String title) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new RingtoneRouteCallback(this, activity, fileSize, fileWebUrl, logoWebUrl, title));
        return true;
    }

    /**
     * Section list for a menu, fragment 105 (SectionListFragment), hosted by SectionsBaseActivity
     * rather than ChildActivity. It returns false when a callback takes the bundle and true when
     * an activity starts. The bundle never sets the favorite flag, so the check below reads the
     * false default and startActivity runs.
     */
    public boolean openMenu(BaseActivity activity, Menu menu, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 105);
        bundle.putParcelable("BUNDLE_KEY_CURRENT_MENU", menu);
        if (callback != null) {
            callback.onResult(bundle);
            return false;
        } else {
            Intent intent = new Intent(activity, SectionsBaseActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }

            return true;
        }
    }

    /**
     * Passes the payload straight to ShareContentActivity under key PAYLOAD, with no ad gate or
     * permission check.
     */
    public void shareContent(BaseActivity activity, ShareActivityPayloadDto payload) {
        Intent intent = new Intent(activity, ShareContentActivity.class);
        intent.putExtra("PAYLOAD", payload);
        activity.startActivity(intent);
    }

    /**
     * Shows the interstitial, then downloads the full URL of fileWebUrl through Utils.downloadFile
     * with fileSize passed along; the download callback opens SoundPlayerActivity. It returns true
     * at once, before any download result.
     */
    public boolean openSound(BaseActivity activity, Long fileSize, String fileWebUrl, String logoWebUrl, String title, List sliderImages) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                AppServices.getInstance().getUtils().downloadFile(activity, fileSize, AppServices.getInstance().getUtils().getFullUrl(activity, fileWebUrl), new FileLoadCallback() {
                    @Override
                    public void onError(String errorMessage, Throwable throwable) {
                        // A failed download logs the throwable and shows a centered
                        // download_failed message; errorMessage itself is not displayed.
                        AppServices.getInstance().getLogger().logError("Router", "[89]Error::openAudioActivity", throwable);
                        activity.showMessage(Gravity.CENTER, activity.getString(R.string.download_failed));
                    }

                    public void handleFile(File file) {
                        // A null, missing, unreadable or zero-length file shows file_not_readable
                        // instead of opening the player.
                        if (file != null && file.exists() && file.canRead() && file.length() > 0L) {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(activity, SoundPlayerActivity.class);
                            SoundPlayerPayloadDto payloadDto = new SoundPlayerPayloadDto();
                            payloadDto.setTitle(title);
                            payloadDto.setFileSize(fileSize);
                            payloadDto.setFileWebUrl(fileWebUrl);
                            payloadDto.setLogoWebUrl(logoWebUrl);
                            // The payload carries the local absolute path together with the
                            // original web URLs and size.
                            payloadDto.setFilePath(file.getAbsolutePath());
                            // Slider images are set only for a non-empty list; for null or empty
                            // the payload keeps its own default.
                            if (sliderImages != null && sliderImages.size() > 0) {
                                payloadDto.setSliderImages(sliderImages);
                            }

                            bundle.putParcelable("PAYLOAD", payloadDto);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            activity.showMessage(Gravity.CENTER, activity.getString(R.string.file_not_readable));
                        }

                    }

                    @Override
                    public void onSuccess(Object result) {
                        this.handleFile((File) result);
                    }
                });
            }
        });
        return true;
    }

    /**
     * After the interstitial, opens fragment 132 (StaticDataDetailFragment), titled by the item
     * rather than the section.
     */
    public void openStaticDataDetail(BaseActivity activity, StaticData staticData, Section section, boolean isFavSection) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", staticData.getTitle());
                bundle.putParcelable("BUNDLE_KEY_SELECTED_ITEM", staticData);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 132);
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the menu as the current one before routing, so it is saved even when the target is a
     * built-in tool. Fixed menu UUIDs go to favorites, the collage editor, a text editor with a
     * mode-101 payload, the local gallery and settings. Any other menu routes by its item count.
     */
    public void openMenuItem(BaseActivity activity, Menu menu, TaskRunner.ResultCallback callback) {
        AppServices.getInstance().getDatabase().saveCurrentMenu(menu);
        // equals is called on the menu's UUID, so it must be non-null.
        if (menu.getUuid().equals("614e97fa-78f9-4608-9315-c3c6947f4aa4")) {
            getInstance().openFavorites(activity);
        } else if (menu.getUuid().equals("14446a04-946c-11eb-ab7d-005056910262")) {
            getInstance().openCollageEditor(activity, false);
        } else if (menu.getUuid().equals("17ae5ff8-946d-11eb-ab7d-005056910262")) {
            TextEditorPayload payloadDto = new TextEditorPayload();
            payloadDto.setMode(101);
            getInstance().openTextEditor(activity, menu.getTitle(), payloadDto, activity.activityLauncher);
        } else if (menu.getUuid().equals("58d86286-9471-11eb-ab7d-005056910262")) {
            getInstance().openLocalGallery(activity);
        } else if (menu.getUuid().equals("3b905a58-9f48-11ed-a8fc-0242ac120002")) {
            // A null launcher makes openSettings use startActivity, so no result comes back.
            openSettings(activity, null);
        } else if (menu.getItemCount() == 1) {
            ContentRepository.getInstance().fetchSectionsByKeys(activity, menu.getUuid(), null, (loaded, err) -> this.handleMenuSectionsLoaded(activity, callback, (List) loaded, err));
        } else {
            getInstance().openMenu(activity, menu, callback);
        }

    }

    /**
     * Static data always opens as a list, fragment 131 (StaticDataListFragment), with no one-item
     * shortcut. It returns true on both paths.
     */
    public boolean openStaticDataSection(BaseActivity activity, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 131);
        if (callback != null) {
            callback.onResult(bundle);
            return true;
        } else {
            Intent intent = new Intent(activity, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }

            return true;
        }
    }

    /**
     * Dispatches on section type. Tool sections (the creations gallery, text card and collage
     * maker) open their tools directly. Web URL, quote, story, HTML template and static data
     * sections go to their own section methods. Media types go through openMediaFile with a null
     * file, which chooses between the one-item shortcut and a list. Every path that takes a
     * favorite flag passes false.
     */
    public void openSection(BaseActivity activity, Section section, TaskRunner.ResultCallback callback) {
        if (section.getSectionType().equals(SectionType.SECTION_YOUR_CREATIONS_GALLERY.getId())) {
            getInstance().openLocalGallery(activity);
        } else if (section.getSectionType().equals(SectionType.SECTION_TEXTCARD.getId())) {
            TextEditorPayload payloadDto = new TextEditorPayload();
            payloadDto.setMode(101);
            getInstance().openTextEditor(activity, section.getTitle(), payloadDto, activity.activityLauncher);
        } else if (section.getSectionType().equals(SectionType.SECTION_IMAGE_COLLAGE_MAKER.getId())) {
            getInstance().openCollageEditor(activity, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_WEB_URL.getId())) {
            getInstance().openWebUrlSection(activity, section, false, callback);
        } else if (section.getSectionType().equals(SectionType.SECTION_QUOTE.getId())) {
            getInstance().openQuoteSection(activity, section, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_STORY.getId())) {
            getInstance().openStoryPage(activity, section, false, callback);
        } else if (section.getSectionType().equals(SectionType.SECTION_HTML_TEMPLATE.getId())) {
            getInstance().openHtmlTemplateSection(activity, section, false);
        } else if (section.getSectionType().equals(SectionType.SECTION_STATIC_DATA.getId())) {
            getInstance().openStaticDataSection(activity, section, false, callback);
        } else if (!section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId()) && !section.getSectionType().equals(SectionType.SECTION_WRITINGPAD.getId()) && !section.getSectionType().equals(SectionType.SECTION_SOUNDS.getId()) && !section.getSectionType().equals(SectionType.SECTION_AUDIO.getId()) && !section.getSectionType().equals(SectionType.SECTION_RINGTONE.getId()) && !section.getSectionType().equals(SectionType.SECTION_IMAGEPUZZLE.getId())) {
            // PDF, video and photo frame fail this test too and reach openMediaFile through the
            // else below.
            if (!section.getSectionType().equals(SectionType.SECTION_PDF.getId()) && !section.getSectionType().equals(SectionType.SECTION_VIDEO.getId()) && !section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())) {
                // Photo editor is the last media type. It returns early, so only a type that no
                // branch recognises reaches the error log.
                if (section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
                    getInstance().openMediaFile(activity, null, section, false, callback);
                    return;
                }
                // An unknown type is logged and nothing opens.
                AppServices.getInstance().getLogger().logError("Router", "Error : Invalid Section Type = " + section.getSectionType());
            } else {
                getInstance().openMediaFile(activity, null, section, false, callback);
            }
        } else {
            getInstance().openMediaFile(activity, null, section, false, callback);
        }

    }

    /**
     * Works like pickQuote, for StickerActivity; the chosen stickers return through the caller's
     * launcher.
     */
    public void pickSticker(BaseActivity activity, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(activity, StickerActivity.class);
        intent.putExtra("SCREEN_TITLE", "Select Stickers");
        activityResultLauncher.launch(intent);
    }

    /**
     * Opens this app's own store listing by its package name.
     */
    public void rateApp(Activity activity) {
        this.openPlayStore(activity, activity.getPackageName());
    }

    /**
     * After the interstitial, builds the story detail, fragment 106 (StoryDetailFragment), titled
     * by the story. When a ResultCallback is given it receives the bundle after the gate, so the
     * calling screen can show the fragment itself instead of starting ChildActivity.
     */
    public void openStory(BaseActivity activity, Story story, Section section, TaskRunner.ResultCallback callback) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", story.getTitle());
                bundle.putParcelable("BUNDLE_KEY_STORY", story);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 106);
                if (callback != null) {
                    callback.onResult(bundle);
                } else {
                    Intent intent = new Intent(activity, ChildActivity.class);
                    intent.putExtras(bundle);
                    if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                        activity.activityLauncher.launch(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Prefers the store app whose package is com.android.vending. Among the activities that
     * resolve the market: URI, the first one from that package is targeted explicitly. With no
     * match, the https store listing for the same package opens in whichever app handles it.
     */
    public void openPlayStore(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        boolean found = false;
        PackageManager packageManager = context.getPackageManager();
        List otherApps = packageManager.queryIntentActivities(goToMarket, 0);

        for (int i = 0; i < otherApps.size(); ++i) {
            ResolveInfo otherApp = (ResolveInfo) otherApps.get(i);
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // NEW_TASK is required when context is not an Activity; the other two flags reuse
                // and reset an existing store task instead of stacking screens on it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goToMarket.setComponent(componentName);
                context.startActivity(goToMarket);
                found = true;
                break;
            }
        }

        if (!found) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    /**
     * Same split as openQuoteSection, for stories and with a ResultCallback. An item count of 1
     * goes through loadStories and openStoryOrLoad; any other count builds fragment 107
     * (StoryListFragment). It returns true on both paths, even though the one-item path opens
     * nothing until the load ends.
     */
    public boolean openStoryPage(BaseActivity activity, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        if (section.getItemCount() == 1L) {
            TaskRunner.getInstance().execute(() -> this.loadStories(section), (stories) -> {
                this.openStoryOrLoad(activity, section, callback, stories);
            });
            return true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 107);
            if (callback != null) {
                callback.onResult(bundle);
            } else {
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }

            return true;
        }
    }

    /**
     * Logs an analytics event with the promotion type value, then opens fragment 134
     * (AppLinksFragment) with that value under key AppPromotionPageType. It always uses
     * startActivity and shows no interstitial.
     */
    public void openAppLinks(BaseActivity activity, AppPromotionPageType type) {
        AppServices.getInstance().getAnalytics().logEvent(activity, "openAppLinksPage->clicked", "Type=" + type.getValue());
        Bundle bundle = new Bundle();
        bundle.putString("AppPromotionPageType", type.getValue());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 134);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same as showPromoPage5, for config entry "6".
     */
    public void showPromoPage6(BaseActivity activity) {
        AppServices.getInstance().getConfigFetcher().fetch("6", new FetchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(boolean result, Object value, String url, ResponseInfo info) {
                handleResult(result, (String) value, url, info);
            }

            public void handleResult(boolean result, String text, String url, ResponseInfo info) {
                if (result) {
                    Router.this.openWebPageWithBundle(activity, null, activity.getString(R.string.promo_page_6_title), text);
                }

            }
        });
    }

    /**
     * With a launcher, SettingsActivity's result returns to the caller; with null it is a plain
     * start.
     */
    public void openSettings(BaseActivity activity, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        } else {
            activity.startActivity(intent);
        }

    }

    /**
     * Same flow as openQuoteEditor, including the mode-101 rule and the retry after permission,
     * but it targets TextEditorActivity. openSection and openMenuItem call it with a mode-101
     * payload and activity.activityLauncher, so once permission is held those calls always pass
     * through the interstitial.
     */
    public void openTextEditor(BaseActivity activity, String title, TextEditorPayload payload, ActivityResultLauncher<Intent> activityResultLauncher) {
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            // Only a non-null payload whose mode is not 101 skips the ad. A payload with any other
            // mode opens at once, while mode 101 or null waits for onGateOpen.
            if (payload != null && payload.getMode() != 101) {
                String finalTitle = title;
                if (title == null) {
                    finalTitle = activity.getResources().getString(R.string.text_editor_default_title);
                }

                Intent intent = new Intent(activity, TextEditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", finalTitle);
                bundle.putParcelable("PAYLOAD", payload);
                intent.putExtras(bundle);
                activityResultLauncher.launch(intent);
            } else {
                String finalTitle = title;
                AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
                    @Override
                    public void onGateOpen(boolean adLoadError) {
                        Intent intent = new Intent(activity, TextEditorActivity.class);
                        Bundle bundle = new Bundle();
                        String textTitle = finalTitle;
                        if (textTitle == null) {
                            textTitle = activity.getResources().getString(R.string.text_editor_default_title);
                        }

                        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", textTitle);
                        TextEditorPayload textPayload = payload == null ? new TextEditorPayload() : payload;
                        bundle.putParcelable("PAYLOAD", textPayload);
                        intent.putExtras(bundle);
                        activityResultLauncher.launch(intent);
                    }
                });
            }
        } else {
            activity.requestPermission(activity, 102, activity.getResources().getString(R.string.editor_permission_message), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted, int requestCode) {
                    if (granted) {
                        Router.this.openTextEditor(activity, title, payload, activityResultLauncher);
                    }

                }
            });
        }

    }

    /**
     * Opens BackgoundsActivity only through a launcher, so the chosen background comes back as a
     * result. With a null launcher nothing opens.
     */
    public void openBackgrounds(BaseActivity activity, String title, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(activity, BackgoundsActivity.class);
        intent.putExtra("SCREEN_TITLE", title);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        }

    }

    /**
     * Works like showPromoPage5 for entry "9", but the fetched URL goes to an external app through
     * openUrlInBrowser instead of the in-app web page.
     */
    public void showPromoPage9(BaseActivity activity) {
        AppServices.getInstance().getConfigFetcher().fetch("9", new FetchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(boolean result, Object value, String url, ResponseInfo info) {
                handleResult(result, (String) value, url, info);
            }

            public void handleResult(boolean result, String text, String url, ResponseInfo info) {
                if (result) {
                    Router.this.openUrlInBrowser(activity, null, text);
                }

            }
        });
    }

    /**
     * Same download flow as openSound. VideoPlayerActivity, however, gets a content URI string
     * from FileUris in the file path field instead of an absolute path.
     */
    public boolean openVideo(BaseActivity activity, Long fileSize, String fileWebUrl, String logoWebUrl, String title) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                AppServices.getInstance().getUtils().downloadFile(activity, fileSize, AppServices.getInstance().getUtils().getFullUrl(activity, fileWebUrl), new FileLoadCallback() {
                    @Override
                    public void onError(String errorMessage, Throwable throwable) {
                        AppServices.getInstance().getLogger().logError("Router", "[92]Error::openAudioActivity", throwable);
                        activity.showMessage(Gravity.CENTER, activity.getString(R.string.download_failed));
                    }

                    public void handleFile(File file) {
                        if (file != null && file.exists() && file.canRead() && file.length() > 0L) {
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(activity, VideoPlayerActivity.class);
                            SoundPlayerPayloadDto payloadDto = new SoundPlayerPayloadDto();
                            payloadDto.setTitle(title);
                            payloadDto.setFileSize(fileSize);
                            payloadDto.setFileWebUrl(fileWebUrl);
                            payloadDto.setLogoWebUrl(logoWebUrl);
                            // The player needs a content URI; when FileUris returns null, the code
                            // only logs and no player opens.
                            Uri contentUri = FileUris.getUri(activity, file);
                            if (contentUri != null) {
                                payloadDto.setFilePath(contentUri.toString());
                                bundle.putParcelable("PAYLOAD", payloadDto);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            } else {
                                AppServices.getInstance().getLogger().logError("Router", "Error::openVidioActivity::file uri is null");
                            }
                        } else {
                            activity.showMessage(Gravity.CENTER, activity.getString(R.string.file_not_readable));
                        }

                    }

                    @Override
                    public void onSuccess(Object result) {
                        this.handleFile((File) result);
                    }
                });
            }
        });
        return true;
    }

    /**
     * The varargs launcher lets callers leave it out; with none, or a null array,
     * CollageEditorActivity starts without a result. selectCollage=false shows the interstitial
     * first, selectCollage=true opens at once, and the flag is passed as SELECT_COLLAGE on both
     * paths.
     */
    public void openCollageEditor(BaseActivity activity, boolean selectCollage, ActivityResultLauncher<Intent>... activityResultLauncher) {
        if (!selectCollage) {
            AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
                @Override
                public void onGateOpen(boolean adLoadError) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SELECT_COLLAGE", selectCollage);
                    Intent intent = new Intent(activity, CollageEditorActivity.class);
                    intent.putExtras(bundle);
                    // Only the first launcher is used; any further ones are ignored.
                    if (activityResultLauncher != null && activityResultLauncher.length > 0) {
                        activityResultLauncher[0].launch(intent);
                    } else {
                        activity.startActivity(intent);
                    }

                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SELECT_COLLAGE", selectCollage);
            Intent intent = new Intent(activity, CollageEditorActivity.class);
            intent.putExtras(bundle);
            if (activityResultLauncher != null && activityResultLauncher.length > 0) {
                activityResultLauncher[0].launch(intent);
            } else {
                activity.startActivity(intent);
            }
        }

    }

    /**
     * Writes the title, the URL string and fragment 118 (WebPageFragment) into the caller's
     * bundle, changing it in place, so the caller's other keys come along and same-named keys are
     * overwritten. It always calls startActivity directly, whatever favorite flag the bundle
     * holds.
     */
    public void openWebPageWithBundle(BaseActivity activity, Bundle bundle, String title, String webUrl) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title);
        bundle.putString("BUNDLE_KEY_WEBURL", webUrl);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 118);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * With storage permission, opens LocalGalleryGridActivity rooted at the absolute path of the
     * gallery directory. Without it, requests permission and calls itself again on a grant; a
     * denial shows the rationale again as a long toast.
     */
    public void openLocalGallery(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(activity, LocalGalleryGridActivity.class);
            intent.putExtra("ROOT_PATH", AppServices.getInstance().getUtils().getGalleryDir(activity).getAbsolutePath());
            activity.startActivity(intent);
        } else {
            activity.requestPermission(activity, 102, activity.getResources().getString(R.string.gallery_permission_message), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted, int requestCode) {
                    if (granted) {
                        Router.this.openLocalGallery(activity);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.gallery_permission_message), Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    /**
     * Routes one WebUrl by its type, compared without regard to case. The bundle built here is
     * used only by the external and full-screen paths. The internal and HTML-source paths build
     * their own bundle, titled by the section, with fragment IDs 120 and 121. A type matching no
     * branch opens nothing.
     */
    public void openWebUrl(BaseActivity activity, WebUrl webUrl, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", webUrl.getTitle());
        bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);
        if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.EXTERNAL.getValue())) {
            AppServices.getInstance().getAnalytics().logEvent(activity, "WebUrl->show external url details", "Id=" + webUrl.getUuid());
            // A file path that already starts with "http" (which also covers https) is used as it
            // is; any other path is treated as relative, so "pages/a.html" is expanded by
            // getFullUrl.
            this.openUrlInBrowser(activity, bundle, webUrl.getFilepath().startsWith("http") ? webUrl.getFilepath() : AppServices.getInstance().getUtils().getFullUrl(activity, webUrl.getFilepath()));
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL.getValue())) {
            this.openInternalWebUrl(activity, webUrl, section, isFavSection, callback);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.HTML_SOURCE.getValue())) {
            this.openHtmlSourceWebUrl(activity, webUrl, section, isFavSection, callback);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL_FULLSCREEN_LANDSCAPE.getValue())) {
            // The full-screen types reuse this bundle, so the target activity receives the WebUrl
            // under BUNDLE_KEY_WEBURL, and the favorite flag picks the launcher.
            this.openFullScreenLandscape(activity, bundle);
        } else if (webUrl.getWebUrlType().equalsIgnoreCase(WebUrlType.INTERNAL_FULLSCREEN_PORTRAIT.getValue())) {
            this.openFullScreenPortrait(activity, bundle);
        }

    }

    /**
     * errorCode is an Integer, so Java picks putExtra(String, Serializable) rather than the int
     * overload; a null code is stored as it is, with no unboxing.
     */
    public void openErrorPage(BaseActivity activity, Integer errorCode) {
        Intent intent = new Intent(activity, ErrorActivity.class);
        intent.putExtra("ERROR_CODE", errorCode);
        activity.startActivity(intent);
    }

    /**
     * After the interstitial, builds fragment 121 (WebUrlHtmlSourceFragment), titled by the
     * section. The launcher choice reads isFavSection directly; it holds the same value as the
     * bundle flag, so the result matches the bundle-based checks elsewhere.
     */
    public void openHtmlSourceWebUrl(BaseActivity activity, WebUrl webUrl, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 121);
                if (callback != null) {
                    callback.onResult(bundle);
                } else {
                    Intent intent = new Intent(activity, ChildActivity.class);
                    intent.putExtras(bundle);
                    if (isFavSection) {
                        activity.activityLauncher.launch(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Contacts list, fragment 126, always started through activity.activityLauncher, so its result
     * returns to that launcher's owner.
     */
    public void openContacts(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Contacts");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 126);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Same as openHtmlSourceWebUrl, but with fragment 120 (WebUrlFragment).
     */
    public void openInternalWebUrl(BaseActivity activity, WebUrl webUrl, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_WEBURL", webUrl);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 120);
                if (callback != null) {
                    callback.onResult(bundle);
                } else {
                    Intent intent = new Intent(activity, ChildActivity.class);
                    intent.putExtras(bundle);
                    if (isFavSection) {
                        activity.activityLauncher.launch(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Favorites overview, fragment 123 (FavoritesFragment), titled favorites_title. Unlike the
     * per-category favorite screens, it is started without the launcher.
     */
    public void openDefaultPage(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", activity.getResources().getString(R.string.favorites_title));
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 123);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * A one-item section resolves its single URL (cached through loadWebUrls, otherwise fetched)
     * and routes it by type. Other sections open fragment 119 (WebUrlListFragment), or hand its
     * bundle to the callback. It returns true on both paths.
     */
    public boolean openWebUrlSection(BaseActivity activity, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        if (section.getItemCount() == 1L) {
            TaskRunner.getInstance().execute(() -> this.loadWebUrls(section), (urls) -> {
                this.handleWebUrlsLoaded(activity, section, isFavSection, callback, urls);
            });
            return true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 119);
            if (callback != null) {
                callback.onResult(bundle);
            } else {
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }

            return true;
        }
    }

    /**
     * Favorite pages list, fragment 130 (FavoritePagesFragment), started through
     * activity.activityLauncher so the caller gets a result when it closes.
     */
    public void openPages(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Pages");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 130);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * After the interstitial, opens fragment 1123 (WritingPadFragment), with the selected media
     * file stored under the image-gallery selection key.
     */
    public boolean openWritingPad(BaseActivity activity, Section section, MediaFile selectedMediaFile, boolean isFavSection) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED", selectedMediaFile);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1123);
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }

            }
        });
        return true;
    }

    /**
     * Favorite images, fragment 125 (FavoriteImagesFragment), started through the activity's
     * launcher; openFavorites uses it when images are the only category with favorites.
     */
    public void openImages(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Images");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 125);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Favorite quotes, fragment 127 (FavoriteQuotesFragment), started through the activity's
     * launcher.
     */
    public void openQuotes(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Quotes");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 127);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Favorite detail for one section, fragment 133 (FavoriteSectionFragment), with the section
     * under BUNDLE_KEY_SELECTED_ITEM; routeSectionList opens it when exactly one static-data
     * section exists.
     */
    public void openSectionDetail(BaseActivity activity, Section section) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putParcelable("BUNDLE_KEY_SELECTED_ITEM", section);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 133);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Favorite stories, fragment 128 (FavoriteStoriesFragment), started through the activity's
     * launcher.
     */
    public void openStories(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Stories");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 128);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Favorite links, fragment 129 (FavoriteLinksFragment), started through the activity's
     * launcher.
     */
    public void openLinks(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", "Links");
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 129);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.activityLauncher.launch(intent);
    }

    public void openFeedback(BaseActivity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * After the interstitial, opens LocalGalleryDetailActivity at index position of files, through
     * the caller's launcher. Permission handling matches openLocalGallery, including the retry
     * after a grant and the toast after a denial.
     */
    public void openLocalGalleryDetail(BaseActivity activity, ArrayList files, int position, ActivityResultLauncher<Intent> activityResultLauncher) {
        if (ContextCompat.checkSelfPermission(activity, activity.getStoragePermission()) == PackageManager.PERMISSION_GRANTED) {
            AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
                @Override
                public void onGateOpen(boolean adLoadError) {
                    Intent intent = new Intent(activity, LocalGalleryDetailActivity.class);
                    // FILES is sent as a parcelable ArrayList and POSITION as an int index into
                    // it.
                    intent.putParcelableArrayListExtra("FILES", files);
                    intent.putExtra("POSITION", position);
                    activityResultLauncher.launch(intent);
                }
            });
        } else {
            activity.requestPermission(activity, 102, activity.getResources().getString(R.string.gallery_permission_message), new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted, int requestCode) {
                    if (granted) {
                        Router.this.openLocalGalleryDetail(activity, files, position, activityResultLauncher);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.gallery_permission_message), Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    /**
     * Hands a bare bundle for fragment 1351 (HomeLayoutTwoFragment) to the callback and returns
     * true. The activity argument is not read, and the callback must be non-null because it is
     * called directly.
     */
    public boolean openFragment1351(BaseActivity activity, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1351);
        callback.onResult(bundle);
        return true;
    }

    /**
     * Same as openFragment1351, for fragment 135 (MenuListFragment).
     */
    public boolean openFragment135(BaseActivity activity, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 135);
        callback.onResult(bundle);
        return true;
    }

    /**
     * Same as openFragment1351, for fragment 101 (HomeFragment).
     */
    public boolean openFragment101(BaseActivity activity, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 101);
        callback.onResult(bundle);
        return true;
    }

    /**
     * Same as openFragment1351, for fragment 136 (HomeLayoutSixFragment).
     */
    public boolean openFragment136(BaseActivity activity, TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 136);
        callback.onResult(bundle);
        return true;
    }

    /**
     * After the interstitial, opens fragment 116 (HtmlPageDetailFragment), titled by the page
     * rather than the section.
     */
    public void openHtmlPage(BaseActivity activity, HtmlTemplatePage htmlPage, Section section, boolean isFavSection) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", htmlPage.getTitle());
                bundle.putParcelable("BUNDLE_KEY_HTMLPAGE_SELECTED", htmlPage);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 116);
                Intent intent = new Intent(activity, ChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * A one-item section loads its single page through loadHtmlPages and openHtmlPageSection;
     * other sections open fragment 115 (HtmlPageListFragment). It takes no ResultCallback, so the
     * list path always starts ChildActivity.
     */
    public void openHtmlTemplateSection(BaseActivity activity, Section section, boolean isFavSection) {
        if (section.getItemCount() == 1L) {
            TaskRunner.getInstance().execute(() -> this.loadHtmlPages(section), (result) -> {
                this.openHtmlPageSection(activity, section, isFavSection, result);
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
            bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
            bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
            bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 115);
            Intent intent = new Intent(activity, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }

        }
    }

    /**
     * After the interstitial, opens fragment 110 (ImageGalleryDetailFragment) in
     * TransparentToolbarChildActivity at the given position; openMediaFile works out that position
     * from the media file's source field.
     */
    public boolean openImageGallery(BaseActivity activity, Section section, int selectedMediaFilePosition, boolean isFavSection) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putInt("BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION", selectedMediaFilePosition);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 110);
                Intent intent = new Intent(activity, TransparentToolbarChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }

            }
        });
        return true;
    }

    /**
     * After the interstitial, opens fragment 1122 (ImagePuzzleFragment) with only the section
     * title and background URL; the media file and favorite flag known to openMediaFile are not
     * passed.
     */
    public boolean openImagePuzzle(BaseActivity activity, Section section) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putString("BUNDLE_KEY_BG_URL", section.getBgImageUrl());
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1122);
                Intent intent = new Intent(activity, TransparentToolbarChildActivity.class);
                intent.putExtras(bundle);
                if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                    activity.activityLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }

            }
        });
        return true;
    }

    /**
     * Same screen as openWebPageWithBundle, built on a fresh bundle.
     */
    public void openWebPage(BaseActivity activity, String title, String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", title);
        bundle.putString("BUNDLE_KEY_WEBURL", webUrl);
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 118);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Maps a BUNDLE_KEY_FRAGMENT_ID back to a fragment built from the same bundle. An ID of -1, or
     * any ID with no case, returns null, so hosts must handle a null fragment.
     */
    public Fragment createFragment(BaseActivity activity, int fragmentId, Bundle bundle) {
        if (fragmentId != -1) {
            if (fragmentId == 1124) {
                return PhotoGridFragment.newInstance(bundle);
            }

            if (fragmentId == 136) {
                return HomeLayoutSixFragment.newInstance(bundle);
            }

            if (fragmentId == 101) {
                return HomeFragment.newInstance(bundle);
            }

            if (fragmentId == 135) {
                return MenuListFragment.newInstance(bundle);
            }

            if (fragmentId == 1351) {
                return HomeLayoutTwoFragment.newInstance(bundle);
            }

            if (fragmentId == 123) {
                return FavoritesFragment.newInstance(bundle);
            }

            if (fragmentId == 125) {
                return FavoriteImagesFragment.newInstance(bundle);
            }

            if (fragmentId == 127) {
                return FavoriteQuotesFragment.newInstance(bundle);
            }

            if (fragmentId == 128) {
                return FavoriteStoriesFragment.newInstance(bundle);
            }

            if (fragmentId == 129) {
                return FavoriteLinksFragment.newInstance(bundle);
            }

            if (fragmentId == 130) {
                return FavoritePagesFragment.newInstance(bundle);
            }

            if (fragmentId == 105) {
                return SectionListFragment.newInstance(bundle);
            }

            if (fragmentId == 108) {
                return QuoteListFragment.newInstance(bundle);
            }

            if (fragmentId == 109) {
                return QuoteDetailFragment.newInstance(bundle);
            }

            if (fragmentId == 107) {
                return StoryListFragment.newInstance(bundle);
            }

            if (fragmentId == 106) {
                return StoryDetailFragment.newInstance(bundle);
            }

            if (fragmentId == 110) {
                return ImageGalleryDetailFragment.newInstance(bundle);
            }

            if (fragmentId == 1123) {
                return WritingPadFragment.newInstance(bundle);
            }

            if (fragmentId == 1125) {
                return PdfViewerFragment.newInstance(bundle);
            }

            if (fragmentId == 112) {
                return MediaGridFragment.newInstance(bundle);
            }

            // InfoFragment takes no arguments, so the bundle is dropped for ID 117.
            if (fragmentId == 117) {
                return InfoFragment.newInstance();
            }

            if (fragmentId == 118) {
                return WebPageFragment.newInstance(bundle);
            }

            if (fragmentId == 119) {
                return WebUrlListFragment.newInstance(bundle);
            }

            if (fragmentId == 120) {
                return WebUrlFragment.newInstance(bundle);
            }

            if (fragmentId == 121) {
                return WebUrlHtmlSourceFragment.newInstance(bundle);
            }

            if (fragmentId == 115) {
                return HtmlPageListFragment.newInstance(bundle);
            }

            if (fragmentId == 116) {
                return HtmlPageDetailFragment.newInstance(bundle);
            }

            if (fragmentId == 131) {
                return StaticDataListFragment.newInstance(bundle);
            }

            if (fragmentId == 132) {
                return StaticDataDetailFragment.newInstance(bundle);
            }

            if (fragmentId == 133) {
                return FavoriteSectionFragment.newInstance(bundle);
            }

            if (fragmentId == 1122) {
                return ImagePuzzleFragment.newInstance(bundle);
            }

            if (fragmentId == 1121) {
                return MediaListFragment.newInstance(bundle);
            }

            if (fragmentId == 134) {
                return AppLinksFragment.newInstance(bundle);
            }

            if (fragmentId == 1101) {
                return ImageGallerySlideFragment.newInstance(bundle);
            }
        }

        return null;
    }

    /**
     * Photo grid, fragment 1124 (PhotoGridFragment). openMediaFile reaches it for photo editor and
     * photo frame sections when no single file is chosen. It takes no ResultCallback and returns
     * true.
     */
    public boolean openPhotoSection(BaseActivity activity, Section section, boolean isFavSection) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1124);
        Intent intent = new Intent(activity, ChildActivity.class);
        intent.putExtras(bundle);
        if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
            activity.activityLauncher.launch(intent);
        } else {
            activity.startActivity(intent);
        }

        return true;
    }

    /**
     * Central dispatch for media sections. With no file, a one-item section loads its single file
     * in the background and returns false. Otherwise image galleries open their gallery screen,
     * photo editor and photo frame sections their photo grid, and other types a media list. With a
     * file, the viewer for the section type opens. The result is whatever the chosen opener
     * returns.
     */
    public boolean openMediaFile(BaseActivity activity, MediaFile mediaFile, Section section, boolean isFavSection, TaskRunner.ResultCallback callback) {
        // An empty photo editor section (item count 0) opens the editor in capture mode. This runs
        // before the null-file test, so it applies even when a file is passed. Example: count 0,
        // type photo editor → openPhotoEditor with "CAPTURE_IMAGE", which returns false.
        if (section != null && section.getItemCount() == 0L && section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
            return this.openPhotoEditor(activity, "CAPTURE_IMAGE", section.getTitle(), false, true);
        } else {
            if (mediaFile == null) {
                // An item count of exactly 1 skips the list: loadMediaFiles and then
                // openFirstMedia open the single file, and false tells the caller nothing has
                // opened yet.
                if (section.getItemCount() == 1L) {
                    TaskRunner.getInstance().execute(() -> this.loadMediaFiles(section), (result) -> {
                        this.openFirstMedia(activity, section, isFavSection, callback, result);
                    });
                    return false;
                }

                if (section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
                    return this.openImageGallerySection(activity, section, isFavSection, callback);
                }

                // Only photo editor and photo frame reach openPhotoSection; sounds, video, PDF and
                // the other types use list fragment 1121.
                if (!section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId()) && !section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())) {
                    return this.openListSection(activity, section, isFavSection, callback);
                }

                return this.openPhotoSection(activity, section, isFavSection);
            } else {
                if (section.getSectionType().equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
                    // The gallery position is the media file's source parsed as a decimal integer;
                    // null or empty gives 0, and a non-numeric source makes parseInt throw
                    // NumberFormatException. Example: source "4" opens at index 4.
                    return this.openImageGallery(activity, section, mediaFile.getSource() != null && mediaFile.getSource().length() > 0 ? Integer.parseInt(mediaFile.getSource()) : 0, isFavSection);
                }

                if (section.getSectionType().equals(SectionType.SECTION_WRITINGPAD.getId())) {
                    return this.openWritingPad(activity, section, mediaFile, isFavSection);
                }

                if (section.getSectionType().equals(SectionType.SECTION_IMAGEPUZZLE.getId())) {
                    return this.openImagePuzzle(activity, section);
                }

                if (section.getSectionType().equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
                    return this.openPhotoEditor(activity, mediaFile.getUrl(), section.getTitle(), false, true);
                }

                if (section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())) {
                    return this.openPhotoFrame(activity, mediaFile.getUrl(), section.getBgImageUrl(), section.getTitle());
                }

                // Sounds and audio both use the sound player through the else branch; the other
                // viewer types are checked inside.
                if (!section.getSectionType().equals(SectionType.SECTION_SOUNDS.getId()) && !section.getSectionType().equals(SectionType.SECTION_AUDIO.getId())) {
                    if (section.getSectionType().equals(SectionType.SECTION_RINGTONE.getId())) {
                        // openRingtone takes the thumbnail URL before the file URL, so thumbUrl is
                        // the second argument here.
                        return this.openRingtone(activity, mediaFile.getFileSize(), mediaFile.getThumbUrl(), mediaFile.getUrl(), mediaFile.getTitle());
                    }

                    if (section.getSectionType().equals(SectionType.SECTION_PDF.getId())) {
                        return this.openPdf(activity, section, mediaFile);
                    }

                    if (section.getSectionType().equals(SectionType.SECTION_VIDEO.getId())) {
                        return this.openVideo(activity, mediaFile.getFileSize(), mediaFile.getUrl(), mediaFile.getThumbUrl(), mediaFile.getTitle());
                    }
                } else {
                    return this.openSound(activity, mediaFile.getFileSize(), mediaFile.getUrl(), mediaFile.getThumbUrl(), mediaFile.getTitle(), mediaFile.getSlideImages());
                }

                // Any other section type falls through and returns true without opening anything.
                return true;
            }
        }
    }

    /**
     * Reads the "layout" string from the section's JSON detail. A null, empty or malformed detail,
     * or JSON without that key, returns "" rather than null. Example: detail {"layout":"list"}
     * gives "list".
     */
    public String getSectionLayout(Context context, Section section) {
        try {
            String jsonStr = section.getDetail();
            if (jsonStr != null && jsonStr.length() > 0) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return jsonObject.getString("layout");
            }
        } catch (Exception ex) {
            // missing or malformed detail falls back to the default layout
        }

        return "";
    }

    /**
     * Picks the gallery fragment from the section layout. A layout of "list", in any case, gives
     * 1121 (MediaListFragment). Otherwise photo frame and photo editor types get 1124
     * (PhotoGridFragment), and every other type gets 112 (MediaGridFragment). Example: an image
     * gallery with layout "grid" gets 112.
     */
    public boolean openImageGallerySection(final BaseActivity activity, final Section section, final boolean isFavSection, final TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        int fragmentId = 112;
        String imageGalleryLayout = getSectionLayout(activity, section);
        if (imageGalleryLayout != null && imageGalleryLayout.equalsIgnoreCase("list")) {
            fragmentId = 1121;
        } else {
            Long sectionType = section.getSectionType();
            if (sectionType.equals(SectionType.SECTION_PHOTOFRAME.getId())
                    || sectionType.equals(SectionType.SECTION_PHOTOEDITOR.getId())) {
                fragmentId = 1124;
            }
        }
        // Whichever ID is chosen has a case in createFragment; 112, 1121 and 1124 all map to
        // fragments there.
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", fragmentId);
        if (callback != null) {
            callback.onResult(bundle);
        } else {
            Intent intent = new Intent(activity, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Generic list screen, fragment 1121 (MediaListFragment), used for media sections that have no
     * dedicated list; it returns true on both paths.
     */
    public boolean openListSection(final BaseActivity activity, final Section section, final boolean isFavSection, final TaskRunner.ResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", isFavSection);
        bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
        bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1121);
        if (callback != null) {
            callback.onResult(bundle);
        } else {
            Intent intent = new Intent(activity, ChildActivity.class);
            intent.putExtras(bundle);
            if (bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false)) {
                activity.activityLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Counts liked items in six categories to decide where favorites open. allToolsHasContentCount
     * counts categories holding at least one item, not items. Example: 5 liked images and nothing
     * else gives 1, so openImages opens directly; images plus 2 stories gives 2, and the overview
     * opens. With no favorites at all the overview also opens.
     */
    public void openFavorites(BaseActivity activity) {
        int imageCount = AppServices.getInstance().getDatabase().getLikedMediaFiles().size();
        int storiesCount = AppServices.getInstance().getDatabase().getLikedStories().size();
        int quotesCount = AppServices.getInstance().getDatabase().getLikedQuotes().size();
        int linksCount = AppServices.getInstance().getDatabase().getLikedWebUrls().size();
        int pagesCount = AppServices.getInstance().getDatabase().getLikedHtmlTemplatePages().size();
        int totalFavCreated = AppServices.getInstance().getDatabase().getLikedStaticData().size();
        int allToolsHasContentCount = 0;

        allToolsHasContentCount += imageCount > 0 ? 1 : 0;
        allToolsHasContentCount += storiesCount > 0 ? 1 : 0;
        allToolsHasContentCount += quotesCount > 0 ? 1 : 0;
        allToolsHasContentCount += linksCount > 0 ? 1 : 0;
        allToolsHasContentCount += pagesCount > 0 ? 1 : 0;
        allToolsHasContentCount += totalFavCreated > 0 ? 1 : 0;

        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_IS_FAV_SECTION", true);

        // With at most one category holding favourites, go straight to that category
        if (allToolsHasContentCount <= 1) {
            if (imageCount > 0) {
                openImages(activity);
                return;
            }
            if (storiesCount > 0) {
                openStories(activity);
                return;
            }
            if (quotesCount > 0) {
                openQuotes(activity);
                return;
            }
            if (linksCount > 0) {
                openLinks(activity);
                return;
            }
            if (pagesCount > 0) {
                openPages(activity);
                return;
            }
            // For static data, the target depends on how many static-data sections exist, so those
            // are loaded first and routeSectionList picks the screen.
            if (totalFavCreated > 0) {
                TaskRunner.getInstance().execute(() -> {
                    return Router.this.loadStaticData();
                }, (result) -> {
                    this.routeSectionList(activity, result);
                });
                return;
            }
        }
        this.openDefaultPage(activity);
    }

    /**
     * After the interstitial, opens fragment 1125 (PdfViewerFragment) in
     * TransparentToolbarChildActivity with the selected file. It always uses startActivity, since
     * no favorite flag is involved.
     */
    public boolean openPdf(BaseActivity activity, Section section, MediaFile selectedMediaFile) {
        AppServices.getInstance().getAdManager().showInterstitial(activity, new AdManager.AdGateCallback() {
            @Override
            public void onGateOpen(boolean adLoadError) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_KEY_CURRENT_SECTION", section);
                bundle.putString("BUNDLE_KEY_SCREEN_TITLE", section.getTitle());
                bundle.putParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED", selectedMediaFile);
                bundle.putInt("BUNDLE_KEY_FRAGMENT_ID", 1125);
                Intent intent = new Intent(activity, TransparentToolbarChildActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        return true;
    }

    /**
     * Expands url with getFullUrl, but any url ending in CAPTURE_IMAGE is passed as exactly
     * "CAPTURE_IMAGE", so the editor gets the bare marker instead of a full URL built from it. url
     * must be non-null because endsWith is called on it. It returns false after starting
     * PhotoEditorActivity.
     */
    public boolean openPhotoEditor(BaseActivity activity, String url, String title, boolean isShowBgBtn, boolean isShowBrandingBtn) {
        String updatedUrl = AppServices.getInstance().getUtils().getFullUrl(activity, url);
        if (url.endsWith("CAPTURE_IMAGE")) {
            updatedUrl = "CAPTURE_IMAGE";
        }
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_URL", updatedUrl);
        intent.putExtra("BUNDLE_KEY_SCREEN_TITLE", title);
        intent.putExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", isShowBgBtn);
        intent.putExtra("BUNDLE_KEY_SHOW_BRANDING_BTN", isShowBrandingBtn);
        activity.startActivity(intent);
        return false;
    }

}
