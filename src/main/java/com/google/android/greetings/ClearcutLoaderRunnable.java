/*
 * When a feature flag is on, loads a remote logger module, initializes it with the wrapped context
 * and stores the logger and a ready flag on the shared holder. When the flag is off, nothing
 * happens.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ClearcutLoaderRunnable implements Runnable {
    public final ClearcutLoggerHolder loader;
    public final Context context;

    public ClearcutLoaderRunnable(ClearcutLoggerHolder loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final void run() {
        // The flag value is cast to Boolean and unboxed. When it is false, the holder is left
        // untouched.
        boolean enabled = (Boolean) zzba.zzc().a(AdFeatureFlags.CLEARCUT_LOGGING_ENABLED);
        if (enabled) {
            try {
                loader.logger = (RemoteClearcutLogger) RemoteModuleLoader.loadModule(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", ClearcutLoggerStub::asInterface);
                IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
                loader.logger.initialize(wrappedContext, "GMA_SDK");
                // Set only after initialize returns. If initialize throws, logger may already be
                // assigned while initialized keeps its earlier value.
                loader.initialized = true;
                return;
            } catch (ModuleLoadException | RemoteException | NullPointerException e) {
                AdsLogger.logError("Cannot dynamite load clearcut");
                return;
            }
        }
    }
}
