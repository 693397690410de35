package com.ps.library;

import android.content.Intent;
import android.net.Uri;

public class AppUtils {

	/**
	 * Opens this app's page in the store.
	 */
	public static Intent getMarketIntent() {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ PsApp.getAppContext().getPackageName()));
	}
}
