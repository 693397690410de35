package com.ps.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.ps.library.activities.ShareAppActivity;
import com.ps.library.component.Component;
import com.ps.library.component.ComponentUtils;
import com.ps.tamiltranslator.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void shareSendsSubjectTextAndStoreLinkThenFinishes() {
		ShareAppActivity activity = Robolectric.buildActivity(ShareAppActivity.class).create().get();
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("Tamil Translator", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Translate English to Tamil as you type. Google Play Link : "
				+ "https://play.google.com/store/apps/details?id=com.ps.tamiltranslator",
				sent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void componentsAreAddedToPlaceholderWithNumberedTags() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		int placeHolder = com.ps.pslibrary.R.id.llChildPlaceHolder;
		Component first = new Component();
		Component second = new Component();
		ComponentUtils.addComponent(activity, placeHolder, first, false);
		fragmentManager.executePendingTransactions();
		ComponentUtils.addComponent(activity, placeHolder, second, true);
		fragmentManager.executePendingTransactions();
		int number = Integer.parseInt(first.getTag().substring("Fragment".length()));
		assertEquals("Fragment" + (number + 1), second.getTag());
		assertSame(second, fragmentManager.findFragmentByTag(second.getTag()));
		assertEquals(placeHolder, second.getId());
		assertEquals(1, fragmentManager.getBackStackEntryCount());
		fragmentManager.beginTransaction().hide(first).commit();
		fragmentManager.executePendingTransactions();
		ComponentUtils.addComponent(activity, placeHolder, first, false);
		fragmentManager.executePendingTransactions();
		assertFalse(first.isHidden());
	}

	@Test
	public void logEntriesLandInLogFile() throws Exception {
		PsLog.i("LibraryTest", "first line\nsecond line");
		PsLog.e("LibraryTest", "an error");
		File logFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log.txt");
		String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
		assertTrue(log.contains("\nLibraryTest\nfirst line\nsecond line\n***endoflog***\n"));
		assertTrue(log.endsWith("\nLibraryTest\nan error\n***endoflog***\n"));
		// A log file that cannot be opened is only reported to logcat.
		assertTrue(logFile.delete() && logFile.mkdir());
		PsLog.d("LibraryTest", "not written");
	}

	@Test
	public void statusCodesHaveMessagesAndUnknownHasNone() {
		assertEquals("Success", StatusCode.getStatusMessage(StatusCode.SUCCESS));
		assertEquals("Connection Timeout", StatusCode.getStatusMessage(StatusCode.CONNECTION_TIMEOUT));
		assertEquals("Failed", StatusCode.getStatusMessage(StatusCode.FAILURE));
		assertNull(StatusCode.getStatusMessage(500));
	}
}
