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
        // Does nothing unless the ad actions flag is on; action, adUnitId and redirectUrl must all
        // be non-empty.
        if (!((Boolean) zzba.zzc().get(AdFeatureFlags.adActionsEnabled)).booleanValue()) {
            return;
        }
        String str = (String) map.get("action");
        String str2 = (String) map.get("adUnitId");
        String str3 = (String) map.get("redirectUrl");
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return;
        }
        String str4 = (String) map.get("format");
        // A load also needs a non-empty format; show ignores format, and any other action is
        // dropped.
        if (str.equals("load") && !TextUtils.isEmpty(str4)) {
            this.handler.loadAd(str2, str4, str3);
        } else if (str.equals("show")) {
            this.handler.showAd(str2, str3);
        }
    }
}
