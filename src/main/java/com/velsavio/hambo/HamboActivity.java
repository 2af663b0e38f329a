/*
 * Configures the game's activity on top of InAppActivity: ad flags by screen width, a GetJar
 * purchase flow with Google Play fallback, Chartboost interstitials, and clearing of downloaded
 * files when the app version changes. onCreate builds the GetJar context, the reward page and the
 * Chartboost session that the later purchase and ad calls use. callGetJar stores the request in
 * the mInApp fields and shows a product dialog or the offer wall. getJarResponce later reads those
 * fields and reports back to native code on the GL thread. Calls into CocoJNI are queued on
 * mGLView so they run on the GL thread rather than the UI thread.
 */
package com.velsavio.hambo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.getjar.sdk.ConsumableProduct;
import com.getjar.sdk.GetJarContext;
import com.getjar.sdk.GetJarManager;
import com.getjar.sdk.GetJarPage;
import com.getjar.sdk.LicensableProduct;
import com.getjar.sdk.License;
import com.getjar.sdk.Localization;
import com.getjar.sdk.Product;
import com.velsavio.nativeJNI.CocoJNI;
import com.velsavio.nativeJNI.InAppActivity;
import com.velsavio.nativeJNI.cocojava;
import com.tapjoy.TapjoyFeaturedAppObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HamboActivity extends InAppActivity{

	final static String gameName = "Hambo";
	final static String gameID = "YOUR_GAME_ID";
	final static String gameKey = "YOUR_GAME_KEY";
	final static String gameSecret = "YOUR_GAME_SECRET";	
	private Chartboost cb;
	/**
	 * Set in onCreate and also used by getJarRecommendedPrice to build a Localization.
	 */
	GetJarContext mGjContext;
	/**
	 * Holds the dialog created by the type 1 path of callGetJar, which dismissGetJarDialog
	 * dismisses.
	 */
	AlertDialog alert = null;
	/**
	 * Created in onCreate from mGjContext and used by showOfferWall.
	 */
	GetJarPage mRewardPage;
	/**
	 * Request context from the latest callGetJar call; getJarResponce reads these later, so a
	 * newer callGetJar replaces what the response will report.
	 */
	int mInAppCallback;  String mInAppProductID;  boolean mInAppManaged;  String mInAppTitle;  int mInAppSelf;

	
	@Override
	protected String getBase64EncodedPublicKey(){
		return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	}
	
	@Override
	protected void showChartboostInterstitialAd()
	{
		cb.showInterstitial();
	}
	
	/**
	 * Builds two products with the same id, title and localized price, one labelled for GetJar
	 * Gold and one for the Google Play Store, and offers them to the user.
	 */
	@Override
	protected void callGetJar(String productID, boolean itemManaged, int productPrice, String productTitle, final int inAppCallback, final int inAppSelf, int type)
	{
		mInAppCallback = inAppCallback;
        mInAppSelf = inAppSelf;
        mInAppProductID  = productID;
        mInAppManaged = itemManaged;
        mInAppTitle = productTitle;
        Log.i("NHECKS",productID+" "+itemManaged+" "+productPrice+" "+productTitle);
        
        List<Product> productList = new ArrayList<Product>();

        // Add the GetJar and Google Play products to the list
        Product myGetjarProductRef;
        Product myProductRef;
        // A managed item becomes a LicensableProduct with a user-scoped license; otherwise both
        // entries are ConsumableProduct.
        if (itemManaged)
        {
	        myGetjarProductRef = new LicensableProduct(productID,
		        productTitle,
		        "Getjar Gold",
		        getJarRecommendedPrice(productPrice),
		        R.drawable.icon_getjar,
		        License.LicenseScope.USER);
	 		myProductRef = new LicensableProduct(productID,
	 			productTitle,
		        "Google Play Store",
		        getJarRecommendedPrice(productPrice),
		        R.drawable.icon_getjar,
		        License.LicenseScope.USER);
        }
        else
        {
        	myGetjarProductRef = new ConsumableProduct(productID,
	 			productTitle,
		        "Getjar Gold",
		        getJarRecommendedPrice(productPrice));
	 		myProductRef = new ConsumableProduct(productID,
	 			productTitle,
		        "Google Play Store",
		        getJarRecommendedPrice(productPrice));
        }
	        // The GetJar entry goes first and the Play entry second, and the adapter receives them
	        // in that order.
	        productList.add(myGetjarProductRef);
	        productList.add(myProductRef);
	        // Show GetJar UI
	        UpgradesAdapter adapter = new UpgradesAdapter(this, productList);
	    	
	  // Type 1 shows a cancelable dialog listing both entries; any other type skips the dialog and
	  // opens the offer wall with only the GetJar product.
	  if(type==1){      
	    		AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
	    		alert_builder.setCancelable(true);
	    		alert_builder.setNegativeButton("Cancel", null);
	    		alert_builder.setTitle(String.format("Buy %s?", productTitle));
	    		alert_builder.setInverseBackgroundForced(true);
	    		alert_builder.setAdapter(adapter, null);
	    		   alert = alert_builder.create();
	   	        alert.show();
	    }else{
	    	showOfferWall(myGetjarProductRef);  
	    }
	    
	}
	
	public void dismissGetJarDialog()
	{
		alert.dismiss();
	}
	
	/**
	 * A value of 1 means the GetJar purchase succeeded: the UI thread shows a confirmation and the
	 * GL thread reports success. Any other value sends the stored request to Play billing.
	 */
	public void getJarResponce(final int value)
	{
	
		runOnUiThread(new Runnable() 
	    {
	        @Override
	        public void run()
	        {
	        	if (value == 1)
	            {
	            	AlertDialog.Builder builder = new AlertDialog.Builder(HamboActivity.this);
	                AlertDialog alertDialog = builder.create();

	                alertDialog.setTitle("GetJar");
	                alertDialog.setMessage("You received " + mInAppTitle + " using GetJar Gold!");
	                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", (DialogInterface.OnClickListener)null);

	                alertDialog.show();
	            }
	        }
	    });
		
		// Callback
		mGLView.queueEvent(new Runnable()
		{
		    @Override
		    public void run()
		    {
		    	// This check is repeated because this task runs on the GL thread, separately from
		    	// the dialog task above.
		    	if (value == 1)
		    	{
		    		//purchase successful
		    		CocoJNI.MsetInAppResponce(1, mInAppCallback, mInAppSelf, mInAppProductID);
		    		// After reporting success to native code, ads are also removed permanently.
		    		cocojava.permanentlyRemoveAds();
		    	}
		    	else
		    	{
		    		//purchase NOT successful
		    		// Call gplay as fallback
		    		if (mInAppManaged)
		    			cocojava.callInAppPurchaseRemoveAdsManaged(mInAppProductID, mInAppCallback, mInAppSelf);
		    		else
		    			cocojava.callInAppPurchaseRemoveAds(mInAppProductID, mInAppCallback, mInAppSelf);
		    	}
		    }
		});
	}
	
	/**
	 * Starts from the base price and replaces it with GetJar's localized recommendation; if
	 * creating the Localization or the lookup throws, the base price is returned unchanged, for
	 * example 100 gives 100.
	 */
	@Override
	protected int getJarRecommendedPrice(int myProductBasePrice)
	{
		// Falls back to the base price if GetJar localization fails
		long myProductRecommendedPrice = myProductBasePrice;
		try
        {
			Localization myLocalization = new Localization(mGjContext);
			myProductRecommendedPrice = myLocalization.getRecommendedPrice(myProductBasePrice);
        }
    	catch (Exception e)
        {
    		// The method call failed.
    		Log.i("HamboActivity","getJarRecommendedPrice failed");
        }
		Log.i("NHECKS",myProductBasePrice+" >> "+(int)myProductRecommendedPrice);
		// The long result is cast to int for the callers, which expect an int price.
		return (int)myProductRecommendedPrice;
	}
	
    /**
     * Depends on mRewardPage from onCreate; the page is given the product before it is shown.
     */
    public void showOfferWall(Product p)
    {
    	mRewardPage.setProduct(p);
    	mRewardPage.showPage();
    }
	
	@Override
	protected String getAnalyticsID(){
		return "YOUR_ANALYTICS_ID";
	}
	
	@Override
	protected String getMoPubGameplayBannerId(){
		return "YOUR_MOPUB_GAMEPLAY_BANNER_ID";
	}
    
	@Override
	protected String getMoPubMenuBannerId(){
		return "YOUR_MOPUB_MENU_BANNER_ID";
	}
	
	@Override
	protected String getMoPubBannerId(){
		return "YOUR_MOPUB_MENU_BANNER_ID";	
	}
    
	@Override
	protected String getMoPubInterstitialId(){
		return "YOUR_MOPUB_INTERSTITIAL_ID";
	}
	
	@Override
	protected String getAppId(){
		return "YOUR_APP_ID";
	}
	
	@Override
	protected String getSecretKey(){
		return "YOUR_SECRET_KEY";
	}
	
	@Override
	protected String getFullAppURI(){
		return "market://details?id=com.velsavio.hambopaid";
	}
	
	@Override
	protected String getFullVersionGameImageId(){
		return "buynow_v2";
	}
	
	@Override
	protected String getTapJoyHtmlOffer(TapjoyFeaturedAppObject featApObj)
	{
		// The amount is passed through String.valueOf because every placeholder in this HTML
		// template is %s.
		String HTMLOffer = String.format
		(
			"<center><p style='font-family:Impact;color:white;font-size:20px;font-name:arial;font-weight:bold'>Get %s free coins</p><img style='display: block;margin-left: auto;margin-right: auto;width:100px;height:100px;' src='%s' /><p style='font-family:Impact;color:white;font-size:20px;font-name:arial'>%s %s</p></center>",
			String.valueOf(featApObj.amount),
			featApObj.iconURL,
			featApObj.description, 
			featApObj.cost
		);
		return HTMLOffer;
	}
	
	@Override
	protected String getTapjoyOfferDialogTitle
	(
		TapjoyFeaturedAppObject featuredAppObject
	)
	{
		// An empty string is returned for the title.
		return "";
	}
	
	@Override
	protected String getTapjoyOfferDialogMessage
	(
		TapjoyFeaturedAppObject featuredAppObject
	)
	{
		// Unlike the HTML offer, this message formats the amount with %d.
		String featuredAppMsg = String.format
		(
			"Download and run this app for %d free coins:\n%s",
            featuredAppObject.amount,
            featuredAppObject.name
		);
		return featuredAppMsg;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Set before super.onCreate; the ad flags below are set only after it.
		mHAS_RETINA=true;
			
		super.onCreate(savedInstanceState);

    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Screens narrower than 480 pixels, for example 320, are flagged as minimum SD resolution.
		if(this.getResources().getDisplayMetrics().widthPixels<480){
			mMinimumResolutionSD=true;
		}
         
		
		// When ads are disabled all ad flags are cleared. Otherwise a width of 800 or more pixels
		// uses vertical ads with a 25 offset, and a width of 720, for example, uses fullscreen
		// interstitials.
		if(getAdsDisabled()==1){
			mUSE_ADS=false;
			mUSE_ADS_INTERSTITIAL_BANNER=false;
			mUSE_ADS_INTERSTITIAL_FULLSCREEN=false;
			mUSE_ADS_VERTICAL=false;
			mUSE_ADS_VERTICAL_BANNER_OFFSET=0;
		}else{
			mUSE_ADS=true;
			if(this.getResources().getDisplayMetrics().widthPixels>799){ //vertical ads only
				mUSE_ADS_VERTICAL=true;
				mUSE_ADS_INTERSTITIAL_FULLSCREEN=false;
				mUSE_ADS_VERTICAL_BANNER_OFFSET=25;
			}else{ //fullscreen interstitials only
				mUSE_ADS_INTERSTITIAL_FULLSCREEN=true;
				mUSE_ADS_VERTICAL=false;
				mUSE_ADS_VERTICAL_BANNER_OFFSET=0;
			}
		}
		
		
		mBlockNewsButton = true;	  // Hide the news button
		
		// Initialise the GetJar manager
		try
		{
			// If this throws, the exception is only logged, and mGjContext and mRewardPage stay
			// unset for the later GetJar calls.
			mGjContext = GetJarManager.createContext("YOUR_GETJAR_APP_ID",
					"YOUR_GETJAR_PUBLIC_KEY", 
					this, 
					new RewardsReceiver(mContext));
		
			// Create a Getjar Page object
			mRewardPage = new GetJarPage(mGjContext);
		}
		catch (Exception e)
		{
			Log.i("HamboActivity","Exception init getjar");
		}
		
		try{
			// Chartboost is set up and its session started here; a failure is only logged, and
			// showChartboostInterstitialAd uses cb.
			cb = Chartboost.sharedChartboost();
			String appId = "YOUR_CHARTBOOST_APP_ID";
			String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
			cb.onCreate(this, appId, appSignature, null);
			cb.startSession();
			}
			catch (Exception e)
			{
				Log.i("HamboActivity","Exception init chartboost");
			}
		
		//checks for the app version number and clears files downloaded if the version number has changed
		String version = SharedPreferences_getString("APP_VERSION_NUMBER");
		String actualVersion = getAppVersionNumber();
        // equals returns false when no version is stored yet, so a missing value also triggers the
        // clearing.
        if(actualVersion.equals(version)==false){
        	Log.i("HamboActivity","clearing files");
        	File path = new File(this.getFilesDir(), "Contents/Resources");
        	// mkdirs makes sure the directory exists before it is listed.
        	path.mkdirs();
        	File[] files = path.listFiles();
        	for(File f:files)
        		if(f.isFile()==true && f.getName().compareTo("achievement.plist")!=0 && f.getName().compareTo("NSUserDefaults.plist")!=0){
        			Log.i("HamboActivity",f.getName());
        			f.delete();
        		}
        	Log.i("HamboActivity","files cleared");
        	//updates the version number info on the shared prefs
			SharedPreferences_setString("APP_VERSION_NUMBER", actualVersion);
        }
	}

	@Override
	protected void showVelsavioViewInternal(){
		// The upsell screen is shown only when mLastBigAdType is nonzero.
		if(mLastBigAdType!=0){
			showUpSellDialogInternal();
		}
	}
	
	@Override
	protected void showUpSellDialogInternal(){
		// The native upsell call is queued so it runs on the GL thread.
		mGLView.queueEvent(new Runnable()
		{
		    @Override
		    public void run()
		    {
		    		CocoJNI.MshowUpSellScreen();
		    }
		});
	}
	
	@Override
    protected void callRemoveAds(){
		// The native upsell purchase is queued on the GL thread in the same way as the upsell
		// screen.
		mGLView.queueEvent(new Runnable()
		{
		    @Override
		    public void run()
		    {
		    		CocoJNI.McallUpSellInApp();
		    }
		});
	}
        
    @Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    }
}
