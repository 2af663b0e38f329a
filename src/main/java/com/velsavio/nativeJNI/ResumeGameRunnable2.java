package com.velsavio.nativeJNI;

class ResumeGameRunnable2 implements Runnable {
	ResumeGameRunnable2(cocojava _cocojava) {
		outer = _cocojava;
	}

	public void run() {
		// Same call as ResumeGameRunnable; it runs on the thread executing this Runnable.
		CocoJNI.MsetGamePause(0);
	}

	final cocojava outer;
}
