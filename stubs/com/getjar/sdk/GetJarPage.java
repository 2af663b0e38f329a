package com.getjar.sdk;

import android.util.Log;

/** Stand-in for the GetJar offer wall: nothing can be paid here, so it answers unpaid. */
public class GetJarPage {
	final GetJarContext mContext;
	Product mProduct;

	public GetJarPage(GetJarContext context) {
		mContext = context;
	}

	public void setProduct(Product product) {
		mProduct = product;
	}

	public void showPage() {
		Log.i("GetJar", "offer wall: " + mProduct.mDescription + ", unpaid");
		mContext.mReceiver.send(0, null);
	}
}
