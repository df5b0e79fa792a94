/*
 * Runs two background data refreshes when enqueued from the landing activity: first
 * updateTzAppsConfig, then a request for app startup data. Each runs in turn on the
 * JobIntentService worker thread.
 */
package com.evdenia.home.landing;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.greetings.AppServices;
import com.google.android.greetings.AppStartupCallback;
import com.google.android.greetings.StartupError;

/*
 * FirstLaunchDataService is a JobIntentService
 * that is started from DrawerMenuActivity.java
 */
public class FirstLaunchDataService extends JobIntentService {

    public static void startFirstLaunchWork(Context context, Intent work) {
        // Job id 1 identifies this work, and JobIntentService needs the same id on every enqueue
        // for a given service class.
        enqueueWork(context, FirstLaunchDataService.class, 1, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // Each step has its own try, so an exception in the config update is logged and the
        // startup-data request still runs.
        try {
            AppServices.getInstance().getDataService().updateTzAppsConfig();
        } catch (Exception ex) {
            AppServices.getInstance().getLogger().log("LandingDataBGService", "onHandleWork()->updateTzAppsConfig():: Exception=" + ex.getMessage());
        }

        try {
            // Both callback methods are empty, so the startup result is not acted on here.
            AppServices.getInstance().getDataService().getAppStartupData(new AppStartupCallback() {
                @Override
                public void onStarted() {

                }

                @Override
                public void onFinished(final boolean isSuccess, final Object object, final String errorMsg, final StartupError error) {
                }
            });
        } catch (Exception ex) {
            AppServices.getInstance().getLogger().log("LandingDataBGService", "onHandleWork()->getAppStartupData():: Exception=" + ex.getMessage());
        }
    }
}
