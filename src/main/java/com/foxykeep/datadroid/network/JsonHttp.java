package com.foxykeep.datadroid.network;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * JSON readers and the HTTP call.
 */
public final class JsonHttp {

	private static final int TIMEOUT = 20000;

	/** The value as text; null when the object is null or the key is missing or null. */
	public static String readString(JSONObject o, String key) {
		Object value = o == null ? null : o.opt(key);
		return value == null || value == JSONObject.NULL ? null : value.toString();
	}

	/** A number or numeric string as an int; 0 when missing or not numeric. */
	public static int readInt(JSONObject o, String key) {
		return o == null ? 0 : o.optInt(key);
	}

	/** A number or numeric string as a long (ids, timestamps); 0 when missing or not numeric. */
	public static long readLong(JSONObject o, String key) {
		return o == null ? 0L : o.optLong(key);
	}

	/** A number or numeric string as a double; 0 when missing or not numeric. */
	public static double readDouble(JSONObject o, String key) {
		return o == null ? 0d : o.optDouble(key, 0d);
	}

	/** A boolean or "true"/"false" string; false when missing. */
	public static boolean readBoolean(JSONObject o, String key) {
		return o != null && o.optBoolean(key);
	}

	/**
	 * Makes the HTTP call and returns the response body. The parameters (from {@link FormEncoder#encode}) are
	 * sent as a form body with POST and as the query string with GET; they may be null. The
	 * connection goes through the JVM proxy settings.
	 */
	public static String request(Context context, String url, HttpMethod method, String params) throws ConnectionException {
		HttpURLConnection connection = null;
		try {
			if (method == HttpMethod.GET && params != null && params.length() > 0) {
				url += (url.indexOf('?') < 0 ? '?' : '&') + params;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(method.name());
			if (method == HttpMethod.POST) {
				byte[] body = (params == null ? "" : params).getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setFixedLengthStreamingMode(body.length);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status < 200 || status > 299) {
				throw new ConnectionException("HTTP " + status + " for " + url, null);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (IOException ex) {
			throw new ConnectionException("Request failed: " + url, ex);
		} finally {
			if (connection != null) connection.disconnect();
		}
	}

	private JsonHttp() {
	}
}
