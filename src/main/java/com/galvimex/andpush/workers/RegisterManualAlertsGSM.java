/*
 * Registers the device with the push server by a GET whose path holds the package name, the
 * ANDROID_ID and the push registration id, and turns the answer into a boolean "result" extra; a
 * positive answer also stores the registered flag through DeviceUtils.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andpush.utils.DeviceUtils;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONObject;

/**
 * Registers this device and its push registration id with the push server.
 */
public class RegisterManualAlertsGSM extends BaseWorker {
	private static final String REGISTER_ALERT = "http://www.thefanclub.com/alerteandroid/register/%s/%s/%s.ijson";
	private static final String FLUX = "flux";
	private static final String VALID = "valid";
	private static final String OK = "ok";

	public RegisterManualAlertsGSM(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle extras) {
		// As UnRegisterManualAlertsGSM: success is flux.valid == 1 with an "ok" key.
		try {
			final JSONObject object = new JSONObject(json);
			// optJSONObject gives null for a missing flux, and readInt then returns 0, so the
			// result is false rather than an exception.
			final boolean registered = JsonHttp.readInt(object.optJSONObject(FLUX), VALID) == 1 && object.has(OK);
			extras.putBoolean("result", registered);
			if (registered)
				DeviceUtils.setRegistered(mContext, true);
		} catch (Exception e) {
		}
		// Unparseable JSON leaves "result" unset, but the extras still come back non-null.
		return extras;
	}

	@Override
	public String getUrl(Bundle extras) {
		return String.format(REGISTER_ALERT, mContext.getPackageName(),
				DeviceUtils.getUUID(mContext), GCMRegistrar.getRegistrationId(mContext));
	}
}
