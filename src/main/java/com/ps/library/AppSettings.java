/*
 * Reads app configuration at runtime by resource name: each string getter passes a fixed name to
 * getStringResourceId, which resolves it against the running app's package, and then reads the
 * string. The three static fields are filled when the class is first loaded. PsApp.onCreate must
 * already have stored the application context by then, or context is null and class initialization
 * fails. The two boolean flags instead use ids compiled into the library's R class.
 */
package com.ps.library;

import android.content.Context;
import android.content.res.Resources;

import com.ps.pslibrary.R;

public class AppSettings {
	static Context context = PsApp.getAppContext();
	static Resources resources = context.getResources();
	static String packageName = context.getPackageName();

	// Names of the string resources looked up at runtime
	static final String BASEURL = "baseUrl";
	static final String ADMOBID = "adMobId";

	static final String SHARED_PREFERENCES = "sharedPreferences";
	static final String DATABASE_NAME = "dbName";
	static final String DATABASE_VERSION = "dbVersion";
	static final String UPDATE_URL = "updateUrl";
	static final String DEVICE_REG_URL = "registerDevice";
	static final String MSG_RECEIVE_SERVICE = "receiveService";
	static final String GCM_SENDER_ID = "senderId";
	static final String SHARE_SUBJECT = "shareSubject";
	static final String SHARE_DESCRIPTION = "shareDescription";
	static final String COOKIE = "security1";

	
	public static String getBaseUrl() {
		return resources.getString(getStringResourceId(BASEURL));
	}

	public static String getAdmobId() {
		return resources.getString(getStringResourceId(ADMOBID));
	}

	public static String getApplicationCookie() {
		return resources.getString(getStringResourceId(COOKIE));
	}

	public static String getSharedPrefrencesName() {
		return resources.getString(getStringResourceId(SHARED_PREFERENCES));
	}

	public static String getDBName() {
		return resources.getString(getStringResourceId(DATABASE_NAME));
	}

	/**
	 * The version comes back as a String, so any numeric use needs parsing by the caller.
	 */
	public static String getDBVersion() {
		return resources.getString(getStringResourceId(DATABASE_VERSION));
	}

	public static String getUpdateUrl() {
		return resources.getString(getStringResourceId(UPDATE_URL));
	}

	public static String getRegisterUrl() {
		return resources.getString(getStringResourceId(DEVICE_REG_URL));
	}

	public static String getReceiveMessageService() {
		return resources.getString(getStringResourceId(MSG_RECEIVE_SERVICE));
	}

	public static String getGcmServerId() {
		return resources.getString(getStringResourceId(GCM_SENDER_ID));
	}

	public static String getShareSubject() {
		return resources.getString(getStringResourceId(SHARE_SUBJECT));
	}

	public static String getShareDescription() {
		return resources.getString(getStringResourceId(SHARE_DESCRIPTION));
	}

	/**
	 * getIdentifier returns 0 when packageName has no string resource with this name, and
	 * getString(0) then throws Resources.NotFoundException. Every name above must therefore be
	 * defined as a string resource in the app.
	 */
	private static int getStringResourceId(String stringName) {
		return resources.getIdentifier(stringName, "string", packageName);
	}

	/**
	 * Public counterpart for drawables that returns the id itself, so an unknown name yields 0 and
	 * the caller has to check for it before use.
	 */
	public static int getDrawableResourceId(String stringName) {
		return resources.getIdentifier(stringName, "drawable", packageName);
	}
	
	public static boolean isAdEnabled(){
		return resources.getBoolean(R.bool.isAdEnabled);
	}
	
	public static boolean isAnalyticsEnabled(){
		return resources.getBoolean(R.bool.isAnalyticsEnabled);
	}
}
