package com.getjar.sdk;

/** Stand-in for a GetJar product; only its description is read. */
public abstract class Product {
	final String mDescription;

	Product(String description) {
		mDescription = description;
	}

	public String getProductDescription() {
		return mDescription;
	}
}
