package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andpush.bo.Versions;

import org.json.JSONObject;

/**
 * Asks the push server for the minimum and latest version codes of this package.
 */
public class CheckVersionWorker extends BaseWorker {
	private static final String CHECK_VERSION = "http://www.thefanclub.com/alerteandroid/version/%s.ijson";
	private static final String FLUX = "flux";

	public CheckVersionWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle extras) {
		// "result" stays unset when the body has no flux object.
		try {
			final JSONObject flux = new JSONObject(json).getJSONObject(FLUX);
			extras.putParcelable("result", new Versions(JsonHttp.readInt(flux, "min_version"), JsonHttp.readInt(flux, "latest_version")));
		} catch (Exception e) {
		}
		return extras;
	}

	@Override
	public String getUrl(Bundle extras) {
		return String.format(CHECK_VERSION, mContext.getPackageName());
	}
}
