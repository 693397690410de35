/*
 * Handles connectivity callbacks from its parent receiver: each time the network comes up it
 * starts the update check service, and a disconnect does nothing.
 */
package com.ps.library.receivers;

import android.content.Context;
import android.content.Intent;

import com.ps.library.PsApp;
import com.ps.library.PsLog;
import com.ps.library.services.CheckUpdateService;

/**
 * Checks for update when network is connected
 *
 */
public class UpdateReceiver extends ConnectivityReceiver {

    @Override
    public void onNetworkDisconnected(Context context, Intent intent) {

    }

    @Override
    public void onNetworkConnected(Context context, Intent intent) {
        // The service is started from the application context, so the start does not depend on the
        // receiver's own context.
        PsLog.d(TAG, "Checking for updates...");
        // check for update
        PsApp.getAppContext().startService(new Intent(PsApp.getAppContext(), CheckUpdateService.class));
    }
}
