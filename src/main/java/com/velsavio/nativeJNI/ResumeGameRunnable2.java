/*
 * Runnable whose run calls CocoJNI.MsetGamePause with 0; its constructor stores the given cocojava
 * activity.
 */
package com.velsavio.nativeJNI;

class ResumeGameRunnable2 implements Runnable {
	ResumeGameRunnable2(cocojava activity) {
		outer = activity;
	}

	public void run() {
		CocoJNI.MsetGamePause(0);
	}

	final cocojava outer;
}
