package com.foxykeep.datadroid.c;

/**
 * HTTP method of a {@link d#a} call.
 */
public enum c {
	GET, POST
}
