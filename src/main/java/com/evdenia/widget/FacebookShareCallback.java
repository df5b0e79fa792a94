/*
 * Ad-gate callback for the Facebook button. When the gate opens it marks the interstitial as shown
 * and runs share type 2, whatever adLoadError says.
 */
package com.evdenia.widget;

import com.google.android.greetings.AdManager;

class FacebookShareCallback implements AdManager.AdGateCallback {
    final ShareContentActivity owner;

    FacebookShareCallback(ShareContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        owner.interstitialShown = true;
        ShareContentActivity.shareFromCallback(owner, 2);
    }
}
