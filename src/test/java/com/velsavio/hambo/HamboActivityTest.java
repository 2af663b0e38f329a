/*
 * Checks HamboActivity under Robolectric: each test launches a fresh activity, drives one path and
 * counts log lines. Engine calls are queued on the GL thread, so tests either poll for them with
 * awaitEngine or wait with drainGlThread. The purchase stubs always answer unpaid, so the paid
 * case sends its answer by hand.
 */
package com.velsavio.hambo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.tapjoy.TapjoyFeaturedAppObject;
import com.velsavio.nativeJNI.cocojava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Hooks are called as the engine calls them; the engine's answers are read from its log.
@RunWith(RobolectricTestRunner.class)
public class HamboActivityTest
{
	/**
	 * setup() runs create through resume, so the first engine resume is already queued; each call
	 * also makes the new activity cocojava.mContext.
	 */
	static HamboActivity launch()
	{
		return Robolectric.buildActivity(HamboActivity.class).setup().get();
	}

	/**
	 * Counts exact message matches for the tag, so a test can demand an exact number of calls.
	 */
	static int logged(String tag, String msg)
	{
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(msg))
				n++;
		return n;
	}

	// Waits at most 5 s for the engine's calls on the GL thread.
	static void awaitEngine(String msg, int times) throws InterruptedException
	{
		// Polls every 50 ms, 100 times at most, and stops once the count reaches times; the exact
		// assert then also fails on extra calls, e.g. two matching lines when times is 1.
		for (int i = 0; i < 100 && logged("engine", msg) < times; i++)
			Thread.sleep(50);
		assertEquals(msg, times, logged("engine", msg));
	}

	// Waits until the GL thread has run everything queued so far.
	static void drainGlThread(HamboActivity a) throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		// GL events run in queue order, so the latch opens only after everything queued before it
		// has run; 5 s without that fails the test.
		a.mGLView.queueEvent(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	static TextView row(AlertDialog dialog, int position)
	{
		// Builds the row through the adapter, so it carries the click listener UpgradesAdapter
		// sets: 0 is GetJar, 1 is Google Play.
		return (TextView) dialog.getListView().getAdapter().getView(position, null, dialog.getListView());
	}

	@Test
	public void launchOnANarrowScreenUsesSdAndFullscreenInterstitials()
	{
		HamboActivity a = launch();
		assertTrue(a.mMinimumResolutionSD);
		assertTrue(a.mUSE_ADS && a.mUSE_ADS_INTERSTITIAL_FULLSCREEN && !a.mUSE_ADS_VERTICAL && a.mBlockNewsButton);
		assertNotNull(a.mRewardPage);
		assertEquals(1, logged("Chartboost", "startSession"));
		assertEquals("1.0", a.SharedPreferences_getString("APP_VERSION_NUMBER"));
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp")
	public void launchOn800PixelsGetsVerticalAdsWithOffset25()
	{
		HamboActivity a = launch();
		assertTrue(!a.mMinimumResolutionSD && a.mUSE_ADS_VERTICAL && !a.mUSE_ADS_INTERSTITIAL_FULLSCREEN);
		assertEquals(25, a.mUSE_ADS_VERTICAL_BANNER_OFFSET);
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp")
	public void launchAfterAdsWereRemovedTurnsEveryAdOff()
	{
		launch();
		// This acts on the first activity through cocojava.mContext and writes ADS_DISABLED to the
		// preferences the second launch reads; even on this wide screen every ad switch then
		// starts off.
		cocojava.permanentlyRemoveAds();
		HamboActivity a = launch();
		assertFalse(a.mUSE_ADS || a.mUSE_ADS_INTERSTITIAL_BANNER || a.mUSE_ADS_INTERSTITIAL_FULLSCREEN || a.mUSE_ADS_VERTICAL);
		assertEquals(0, a.mUSE_ADS_VERTICAL_BANNER_OFFSET);
	}

	@Test
	public void onlyANewVersionClearsDownloadsAndItKeepsThePlists() throws Exception
	{
		HamboActivity a = launch();
		File dir = new File(a.getFilesDir(), "Contents/Resources");
		for (String name : new String[] { "level.png", "achievement.plist", "NSUserDefaults.plist" })
			assertTrue(new File(dir, name).createNewFile());
		// With the same stored version, the relaunch leaves the downloads in place.
		launch();
		assertTrue(new File(dir, "level.png").exists());

		// Default preferences are shared between activities, so this write makes the next launch
		// see an older version.
		a.SharedPreferences_setString("APP_VERSION_NUMBER", "0.9");
		launch();
		assertFalse(new File(dir, "level.png").exists());
		assertTrue(new File(dir, "achievement.plist").exists() && new File(dir, "NSUserDefaults.plist").exists());
		assertEquals("1.0", a.SharedPreferences_getString("APP_VERSION_NUMBER"));
	}

	@Test
	public void getJarOfferShowsBothChoicesAndGetJarFallsBackToGooglePlay() throws Exception
	{
		HamboActivity a = launch();
		// Arguments: product noads, unmanaged, price 99, title No Ads, engine callback 7 and self
		// 8, and offer type 1, the type that opens the dialog.
		a.callGetJar("noads", false, 99, "No Ads", 7, 8, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buy No Ads?", shadowOf(dialog).getTitle().toString());
		assertEquals("Google Play Store", row(dialog, 1).getText().toString());
		TextView getJar = row(dialog, 0);
		assertEquals("Getjar Gold", getJar.getText().toString());

		// The click closes the dialog and opens the offer wall, whose stub answers 0; the engine
		// must then hear exactly one unpaid answer carrying 7, 8 and noads.
		getJar.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, logged("GetJar", "offer wall: Getjar Gold, unpaid"));
		awaitEngine("MsetInAppResponce(0, 7, 8, noads)", 1);
	}

	@Test
	public void theGooglePlayChoiceBuysTheManagedProductThere() throws Exception
	{
		HamboActivity a = launch();
		a.callGetJar("noads", true, 99, "No Ads", 7, 8, 1);
		// Row 1 with managed true takes the managed Google Play call, so the offer wall never
		// opens.
		row(ShadowAlertDialog.getLatestAlertDialog(), 1).performClick();
		awaitEngine("MsetInAppResponce(0, 7, 8, noads)", 1);
		assertEquals(0, logged("GetJar", "offer wall: Getjar Gold, unpaid"));
		assertEquals(1, logged("InAppBilling", "purchase noads (managed): unpaid"));
	}

	@Test
	public void anyOtherOfferTypeGoesStraightToTheOfferWall() throws Exception
	{
		HamboActivity a = launch();
		// Type 2 skips the dialog and goes straight to the offer wall.
		a.callGetJar("noads", false, 99, "No Ads", 7, 8, 2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, logged("GetJar", "offer wall: Getjar Gold, unpaid"));
		awaitEngine("MsetInAppResponce(0, 7, 8, noads)", 1);
	}

	@Test
	public void aPaidGetJarAnswerRewardsAndRemovesAdsForGood() throws Exception
	{
		HamboActivity a = launch();
		a.callGetJar("noads", false, 99, "No Ads", 7, 8, 1);
		// The one paid GetJar answer, made here: the offer wall answers unpaid.
		new RewardsReceiver(a).send(1, null);
		assertEquals("You received No Ads using GetJar Gold!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		awaitEngine("MsetInAppResponce(1, 7, 8, noads)", 1);
		// This lets anything queued after the engine answer run before the ads flag is read.
		drainGlThread(a);
		assertEquals(1, a.getAdsDisabled());
		// A paid answer starts no Google Play purchase.
		assertEquals(0, logged("InAppBilling", "purchase noads: unpaid"));
	}

	@Test
	public void theRecommendedPriceIsGetJarsPrice()
	{
		// The stub Localization returns the base price unchanged, so 99 stays 99.
		assertEquals(99, launch().getJarRecommendedPrice(99));
	}

	@Test
	public void chartboostShowsAnInterstitial()
	{
		launch().showChartboostInterstitialAd();
		assertEquals(1, logged("Chartboost", "showInterstitial"));
	}

	@Test
	public void tapjoyOfferTexts()
	{
		TapjoyFeaturedAppObject offer = new TapjoyFeaturedAppObject();
		offer.amount = 50;
		offer.name = "Puzzle";
		offer.description = "Install";
		offer.iconURL = "icon.png";
		// Cost is joined to the description after a space, giving "Install it".
		offer.cost = "it";
		HamboActivity a = launch();
		String html = a.getTapJoyHtmlOffer(offer);
		assertTrue(html, html.contains(">Get 50 free coins<") && html.contains("src='icon.png'") && html.contains(">Install it<"));
		assertEquals("", a.getTapjoyOfferDialogTitle(offer));
		assertEquals("Download and run this app for 50 free coins:\nPuzzle", a.getTapjoyOfferDialogMessage(offer));
	}

	@Test
	public void upsellShowsOnlyAfterABigAd() throws Exception
	{
		HamboActivity a = launch();
		a.showVelsavioViewInternal();
		// The first call, with the value launch left, must not ask for the upsell; only the call
		// after this one does.
		a.mLastBigAdType = 1;
		a.showVelsavioViewInternal();
		drainGlThread(a);
		assertEquals(1, logged("engine", "MshowUpSellScreen()"));
	}

	@Test
	public void removeAdsAsksTheEngineForItsUpsellPurchase() throws Exception
	{
		HamboActivity a = launch();
		// The request reaches the engine through the GL queue, hence the drain before counting.
		a.callRemoveAds();
		drainGlThread(a);
		assertEquals(1, logged("engine", "McallUpSellInApp()"));
	}

	@Test
	public void theGameResumesWhenItComesBackOrRegainsFocus() throws Exception
	{
		ActivityController<HamboActivity> controller = Robolectric.buildActivity(HamboActivity.class).setup();
		// Resuming in setup gives one MsetGamePause(0); regaining focus queues one more.
		awaitEngine("MsetGamePause(0)", 1);
		controller.windowFocusChanged(true);
		awaitEngine("MsetGamePause(0)", 2);
	}
}
