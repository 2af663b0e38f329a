package com.getjar.sdk;

import android.content.Context;
import android.os.ResultReceiver;

/** Stand-in for the GetJar rewards and payment service. */
public class GetJarManager {
	public static GetJarContext createContext(String appId, String key, Context context, ResultReceiver receiver) {
		return new GetJarContext(receiver);
	}
}
