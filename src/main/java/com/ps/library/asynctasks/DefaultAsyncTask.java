package com.ps.library.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ps.utils.network.ResponseModel;

/**
 * Hands the result and the request code to the caller, an AsyncTaskInterface. With an activity
 * and isProgressVisible true, msg shows in a progress dialog while the task runs.
 */
public class DefaultAsyncTask extends AsyncTask<String, Integer, ResponseModel> {
	private Object caller;
	private Activity activity;
	private String msg;
	private int code;
	private boolean isProgressVisible;
	private ProgressDialog progressDialog = null;

	public DefaultAsyncTask(Object caller, Activity activity, String msg, int code) {
		this(caller, activity, msg, code, true);
	}

	public DefaultAsyncTask(Object caller, Activity activity, String msg, int code,
			boolean isProgressVisible) {
		this.caller = caller;
		this.activity = activity;
		this.msg = msg;
		this.code = code;
		this.isProgressVisible = isProgressVisible;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity != null && isProgressVisible) {
			progressDialog = ProgressDialog.show(activity, null, msg);
		}
	}

	@Override
	protected ResponseModel doInBackground(String... params) {
		return null;
	}

	@Override
	protected void onPostExecute(ResponseModel result) {
		super.onPostExecute(result);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		((AsyncTaskInterface) caller).onTaskCompleted(result, code);
	}
}
