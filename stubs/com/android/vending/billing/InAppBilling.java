package com.android.vending.billing;

import android.util.Log;

/** Stand-in for Google Play in-app billing: nothing can be bought here, every purchase answers unpaid. */
public class InAppBilling {
	public interface PurchaseListener {
		void onPurchaseFinished(String productID, boolean paid);
	}

	final String mPublicKey;

	public InAppBilling(String base64PublicKey) {
		mPublicKey = base64PublicKey;
	}

	public void purchase(String productID, boolean managed, PurchaseListener listener) {
		Log.i("InAppBilling", "purchase " + productID + (managed ? " (managed)" : "") + ": unpaid");
		listener.onPurchaseFinished(productID, false);
	}
}
