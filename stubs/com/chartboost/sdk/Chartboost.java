package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Chartboost ad service: no ads are fetched or shown, each call is logged. */
public class Chartboost {
	private static final Chartboost sShared = new Chartboost();

	public static Chartboost sharedChartboost() {
		return sShared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.i("Chartboost", "onCreate " + appId);
	}

	public void startSession() {
		Log.i("Chartboost", "startSession");
	}

	/**
	 * Only logs; the real SDK would display an interstitial ad.
	 */
	public void showInterstitial() {
		Log.i("Chartboost", "showInterstitial");
	}
}
