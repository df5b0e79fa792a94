/*
 * Requests signals from a remote service through a SignalsClient and publishes the outcome on a
 * SettableFuture. requestSignals stores the request and starts connecting, and onConnected then
 * sends that request together with a SignalsCallback. Both methods run under the shared lock with
 * one-shot flags, so repeated calls return the same future or do nothing.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

public final class RemoteSignalsClientTask extends BaseSignalsTask {
    RemoteSignalsClientTask(Context context) {
        Looper looper =  zzt.zzt().zzb();
        client = new SignalsClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (lock) {
            // A later onConnected does not resend the request.
            if (connectStarted) {
                return;
            }

            connectStarted = true;

            try {
                client.getService().fetchSignals(request, new SignalsCallback(this));
            } catch (RemoteException | IllegalArgumentException error) {
                // Binder or argument failures complete the future exceptionally with a
                // SignalsResult built from 1.
                signalsFuture.setException(new SignalsResult(1));
            } catch (Throwable error) {
                // Any other throwable is logged first, then fails the future the same way.
                zzt.zzo().w(error, "RemoteSignalsClientTask.onConnected");
                signalsFuture.setException(new SignalsResult(1));
            }

        }
    }

    public final SettableFuture requestSignals(SignalsRequest request) {
        synchronized (lock) {
            if (requested) {
                return signalsFuture;
            }

            requested = true;
            // The request must be stored before connecting, because onConnected reads it.
            this.request = request;

            client.checkAvailabilityAndConnect();
            // directExecutor runs onFutureComplete on whichever thread completes the future.
            signalsFuture.addListener(this::onFutureComplete, MoreExecutors.directExecutor());

            return signalsFuture;
        }
    }
}
