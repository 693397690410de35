/*
 * Provides a base screen that places each subclass layout inside a fixed frame that also holds an
 * ad banner, and manages that banner and analytics over the activity lifecycle. onCreate loads the
 * frame, finds the placeholder and the ad view, and then applies the ad and analytics switches
 * from AppSettings. The overridden setContentView inflates into the placeholder, so subclasses
 * must call it after super.onCreate. The ad view is resumed, paused and destroyed along with the
 * activity. Screen tracking starts and stops only when the app-wide analytics switch and this
 * activity's own flag are both on.
 */
package com.ps.pslibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ps.library.AppSettings;
import com.ps.library.PsLog;

/**
 * This is the base activity class. we can include this for standard declarations 
 */
public class BaseActivity extends SherlockFragmentActivity {

	/**
	 * Container from the base layout that receives every layout passed to setContentView.
	 */
	LinearLayout llPlaceHolder = null;
	LayoutInflater inflater = null;
	/**
	 * Starts true, so applyAdSettings shows the ad unless AppSettings turns ads off.
	 */
	private boolean isEnableAd=true;
	private AdView adView=null;
	/**
	 * Off by default; a subclass must call enableActivityTracking before onStart for its screen to
	 * be tracked.
	 */
	private boolean isActivityTrackingEnabled = false;
	private boolean isAppTrackingEnabled = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass directly, because the override below needs llPlaceHolder, which
		// does not exist yet.
		super.setContentView(com.ps.pslibrary.R.layout.activity_app_base);
		// Must follow the base layout so the placeholder and the ad view can be found.
		init();
		applyAdSettings();
		applyAnalyticsSettings();
	}

	private void init() {
		llPlaceHolder = (LinearLayout) findViewById(com.ps.pslibrary.R.id.llChildPlaceHolder);
		adView = (AdView) findViewById(com.ps.pslibrary.R.id.adView);
	}

	@Override
	public void setContentView(int layoutResID) {
		inflater = LayoutInflater.from(this);
		// Passing the placeholder as root attaches the inflated views to it. For example,
		// setContentView(R.layout.main_ui) puts main_ui under llChildPlaceHolder, with the ad view
		// still in the frame.
		inflater.inflate(layoutResID, llPlaceHolder);
		inflater = null;
	}

	/**
	 * Enable the Ad
	 */
	protected void enableAd() {
		// The app-wide setting wins: the early return leaves both isEnableAd and the view's
		// visibility unchanged.
		if (!AppSettings.isAdEnabled()) {
			PsLog.e("Ad is disabled in app_settings.xml. Please enable the ad settings in app_settings.xml.");
			return;
		}
		isEnableAd=true;
		adView.setVisibility(View.VISIBLE);
		// Each call builds a new request and loads a fresh ad into the same view.
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Disable the Ad
	 */
	protected void disableAd() {
		isEnableAd=false;
		// Only hides the view; it is not destroyed, so the lifecycle calls below still act on it.
		adView.setVisibility(View.GONE);
	}

	/**
	 * @return true if ad is enabled, otherwise false
	 */
	protected boolean isAdEnabled() {
		return isEnableAd;
	}

	/**
	 * Enable activity tracking
	 */
	protected void enableActivityTracking() {
		isActivityTrackingEnabled  = true;
	}

	/**
	 * Disable activity tracking
	 */
	protected void disableActivityTracking() {
		isActivityTrackingEnabled = false;
	}

	/**
	 * Apply the settings for analytics
	 */
	private void applyAnalyticsSettings() {
		if(!AppSettings.isAnalyticsEnabled()){
			// Nothing resets this to true, so with analytics off no screen of this activity is
			// tracked.
			isAppTrackingEnabled = false;
		}
		// Re-applies the ad state decided in applyAdSettings.
		if (isEnableAd)
			enableAd();
		else
			disableAd();
	}

	/**
	 * Apply the settings for ad
	 */
	private void applyAdSettings() {
		// Clears the local flag when ads are off app-wide, so the call below hides the banner.
		if(!AppSettings.isAdEnabled()){
			isEnableAd=false;
		}
		if (isEnableAd)
			enableAd();
		else
			disableAd();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The same two-flag condition guards activityStop in onStop; changing either flag between
		// onStart and onStop leaves the start and stop calls unpaired.
		if (isAppTrackingEnabled && isActivityTrackingEnabled) {
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ad resume
		adView.resume();
	}

	/**
	 * The ad view is released before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		// ad destroy
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * The ad is paused before the base class pause runs, mirroring the resume order in onResume.
	 */
	@Override
	protected void onPause() {
		// ad pause
		adView.pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (isAppTrackingEnabled && isActivityTrackingEnabled) {
			EasyTracker.getInstance(this).activityStop(this);
		}
	}
	
	private CharSequence mTitle;
	@Override
	public void setTitle(CharSequence title) {
		// The title is kept in the field and shown on the support action bar, not through the
		// window title.
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}

}
