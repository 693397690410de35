package com.ps.library;

import java.util.HashMap;

public class StatusCode {
	/**
	 * Codes 201 to 204 are app-defined outcomes, not HTTP statuses; only 200 and 404 share HTTP
	 * numbers.
	 */
	public static final int SUCCESS = 200;
	public static final int NETWORK_FAILURE = 201;
	public static final int SERVER_NOT_AVAILABLE = 202;
	public static final int CONNECTION_TIMEOUT = 203;
	public static final int PARSING_FAILURE = 204;

	public static final int FAILURE = 404;

	private static HashMap<Integer, String> statusMessges = new HashMap<Integer, String>();
	static {
		statusMessges.put(SUCCESS, "Success");
		statusMessges.put(NETWORK_FAILURE, "Establishing connection failed");
		statusMessges.put(SERVER_NOT_AVAILABLE, "Could not find server");
		statusMessges.put(CONNECTION_TIMEOUT, "Connection Timeout");
		statusMessges.put(PARSING_FAILURE, "Parsing exception");
		statusMessges.put(FAILURE, "Failed");
	}

	/**
	 * Returns null for any code not put in the map above.
	 */
	public static String getStatusMessage(int statusCode) {
		return statusMessges.get(statusCode);
	}
}
