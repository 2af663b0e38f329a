package com.tapjoy;

/** Stand-in for the offer data the Tapjoy service hands over. */
public class TapjoyFeaturedAppObject {
	public int amount;
	public String name;
	public String description;
	public String iconURL;
	public String cost;
}
