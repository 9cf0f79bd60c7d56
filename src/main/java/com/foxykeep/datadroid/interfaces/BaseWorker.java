package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.b;
import com.foxykeep.datadroid.c.c;
import com.foxykeep.datadroid.c.d;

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
			json = d.a(mContext, getUrl(params), c.GET, null);
		} catch (b e) {
			e.printStackTrace();
			return null;
		}
		Bundle result = parseJson(json, params);
		if (result != null) result.putString("json", json);
		return result;
	}
}
