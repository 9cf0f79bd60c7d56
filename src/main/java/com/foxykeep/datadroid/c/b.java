package com.foxykeep.datadroid.c;

/**
 * Network failure of {@link d#a}: the connection failed or the server answered a non-2xx status.
 */
public class b extends Exception {

	private static final long serialVersionUID = 1L;

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
