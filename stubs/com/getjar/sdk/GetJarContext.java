package com.getjar.sdk;

import android.os.ResultReceiver;

/** Stand-in for the GetJar session: it keeps the receiver its answers go to. */
public class GetJarContext {
	final ResultReceiver mReceiver;

	GetJarContext(ResultReceiver receiver) {
		mReceiver = receiver;
	}
}
