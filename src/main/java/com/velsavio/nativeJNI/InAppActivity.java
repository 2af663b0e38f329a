/*
 * Adds Google Play purchasing to cocojava and declares the hooks each game activity supplies:
 * keys, ad IDs, GetJar, Tapjoy and upsell. A purchase goes from inAppPurchase to the billing
 * object, whose listener hands paid or unpaid back to the engine on the GL thread, together with
 * the engine's callback and self values.
 */
package com.velsavio.nativeJNI;

import android.os.Bundle;

import com.android.vending.billing.InAppBilling;
import com.tapjoy.TapjoyFeaturedAppObject;

// The native engine calls the hooks below on the running activity through JNI.
public abstract class InAppActivity extends cocojava {
	InAppBilling mBilling;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate so mGLView exists before any listener queues onto it; a
		// purchase before onCreate would find mBilling null.
		mBilling = new InAppBilling(getBase64EncodedPublicKey());
	}

	@Override
	protected void inAppPurchase(final String productID, boolean managed, final int callback, final int self) {
		mBilling.purchase(productID, managed, new InAppBilling.PurchaseListener() {
			public void onPurchaseFinished(String purchasedID, final boolean paid) {
				// The engine is called only from the GL thread, so the answer is queued there
				// rather than made on the listener's thread.
				mGLView.queueEvent(new Runnable() {
					public void run() {
						CocoJNI.MsetInAppResponce(paid ? 1 : 0, callback, self, productID);
						// The engine hears the result first; the ads-off flag is written
						// afterwards, in the same GL-thread run.
						if (paid)
							permanentlyRemoveAds();
					}
				});
			}
		});
	}

	protected abstract String getBase64EncodedPublicKey();
	protected abstract void showChartboostInterstitialAd();
	protected abstract void callGetJar(String productID, boolean itemManaged, int productPrice, String productTitle, int inAppCallback, int inAppSelf, int type);
	protected abstract int getJarRecommendedPrice(int myProductBasePrice);
	protected abstract String getAnalyticsID();
	protected abstract String getMoPubGameplayBannerId();
	protected abstract String getMoPubMenuBannerId();
	protected abstract String getMoPubBannerId();
	protected abstract String getMoPubInterstitialId();
	protected abstract String getAppId();
	protected abstract String getSecretKey();
	protected abstract String getFullAppURI();
	protected abstract String getFullVersionGameImageId();
	protected abstract String getTapJoyHtmlOffer(TapjoyFeaturedAppObject featApObj);
	protected abstract String getTapjoyOfferDialogTitle(TapjoyFeaturedAppObject featuredAppObject);
	protected abstract String getTapjoyOfferDialogMessage(TapjoyFeaturedAppObject featuredAppObject);
	protected abstract void showVelsavioViewInternal();
	protected abstract void showUpSellDialogInternal();
	protected abstract void callRemoveAds();
}
