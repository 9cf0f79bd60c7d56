/*
 * Sends the device's unregister request for manual alerts and reads the server's verdict. getUrl
 * puts the package name and device UUID into the template. parseJson writes "result" into the
 * caller's own extras bundle rather than a new one.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andpush.utils.DeviceUtils;

import org.json.JSONObject;

public class UnRegisterManualAlertsGSM extends BaseWorker {
	private static final String UNREGISTER_ALERT = "http://www.thefanclub.com/alerteandroid/unregister/%s/%s.ijson";
	private static final String FLUX = "flux";
	private static final String VALID = "valid";
	private static final String OK = "ok";

	public UnRegisterManualAlertsGSM(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle extras) {
		try {
			final JSONObject object = new JSONObject(json);
			final int valid = JsonHttp.readInt(
					object.optJSONObject(FLUX), VALID);
			// Success needs both flux.valid == 1 and a top-level "ok" key; only then is the device
			// marked as no longer registered.
			if (valid == 1) {
				if (object.has(OK)) {
					extras.putBoolean("result", true);
					DeviceUtils.setRegistered(mContext, false);
				} else {
					extras.putBoolean("result", false);
				}
			} else {
				extras.putBoolean("result", false);
			}
		} catch (Exception e) {
		}
		return extras;
	}

	@Override
	public String getUrl(Bundle extras) {
		return String.format(UNREGISTER_ALERT,
				mContext.getPackageName(), DeviceUtils.getUUID(mContext));
	}
}
