/*
 * Forwards ad load and show requests from a message map to a TaskOwner, behind a remote feature
 * flag. The flag is checked first. Then action, adUnitId and redirectUrl must all be non-empty,
 * and a load also needs a non-empty format; anything else is dropped with no effect.
 */
package com.google.android.greetings;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Map;

public final class AdActionHandler implements GmsgHandler {
    private final TaskOwner handler;

    public AdActionHandler(TaskOwner handler) {
        this.handler = handler;
    }

    @Override
    public final void onMessage(Object obj, Map map) {
        if (!((Boolean) zzba.zzc().get(AdFeatureFlags.adActionsEnabled)).booleanValue()) {
            return;
        }
        String action = (String) map.get("action");
        String adUnitId = (String) map.get("adUnitId");
        String redirectUrl = (String) map.get("redirectUrl");
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(redirectUrl)) {
            return;
        }
        String format = (String) map.get("format");
        // An unknown action is ignored, and so is a load with a missing format. For example,
        // action=load with an empty format also fails the show check below, so neither handler
        // method runs.
        if (action.equals("load") && !TextUtils.isEmpty(format)) {
            this.handler.loadAd(adUnitId, format, redirectUrl);
        } else if (action.equals("show")) {
            this.handler.showAd(adUnitId, redirectUrl);
        }
    }
}
