/*
 * Stand-in for the ads SDK's loader of remote (dynamite) modules from Google Play services, which is
 * not here: no module is ever found, so every load fails with ModuleLoadException.
 */
package com.google.android.greetings;

import android.content.Context;
import android.os.IBinder;

final class RemoteModuleLoader {
    /** Turns the binder of a loaded module class into its interface. */
    interface BinderConverter {
        Object convert(IBinder binder);
    }

    static Object loadModule(Context context, String className, BinderConverter converter) throws ModuleLoadException {
        // The converter and context are never used.
        throw new ModuleLoadException("Remote module not available: " + className);
    }

    private RemoteModuleLoader() {
    }
}
