/*
 * Base activity for the native game: it loads the engine library, shows a GLSurfaceView whose GL
 * thread carries the engine calls, and keeps the ad and screen settings that subclasses set.
 * Static entry points reach the live activity through mContext, so onCreate must run before any of
 * them. The flag written by permanentlyRemoveAds is read back by getAdsDisabled.
 */
package com.velsavio.nativeJNI;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.PreferenceManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class cocojava extends Activity {
	static {
		System.loadLibrary("game");
	}

	/**
	 * Holds the last activity created; a newer launch replaces it, and the static methods below
	 * act on that one only.
	 */
	public static cocojava mContext;
	public GLSurfaceView mGLView;
	public boolean mHAS_RETINA;
	public boolean mMinimumResolutionSD;
	public boolean mUSE_ADS;
	public boolean mUSE_ADS_INTERSTITIAL_BANNER;
	public boolean mUSE_ADS_INTERSTITIAL_FULLSCREEN;
	public boolean mUSE_ADS_VERTICAL;
	public boolean mBlockNewsButton;
	public int mUSE_ADS_VERTICAL_BANNER_OFFSET;
	public int mLastBigAdType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mGLView = new GLSurfaceView(this);
		// The native engine draws; the renderer only gives the view the GL thread queueEvent runs on.
		mGLView.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			public void onDrawFrame(GL10 gl) {
			}
		});
		setContentView(mGLView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		// Queued rather than run here so the engine sees it on the GL thread; regaining focus
		// queues a second one.
		mGLView.queueEvent(new ResumeGameRunnable(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			mGLView.queueEvent(new ResumeGameRunnable2(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	public String SharedPreferences_getString(String key) {
		// Gives null when the key was never set.
		return PreferenceManager.getDefaultSharedPreferences(this).getString(key, null);
	}

	public void SharedPreferences_setString(String key, String value) {
		// commit writes synchronously, so the value is stored before the call returns.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, value).commit();
	}

	public String getAppVersionNumber() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public int getAdsDisabled() {
		// A missing key gives null, which counts as 0; only the exact string "1" gives 1.
		return "1".equals(SharedPreferences_getString("ADS_DISABLED")) ? 1 : 0;
	}

	public static void permanentlyRemoveAds() {
		mContext.SharedPreferences_setString("ADS_DISABLED", "1");
		// This clears ads on the current instance only; later launches read the stored flag.
		mContext.mUSE_ADS = false;
	}

	public static void callInAppPurchaseRemoveAds(String productID, int callback, int self) {
		mContext.inAppPurchase(productID, false, callback, self);
	}

	public static void callInAppPurchaseRemoveAdsManaged(String productID, int callback, int self) {
		mContext.inAppPurchase(productID, true, callback, self);
	}

	// A Google Play purchase; its answer goes to the engine through CocoJNI.MsetInAppResponce.
	protected abstract void inAppPurchase(String productID, boolean managed, int callback, int self);
}
