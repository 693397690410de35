/*
 * Opens a plain-text ACTION_SEND share with the configured subject, the configured description and
 * a Play Store link to this package. It then finishes at once, so the activity shows no screen of
 * its own.
 */
package com.ps.library.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ps.library.AppSettings;
import com.ps.library.PsApp;

public class ShareAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		// The description is joined to the link with no separator between them.
		String text = AppSettings.getShareDescription()
				+ "Google Play Link : https://play.google.com/store/apps/details?id="
				+ PsApp.getAppContext().getPackageName();
		String subject = AppSettings.getShareSubject();
		emailIntent.putExtra(Intent.EXTRA_TEXT, text);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

		startActivity(emailIntent);
		super.onCreate(savedInstanceState);

		this.finish();
	}
}
