package com.ps.settings;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ps.library.PsApp;
import com.ps.utils.storage.StorageHelper;

/**
 * All settings go through one StorageHelper instance created when the class loads.
 */
public class AbstractSettingsHelper {

	public static final String CHECK_FOR_UPDATES = "prefCheckUpdates";
	private static StorageHelper storageHelper = StorageHelper
			.getInstance(true);
	protected static SharedPreferences sharedPrefs = storageHelper
			.getSharedPrefernces();

	/**
	 * Whether check for updates is enabled.
	 * 
	 * @return true when check for updates is enabled
	 */
	public static boolean isCheckUpdatesEnabled() {
		// Defaults to true, so update checks stay on until false is stored.
		return sharedPrefs.getBoolean(CHECK_FOR_UPDATES, true);
	}

	/**
	 * Get the current version of the application
	 * 
	 * @return version number of the application
	 */
	public static String getApplicationVersion() {
		// Returned as is when the package lookup fails. Otherwise the manifest versionName is
		// returned.
		String appVersion = "0";
		try {
			PackageInfo pInfo = PsApp
					.getAppContext()
					.getPackageManager()
					.getPackageInfo(
							PsApp.getAppContext().getPackageName(), 0);
			appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appVersion;
	}

	/**
	 * Enable the check for updates
	 * 
	 * @param isCheckForUpdate
	 *            enable or disable the check for updates
	 */
	public void setCheckForUpates(boolean isCheckForUpdate) {
		writeToSettings(CHECK_FOR_UPDATES, isCheckForUpdate);
	}

	/**
	 * Writes the data to user settings
	 * 
	 * @param key
	 *            the key to be stored
	 * @param type
	 *            the value to be store.
	 * @param <T>
	 *            the generic type
	 */
	protected <T> void writeToSettings(String key, T type) {
		storageHelper.writeToSharedPreferences(key, type);
	}

	/**
	 * Get the app version code
	 * 
	 * @return the app version code
	 */
	public static int getAppVersion() {
		// Unlike getApplicationVersion, a failed lookup here is rethrown as an unchecked exception
		// instead of falling back to a default.
		try {
			PackageInfo packageInfo = PsApp
					.getAppContext()
					.getPackageManager()
					.getPackageInfo(
							PsApp.getAppContext().getPackageName(),
							0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

}
