/*
 * Application subclass that stores its application context in a static field during onCreate, so
 * static helpers such as AppSettings, PsLog and ShareAppActivity can reach it. It also creates and
 * syncs the WebView cookie sync manager.
 */
package com.ps.library;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

public class PsApp extends Application {
	private static Context context = null;
	public static final String ERROR_TAG = "ERROR";
	/**
	 * Starts true and is not reassigned in this class, so every PsLog call passes its enabled
	 * check.
	 */
	private static boolean enableLog = true;

	public static boolean isLogEnabled() {
		return enableLog;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();

		CookieSyncManager.createInstance(getApplicationContext());
		CookieSyncManager.getInstance().sync();

		isManuallySetFirstRun();
	}

	public static synchronized Context getAppContext() {
		return context;
	}

	public boolean isManuallySetFirstRun() {
		return false;
	}

}
