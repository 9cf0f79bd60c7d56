package com.foxykeep.datadroid.network;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Request parameter helpers.
 */
public final class FormEncoder {

	/**
	 * Encodes form pairs as an application/x-www-form-urlencoded string (UTF-8), e.g. "a=1&b=x+y",
	 * the parameter form taken by {@link JsonHttp#request}.
	 */
	public static String encode(List<NameValuePair> pairs) {
		StringBuilder builder = new StringBuilder();
		try {
			for (NameValuePair pair : pairs) {
				if (builder.length() > 0) builder.append('&');
				builder.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				// A null value is sent as an empty one.
				if (pair.getValue() != null) builder.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return builder.toString();
	}

	private FormEncoder() {
	}
}
