package com.foxykeep.datadroid.c;

/**
 * Clock.
 */
public final class e {

	/** Now in milliseconds. */
	public static long ap() {
		return System.currentTimeMillis();
	}

	/** Now in seconds, the unit of the server timestamps. */
	public static long aq() {
		return ap() / 1000L;
	}

	private e() {
	}
}
