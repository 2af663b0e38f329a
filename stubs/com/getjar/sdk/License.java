package com.getjar.sdk;

/** Stand-in for GetJar's licence scopes. */
public class License {
	public enum LicenseScope { USER }
}
