package com.ps.utils.network;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.ps.library.PsLog;

public class ConnectionHelper {

	/**
	 * Blocks until the answer is read, so it must be called off the main thread. A failed
	 * request is only logged and gives a null response.
	 */
	public static ResponseModel executeHttpGet(String url) {
		String response = null;
		try {
			HttpEntity entity = new DefaultHttpClient().execute(new HttpGet(url)).getEntity();
			if (entity != null) {
				response = EntityUtils.toString(entity, "UTF-8");
			}
		} catch (IOException e) {
			PsLog.e("ConnectionHelper", "GET " + url + " failed: " + e);
		}
		return new ResponseModel(response);
	}
}
