/*
 * Stand-in for the ad SDK's AdRequest, which can't be had here: an empty request that AdView
 * only logs.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
