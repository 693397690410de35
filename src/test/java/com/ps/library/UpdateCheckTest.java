package com.ps.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.ps.library.asynctasks.AsyncTaskInterface;
import com.ps.library.asynctasks.NetworkAsyncTask;
import com.ps.library.services.CheckUpdateService;
import com.ps.settings.AbstractSettingsHelper;
import com.ps.tamiltranslator.MainActivity;
import com.ps.utils.network.ResponseModel;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private Application app;
	private Path versionFile;
	private HttpServer server;

	@Before
	public void startUpdateServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		versionFile = Files.createTempFile("version", ".json");
		server = UpdateServer.start(Uri.parse(AppSettings.getUpdateUrl()).getPort(), versionFile);
	}

	@After
	public void stopUpdateServer() throws Exception {
		server.stop(0);
		Files.delete(versionFile);
		new AbstractSettingsHelper().setCheckForUpates(true);
	}

	/**
	 * Publishes the answer, sends a connectivity broadcast to the manifest's receiver, creates the
	 * service it starts as the host would, and returns the notifications once the check is done.
	 */
	private List<Notification> checkAfterReconnect(String published) throws Exception {
		Files.write(versionFile, published.getBytes(StandardCharsets.UTF_8));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(CheckUpdateService.class.getName(), started.getComponent().getClassName());
		CheckUpdateService service = Robolectric.buildService(CheckUpdateService.class, started).create().get();
		for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	@Test
	public void newerVersionNotifiesWithMarketLink() throws Exception {
		List<Notification> notifications = checkAfterReconnect(
				"{\"version\":\"2.0\",\"appName\":\"Tamil Translator\",\"message\":\"Faster.\"}");
		assertEquals(1, notifications.size());
		Notification notification = notifications.get(0);
		assertEquals("Tamil Translator - New Update", shadowOf(notification).getContentTitle().toString());
		Intent market = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.ps.tamiltranslator", market.getDataString());
	}

	@Test
	public void sameVersionDoesNotNotify() throws Exception {
		assertEquals("1.0", AbstractSettingsHelper.getApplicationVersion());
		assertTrue(checkAfterReconnect("{\"version\":\"1.0\",\"appName\":\"Tamil Translator\"}").isEmpty());
	}

	@Test
	public void checksTurnedOffDoNotNotify() throws Exception {
		new AbstractSettingsHelper().setCheckForUpates(false);
		assertFalse(AbstractSettingsHelper.isCheckUpdatesEnabled());
		assertTrue(checkAfterReconnect("{\"version\":\"2.0\",\"appName\":\"Tamil Translator\"}").isEmpty());
	}

	@Test
	public void emptyAnswerDoesNotNotify() throws Exception {
		assertTrue(checkAfterReconnect("").isEmpty());
	}

	@Test
	public void networkTaskShowsMessageWhileRunningAndHandsOnResult() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Files.write(versionFile, "{}".getBytes(StandardCharsets.UTF_8));
		AtomicReference<Object> result = new AtomicReference<>();
		new NetworkAsyncTask((AsyncTaskInterface) (obj, code) -> result.set(code + " " + ((ResponseModel) obj).getResponse()),
				activity, "Checking", 7, AppSettings.getUpdateUrl(), true).execute();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		assertEquals("Checking", shadowOf((ProgressDialog) dialog).getMessage().toString());
		for (int i = 0; i < 200 && result.get() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("7 {}", result.get());
		assertFalse(dialog.isShowing());
	}
}
