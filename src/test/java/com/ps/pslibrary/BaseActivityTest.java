package com.ps.pslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ps.tamiltranslator.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void adShowsWithRequestAndDisableAdHidesIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View adView = activity.findViewById(R.id.adView);
		assertTrue(activity.isAdEnabled());
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertTrue(logs("AdView").stream().anyMatch(msg -> msg.startsWith("loadAd ")));
		activity.disableAd();
		assertFalse(activity.isAdEnabled());
		assertEquals(View.GONE, adView.getVisibility());
	}

	@Test
	public void activityTrackingReachesTrackerOnlyWhenEnabled() {
		ActivityController<MainActivity> untracked = Robolectric.buildActivity(MainActivity.class).setup();
		untracked.stop();
		assertTrue(logs("EasyTracker").isEmpty());

		ActivityController<MainActivity> tracked = Robolectric.buildActivity(MainActivity.class).create();
		tracked.get().enableActivityTracking();
		tracked.start().stop();
		String name = MainActivity.class.getName();
		assertEquals(List.of("activityStart " + name, "activityStop " + name), logs("EasyTracker"));
	}
}
