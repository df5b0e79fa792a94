package com.evdenia;

import android.app.Application;

import com.google.android.greetings.oc0;
import com.google.android.greetings.qa1;

public class AppController extends Application {
	private static AppController instance;
	public static AppController getInstance() {
		return instance;
	}

	private final String tag = AppController.class.getSimpleName();


	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance() returns null until this line runs, so any earlier caller sees null.
		instance = this;
		oc0.q(this);
		qa1.b(this);
	}
}
