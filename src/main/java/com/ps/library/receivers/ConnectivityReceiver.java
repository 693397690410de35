package com.ps.library.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells a connectivity change apart as connected or disconnected.
 */
public abstract class ConnectivityReceiver extends BroadcastReceiver {
	protected final String TAG = getClass().getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			onNetworkConnected(context, intent);
		} else {
			onNetworkDisconnected(context, intent);
		}
	}

	public abstract void onNetworkConnected(Context context, Intent intent);

	public abstract void onNetworkDisconnected(Context context, Intent intent);
}
