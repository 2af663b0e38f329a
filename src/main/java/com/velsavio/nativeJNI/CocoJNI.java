/*
 * Declares the native engine calls that the shown Java callers queue on the GL thread.
 */
package com.velsavio.nativeJNI;

public class CocoJNI {
	public static native void MsetGamePause(int pause);

	public static native void MsetInAppResponce(int value, int callback, int self, String productID);

	public static native void MshowUpSellScreen();

	public static native void McallUpSellInApp();
}
