package com.getjar.sdk;

/** Stand-in for GetJar's price localisation: nothing is localised here, the base price is returned. */
public class Localization {
	public Localization(GetJarContext context) {
	}

	public long getRecommendedPrice(long basePrice) {
		return basePrice;
	}
}
