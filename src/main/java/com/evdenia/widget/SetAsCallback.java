/*
 * Ad-gate callback for the set-as button. On gate open it flags the interstitial as shown and runs
 * share type 5, ignoring adLoadError.
 */
package com.evdenia.widget;

import com.google.android.greetings.AdManager;

class SetAsCallback implements AdManager.AdGateCallback {
    final ShareContentActivity owner;

    SetAsCallback(ShareContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        owner.interstitialShown = true;
        ShareContentActivity.shareFromCallback(owner, 5);
    }
}
