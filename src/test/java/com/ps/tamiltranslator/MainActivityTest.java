package com.ps.tamiltranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ps.library.PsApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static HttpServer server;

	@BeforeClass
	public static void startTranslationServer() throws Exception {
		server = TranslationServer.start(80, Paths.get("stubs/standin/glossary.txt"));
	}

	@AfterClass
	public static void stopTranslationServer() {
		server.stop(0);
	}

	/** Launches the manifest's launcher activity as the home screen does. */
	private MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	/** Idles the main looper until the bottom box shows the expected text, for up to 10 s. */
	private static void awaitTranslation(MainActivity activity, String expected) throws InterruptedException {
		EditText result = (EditText) activity.findViewById(R.id.editText4);
		for (int i = 0; i < 200 && !(expected.equals(result.getText().toString())
				&& activity.progressBar1.getVisibility() != View.VISIBLE); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(expected, result.getText().toString());
		assertEquals(View.INVISIBLE, activity.progressBar1.getVisibility());
	}

	@Test
	public void startsWithTitleLabelAndViewsInsideBaseLayout() {
		MainActivity activity = launch();
		assertTrue(activity.getApplication() instanceof PsApp);
		assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
		assertEquals("Tamil", activity.getSupportActionBar().getTitle().toString());
		assertEquals("Tamil", ((TextView) activity.findViewById(R.id.tvToLang)).getText().toString());
		ViewGroup placeHolder = (ViewGroup) activity.findViewById(com.ps.pslibrary.R.id.llChildPlaceHolder);
		for (int id : new int[] { R.id.editText31, R.id.editText4, R.id.ivArrow, R.id.progressBar1 }) {
			View view = activity.findViewById(id);
			assertNotNull(view);
			assertTrue(view.getParent().getParent() == placeHolder);
		}
		assertNotNull(activity.findViewById(com.ps.pslibrary.R.id.adView));
		assertNotNull(((EditText) activity.findViewById(R.id.editText4)).getTypeface());
	}

	@Test
	public void typingTranslatesEachPhraseAndClearingGivesEmpty() throws Exception {
		MainActivity activity = launch();
		EditText source = (EditText) activity.findViewById(R.id.editText31);
		source.setText("Hello friend");
		awaitTranslation(activity, "வணக்கம் நண்பன்");
		source.setText("good morning Chennai");
		awaitTranslation(activity, "நல்ல காலை Chennai");
		source.setText("");
		awaitTranslation(activity, "");
	}

	@Test
	public void failedRequestHidesProgressBarAndShowsNothing() throws Exception {
		MainActivity activity = launch();
		server.stop(0);
		try {
			((EditText) activity.findViewById(R.id.editText31)).setText("Hello friend");
			awaitTranslation(activity, "");
		} finally {
			startTranslationServer();
		}
	}

	@Test
	public void arrowTranslatesTopBoxAgain() throws Exception {
		MainActivity activity = launch();
		((EditText) activity.findViewById(R.id.editText31)).setText("thank you");
		awaitTranslation(activity, "நன்றி நீங்கள்");
		((EditText) activity.findViewById(R.id.editText4)).setText("");
		activity.findViewById(R.id.ivArrow).performClick();
		awaitTranslation(activity, "நன்றி நீங்கள்");
	}

	@Test
	public void noNetworkShowsDialogAndOkFinishes() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		MainActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No network", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void languageSupportMenuCreatesLanguageTable() {
		MainActivity activity = launch();
		File dbFile = activity.getDatabasePath("LANDUAGE_DATABASE.db");
		assertFalse(dbFile.exists());
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals("Language", menu.findItem(1).getTitle().toString());
		assertEquals("Language Support", menu.findItem(2).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(2));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
				new String[] { "table", "LANGUAGE" });
		assertEquals(1, cursor.getCount());
		cursor.close();
		db.close();
	}
}
