package com.ps.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ps.library.AppSettings;
import com.ps.library.PsApp;

/**
 * Keeps settings in the SharedPreferences named by AppSettings, or in the default ones.
 */
public class StorageHelper {
	private SharedPreferences sharedPreferences;

	private StorageHelper(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * @param isAppPreferences
	 *            true for the preferences named by AppSettings.getSharedPrefrencesName(), false
	 *            for the app's default preferences
	 */
	public static StorageHelper getInstance(boolean isAppPreferences) {
		Context context = PsApp.getAppContext();
		return new StorageHelper(isAppPreferences ? context.getSharedPreferences(
				AppSettings.getSharedPrefrencesName(), Context.MODE_PRIVATE)
				: PreferenceManager.getDefaultSharedPreferences(context));
	}

	public SharedPreferences getSharedPrefernces() {
		return sharedPreferences;
	}

	/**
	 * Stores a Boolean, Integer, Long or Float as that type and anything else as its string.
	 */
	public <T> void writeToSharedPreferences(String key, T value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, String.valueOf(value));
		}
		editor.commit();
	}
}
