package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A worker whose response is one JSON object.
 */
public abstract class BaseJsonObjectWorker extends BaseWorker {

	public BaseJsonObjectWorker(Context context) {
		super(context);
	}

	/** Gets the parsed object, or null when the body is not a JSON object. */
	public abstract Bundle parseJson(JSONObject json, Bundle params);

	@Override
	public Bundle parseJson(String json, Bundle params) {
		JSONObject object;
		try {
			object = new JSONObject(json);
		} catch (JSONException e) {
			object = null;
		}
		return parseJson(object, params);
	}
}
