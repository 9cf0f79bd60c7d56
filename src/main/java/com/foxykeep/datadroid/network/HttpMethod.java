package com.foxykeep.datadroid.network;

/**
 * HTTP method of a {@link JsonHttp#request} call.
 */
public enum HttpMethod {
	GET, POST
}
