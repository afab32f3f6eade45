package com.fendebex.chemapp;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
