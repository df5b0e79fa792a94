/*
 * Loads rewarded ads through a mediation adapter for real-time bidding. loadAd prepares the
 * adapter, then asks it to load a rewarded interstitial or a rewarded ad from the bid response.
 * createAd builds the ad component and connects its listeners to the adapter listener and the
 * holder's callback.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class RewardedRtbLoader implements AdapterLoader {
    private final Context context;
    private final RewardedAdComponentFactory adLoaderFactory;

    public RewardedRtbLoader(Context context, RewardedAdComponentFactory adLoaderFactory) {
        this.context = context;
        this.adLoaderFactory = adLoaderFactory;
    }

    @Override
    public final Object createAd(AdTransaction transaction, AdResponse response, AdapterHolder holder) {
        // The listener starts without a delegate, and events reach the component only once
        // setDelegate runs below.
        AdapterAdListener adListener = new AdapterAdListener(response, (MediationAdapter) holder.adapter, AdFormat.REWARDED);
        AdLoadParams loadParams = new AdLoadParams(transaction, response, holder.id);
        AdapterModule adapterModule = new AdapterModule(adListener);
        RewardedAdComponent component = this.adLoaderFactory.create(loadParams, adapterModule);
        adListener.setDelegate(component.getEventListener());
        ((AdapterCallback) holder.callback).setListener(component.getAdapterListener());
        return component.getAd();
    }

    @Override
    public final void loadAd(AdTransaction transaction, AdResponse response, AdapterHolder holder) {
        try {
            ((MediationAdapter) holder.adapter).prepare(response.adapterOptions);
            // Format type 3 selects the rewarded-interstitial call. Every other value loads a
            // plain rewarded ad with the same arguments.
            if (transaction.request.requestData.formatInfo.formatType == 3) {
                ((MediationAdapter) holder.adapter).loadRewardedInterstitial(response.bidResponse, response.serverParameters.toString(), transaction.request.requestData.adRequest, ObjectWrapper.wrap(this.context), new RtbLoadListener(this, holder, null), (AdapterProxy) holder.callback);
            } else {
                ((MediationAdapter) holder.adapter).loadRewarded(response.bidResponse, response.serverParameters.toString(), transaction.request.requestData.adRequest, ObjectWrapper.wrap(this.context), new RtbLoadListener(this, holder, null), (AdapterProxy) holder.callback);
            }
        } catch (RemoteException e) {
            // A RemoteException from prepare or either load call is logged and not rethrown, so
            // loadAd returns normally.
            zze.zzb("Remote exception loading a rewarded RTB ad", e);
        }
    }
}
