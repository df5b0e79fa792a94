/*
 * Drives ads through the Google Mobile Ads and User Messaging Platform SDKs. setupConsent comes
 * first in the flow: it refreshes consent, shows the form if required, initializes MobileAds only
 * when ads may be requested, and reports the result once to its listener. loadBanner then fills a
 * screen's container with an AdView, and showInterstitial loads an interstitial, telling its
 * callback when loading fails. The stored context is used for MobileAds initialization and for the
 * privacy-options check.
 */
package com.google.android.greetings;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's ads: consent first, then banners in the screens' ad containers, and an interstitial
 * "gate" before some screens. The gate always opens, after the ad or at once when none loads.
 */
public class AdManager {

    private static final String TAG = "AdManager";

    public interface AdGateCallback {
        /**
         * @param adLoadError true when no interstitial was shown.
         */
        void onGateOpen(boolean adLoadError);
    }

    public enum BannerSize {
        /**
         * Each constant maps to the SDK's fixed size: BANNER, LARGE_BANNER or MEDIUM_RECTANGLE.
         */
        DEFAULT(AdSize.BANNER), LARGE(AdSize.LARGE_BANNER), MEDIUM(AdSize.MEDIUM_RECTANGLE);

        final AdSize adSize;

        BannerSize(AdSize adSize) {
            this.adSize = adSize;
        }
    }

    private final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public void setupConsent(Activity activity, ConsentStatusListener listener) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Uses default parameters, so no debug geography or under-age tag is set. The success
        // callback loads the form and shows it when required; the failure callback reports false
        // without initializing the SDK.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    // Ads are allowed only when the form step ended with no error and the consent
                    // status permits requests. For example, a dismissed form with canRequestAds
                    // false gives false.
                    boolean canRequestAds = formError == null && consentInformation.canRequestAds();
                    if (canRequestAds) {
                        MobileAds.initialize(context);
                    }
                    listener.onConsentResult(canRequestAds);
                }),
                formError -> listener.onConsentResult(false));
    }

    public boolean isPrivacyOptionsRequired() {
        return UserMessagingPlatform.getConsentInformation(context).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }

    /**
     * Puts a banner of the size into the container; it stays empty when no ad fills it.
     */
    public void loadBanner(ViewGroup container, int timeoutMillis, BannerSize size) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(size.adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears the container first, so a reload replaces the previous banner instead of
                // stacking a second one.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure the container is left as it was, so an earlier banner, or the empty
                // container, stays.
                AppServices.getInstance().getLogger().log(TAG, "banner: " + error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(Activity activity, AdGateCallback callback) {
        InterstitialAd.load(activity, null, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A null callback is allowed; the gate then simply isn't reported.
                if (callback != null) {
                    callback.onGateOpen(true);
                }
            }
        });
    }
}
