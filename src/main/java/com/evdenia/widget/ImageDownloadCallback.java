/*
 * Ad-gate callback for the download button. When the gate opens, whether or not the ad failed to
 * load, it marks the interstitial as shown. It then asks the app flow helper to download the
 * payload's web URL under a file name derived from that URL.
 */
package com.evdenia.widget;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.AdManager;
import com.google.android.greetings.FileUtils;

class ImageDownloadCallback implements AdManager.AdGateCallback {
    final ShareContentActivity owner;

    ImageDownloadCallback(ShareContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        // Setting this stops onDestroy from showing a further interstitial.
        owner.interstitialShown = true;
        String savePath = FileUtils.getFileName(owner, owner.payload.getWebUrl());
        AppServices.getInstance().getAppFlowHelper().downloadFile(
                owner,
                owner.payload.getWebUrl(),
                savePath,
                savePath,
                "Image downloading by Happy Pongal: Greetings,Quotes,Wishes,GIF"
        );
    }
}
