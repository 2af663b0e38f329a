package com.getjar.sdk;

/** Stand-in for a GetJar product used up once bought. */
public class ConsumableProduct extends Product {
	public ConsumableProduct(String id, String name, String description, long price) {
		super(description);
	}
}
