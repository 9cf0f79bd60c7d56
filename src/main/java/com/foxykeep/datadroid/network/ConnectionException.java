package com.foxykeep.datadroid.network;

/**
 * Network failure of {@link JsonHttp#request}: the connection failed or the server answered a non-2xx status.
 */
public class ConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
