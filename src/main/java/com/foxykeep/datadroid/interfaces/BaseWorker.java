package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.network.HttpMethod;
import com.foxykeep.datadroid.network.JsonHttp;

/**
 * A GET request: the URL comes from getUrl, the response body goes to parseJson.
 */
public abstract class BaseWorker {

	protected Context mContext;

	public BaseWorker(Context context) {
		mContext = context;
	}

	public abstract Bundle parseJson(String json, Bundle params);

	public abstract String getUrl(Bundle params);

	/**
	 * Fetches and parses. The raw body is added under "json" to a non-null result (WorkerService
	 * caches it by URL). Returns null on a network error.
	 */
	public Bundle start(Bundle params) {
		final String json;
		try {
			json = JsonHttp.request(mContext, getUrl(params), HttpMethod.GET, null);
		} catch (ConnectionException e) {
			e.printStackTrace();
			return null;
		}
		Bundle result = parseJson(json, params);
		if (result != null) result.putString("json", json);
		return result;
	}
}
