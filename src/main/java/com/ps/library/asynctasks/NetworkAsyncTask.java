/*
 * Task that runs an HTTP GET on the URL given at construction through
 * ConnectionHelper.executeHttpGet and hands the ResponseModel to DefaultAsyncTask's onPostExecute.
 * The other overrides only delegate to the superclass.
 */
package com.ps.library.asynctasks;

import android.app.Activity;

import com.ps.utils.network.ConnectionHelper;
import com.ps.utils.network.ResponseModel;

public class NetworkAsyncTask extends DefaultAsyncTask {
	private String url;

	public NetworkAsyncTask(Object caller, Activity activity, String msg,
			int code, String url) {
		super(caller, activity, msg, code);
		this.url = url;
	}

	public NetworkAsyncTask(Object caller, Activity activity, String msg,
			int code, String url, boolean isProgressVisible) {
		super(caller, activity, msg, code, isProgressVisible);
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ResponseModel doInBackground(String... params) {
		// Arguments given to execute reach the superclass only; the request always uses the url
		// field.
		super.doInBackground(params);
		return ConnectionHelper.executeHttpGet(url);
	}

	@Override
	protected void onPostExecute(ResponseModel result) {
		super.onPostExecute(result);
	}
}
