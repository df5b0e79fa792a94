/*
 * Application subclass that, when the process starts, records itself for getInstance and
 * initializes AppServices and BoxStoreProvider with itself as the context.
 */
package com.evdenia;

import android.app.Application;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BoxStoreProvider;

public class AppController extends Application {
	private static AppController instance;
	public static AppController getInstance() {
		return instance;
	}

	private final String tag = AppController.class.getSimpleName();


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppServices.init(this);
		BoxStoreProvider.init(this);
	}
}
