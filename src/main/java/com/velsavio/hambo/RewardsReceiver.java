/*
 * Passes each result code the GetJar service sends to HamboActivity.getJarResponce, so mContext
 * must be that activity.
 */
package com.velsavio.hambo;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

// The GetJar service answers through this receiver: 1 for a completed purchase, anything else otherwise.
public class RewardsReceiver extends ResultReceiver
{
	Context mContext;

	public RewardsReceiver(Context context)
	{
		// With no handler, send runs onReceiveResult at once on the sending thread.
		super(null);
		mContext = context;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		((HamboActivity) mContext).getJarResponce(resultCode);
	}
}
