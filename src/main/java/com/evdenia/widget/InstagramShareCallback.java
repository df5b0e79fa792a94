/*
 * Ad-gate callback for the Instagram button. When the gate opens it flags the interstitial as
 * shown and runs share type 3, ignoring adLoadError.
 */
package com.evdenia.widget;

import com.google.android.greetings.AdManager;

class InstagramShareCallback implements AdManager.AdGateCallback {
    final ShareContentActivity owner;

    InstagramShareCallback(ShareContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        owner.interstitialShown = true;
        ShareContentActivity.shareFromCallback(owner, 3);
    }
}
