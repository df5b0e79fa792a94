/*
 * Passes rewarded-ad metadata change events to a remote callback, but only while the owning
 * RewardedAdWrapper still reports a listener.
 */
package com.google.android.greetings;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;

final class AdMetadataListener implements OnAdMetadataChangedListener {
    final zzby callback;
    final RewardedAdWrapper owner;

    AdMetadataListener(RewardedAdWrapper owner, zzby callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdMetadataChanged() {
        if (RewardedAdWrapper.listenerOf(this.owner) != null) {
            try {
                // A RemoteException from this cross-process call is logged as a warning and not
                // rethrown, so onAdMetadataChanged always returns normally.
                this.callback.zze();
            } catch (RemoteException e) {
                AdsLogger.warn("#007 Could not call remote method.", e);
            }
        }
    }
}
