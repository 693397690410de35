/*
 * Checks once per service instance whether the server reports a different app version, and posts a
 * notification pointing to the store when it does. The check starts in onCreate, which hands the
 * update URL to a NetworkAsyncTask under request id 1. That task reports back through
 * onTaskCompleted. There the JSON body is parsed into an UpdateModel and its version is compared
 * with the installed version name. The service then stops itself. Because the work begins in
 * onCreate and not in onStartCommand, a start request that arrives while the service is still
 * running does not launch a second request.
 */
package com.ps.library.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.ps.library.AppSettings;
import com.ps.library.AppUtils;
import com.ps.library.PsLog;
import com.ps.library.asynctasks.AsyncTaskInterface;
import com.ps.library.asynctasks.NetworkAsyncTask;
import com.ps.library.models.UpdateModel;
import com.ps.settings.AbstractSettingsHelper;
import com.ps.utils.network.ResponseModel;
import com.ps.utils.notification.NotificationHelper;

/**
 * This service helps to check whether the new version of app is available. this
 * will be called when the network is connected.
 * 
 */
public class CheckUpdateService extends Service implements AsyncTaskInterface {
	private final String TAG = getClass().getName();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Keeps the platform's default restart behaviour; the intent carries nothing this service
		// reads.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//create the instance for network async task
		NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(this, null,
				"", 1, AppSettings.getUpdateUrl(), false);
		//execute the task
		networkAsyncTask.execute();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public void onTaskCompleted(Object obj, int requestId) {
		// Id 1 matches the request id given to the NetworkAsyncTask in onCreate.
		if (requestId == 1) {
			try {
				PsLog.d(TAG, "Checking updates . . got response from server " + obj.toString());
				// A wrong type, bad JSON or a missing version field throws, lands in the catch
				// below and is only printed.
				ResponseModel responseModel = (ResponseModel) obj;
				String response = responseModel.getResponse();
				if (response != null && !"".equals(response)) {
					Gson gson = new Gson();
					UpdateModel updateModel = gson.fromJson(response,
							UpdateModel.class);
					// Plain string inequality, not an ordering. For example, server "1.2" against
					// installed "1.3" still counts as an update. Installed is "0" when the package
					// lookup fails.
					if (!updateModel.getVersion().equals(
							AbstractSettingsHelper.getApplicationVersion())) {
						PsLog.d("New version of app availale = = " + obj.toString());
						PendingIntent contentIntent = PendingIntent
								.getActivity(this, 0,
										AppUtils.getMarketIntent(), 0);

						// The preference reads true when it was never written, so notifications
						// are on by default.
						if (AbstractSettingsHelper.isCheckUpdatesEnabled()) {
							NotificationHelper.getInstance().sendSimpleNotification(updateModel.getAppName() + " - New Update",
									"New version avalibale",
									"Click to update. " + updateModel.getMessage(),
									contentIntent);
						}
					} else {
						PsLog.d(TAG, "No newer version available");
					}
				} else {
					PsLog.d(TAG, "Invalid reesponse");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs after every completion, including failures and other request ids, so each start
		// performs at most one check.
		this.stopSelf();
	}
}
