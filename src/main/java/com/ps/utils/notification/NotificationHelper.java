package com.ps.utils.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.ps.library.PsApp;

public class NotificationHelper {
	private static final int SIMPLE_NOTIFICATION_ID = 1;
	private static NotificationHelper instance = null;

	public static synchronized NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}

	/**
	 * Shows a notification with the app's icon that opens contentIntent when tapped and then
	 * goes away. A newer one replaces the last.
	 */
	public void sendSimpleNotification(String title, String ticker, String text,
			PendingIntent contentIntent) {
		Context context = PsApp.getAppContext();
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setTicker(ticker)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(SIMPLE_NOTIFICATION_ID, notification);
	}
}
