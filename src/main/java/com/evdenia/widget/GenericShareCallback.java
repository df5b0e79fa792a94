/*
 * Ad-gate callback for the "more" button. Once the gate opens it flags the interstitial as shown
 * and runs share type 0, the general chooser.
 */
package com.evdenia.widget;

import com.google.android.greetings.AdManager;

class GenericShareCallback implements AdManager.AdGateCallback {
    final ShareContentActivity owner;

    GenericShareCallback(ShareContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        owner.interstitialShown = true;
        ShareContentActivity.shareFromCallback(owner, 0);
    }
}
