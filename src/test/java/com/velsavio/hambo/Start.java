/*
 * Launches HamboActivity once under Robolectric and prints its screen and ad settings; it asserts
 * nothing, so it passes whatever it prints.
 */
package com.velsavio.hambo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, not a test: the host launches the game; this prints what it chose.
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		HamboActivity a = Robolectric.buildActivity(HamboActivity.class).setup().get();
		Thread.sleep(500); // the GL thread runs the resume
		// The fields are read on the test thread after a fixed wait, not after a check.
		System.out.println("SD " + a.mMinimumResolutionSD + ", ads " + a.mUSE_ADS + ", fullscreen " + a.mUSE_ADS_INTERSTITIAL_FULLSCREEN
				+ ", vertical " + a.mUSE_ADS_VERTICAL + " offset " + a.mUSE_ADS_VERTICAL_BANNER_OFFSET);
	}
}
