/*
 * Holds the library's result codes and a fixed message for each. getStatusMessage looks a code up
 * in the map that the static block fills.
 */
package com.ps.library;

import java.util.HashMap;

public class StatusCode {
	public static final int SUCCESS = 200;
	public static final int NETWORK_FAILURE = 201;
	public static final int SERVER_NOT_AVAILABLE = 202;
	public static final int CONNECTION_TIMEOUT = 203;
	public static final int PARSING_FAILURE = 204;

	public static final int FAILURE = 404;

	private static HashMap<Integer, String> statusMessages = new HashMap<Integer, String>();
	static {
		statusMessages.put(SUCCESS, "Success");
		statusMessages.put(NETWORK_FAILURE, "Establishing connection failed");
		statusMessages.put(SERVER_NOT_AVAILABLE, "Could not find server");
		statusMessages.put(CONNECTION_TIMEOUT, "Connection Timeout");
		statusMessages.put(PARSING_FAILURE, "Parsing exception");
		statusMessages.put(FAILURE, "Failed");
	}

	public static String getStatusMessage(int statusCode) {
		// Returns null for any code not put above. For example, 203 gives "Connection Timeout"
		// while 500 gives null.
		return statusMessages.get(statusCode);
	}
}
