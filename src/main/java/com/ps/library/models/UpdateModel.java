package com.ps.library.models;

/**
 * The published version of the app, read from the update URL's JSON.
 */
public class UpdateModel {
	private String version;
	private String appName;
	private String message;

	public String getVersion() {
		return version;
	}

	public String getAppName() {
		return appName;
	}

	public String getMessage() {
		return message;
	}
}
