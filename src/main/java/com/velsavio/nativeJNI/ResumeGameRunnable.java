/*
 * Runnable whose run passes 0 to CocoJNI.MsetGamePause, holding the cocojava activity it was built
 * with.
 */
package com.velsavio.nativeJNI;

class ResumeGameRunnable implements Runnable {
	ResumeGameRunnable(cocojava activity) {
		outer = activity;
	}

	public void run() {
		CocoJNI.MsetGamePause(0);
	}

	final cocojava outer;
}
