package com.velsavio.hambo;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
