package com.foxykeep.datadroid.util;

public final class KTime {

	/** Now in milliseconds. */
	public static long currentTime() {
		return System.currentTimeMillis();
	}

	private KTime() {
	}
}
