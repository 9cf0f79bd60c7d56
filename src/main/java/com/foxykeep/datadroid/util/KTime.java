package com.foxykeep.datadroid.util;

public final class KTime {

	/** Now in milliseconds. */
	public static long currentTime() {
		return System.currentTimeMillis();
	}

	/** Now in seconds, the unit of the server timestamps. */
	public static long currentTimeSeconds() {
		return currentTime() / 1000L;
	}

	private KTime() {
	}
}
