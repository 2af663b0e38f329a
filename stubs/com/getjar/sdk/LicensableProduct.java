package com.getjar.sdk;

/** Stand-in for a GetJar product bought once and kept. */
public class LicensableProduct extends Product {
	public LicensableProduct(String id, String name, String description, long price, int icon, License.LicenseScope scope) {
		super(description);
	}
}
