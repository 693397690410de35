package com.ps.utils.network;

/**
 * The body of an HTTP answer; null when the request failed.
 */
public class ResponseModel {
	private String response;

	public ResponseModel(String response) {
		this.response = response;
	}

	public String getResponse() {
		return response;
	}
}
