/*
 * Fetches the profile the server holds for this device's UUID. The base class hands parseJson the
 * reply as a JSONObject, and parseJson wraps its data member in a UserInfo under "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andturf.bo.UserInfo;
import com.galvimex.andturf.helpers.AppPreferences;

import org.json.JSONObject;

public class GetUserInfo extends BaseJsonObjectWorker {

    private static final String GET_URL = "http://www.racing-data.example//pocketurfexport/pocketurfgetuserinfo/%s.ijson";

    private static final String FLUX = "data";

    public GetUserInfo(final Context context) {
        super(context);
    }

    @Override
    public String getUrl(final Bundle bundle) {
        return String.format(GET_URL, AppPreferences.getUUID(mContext));
    }

    @Override
    public Bundle parseJson(final JSONObject obj, final Bundle bundle) {
        Bundle result = new Bundle();

        JSONObject res = obj.optJSONObject(FLUX);
        // With no data object the Bundle comes back empty rather than null, so callers must check
        // for the key.
        if (res != null) {
            result.putParcelable("result", new UserInfo(res));
        }

        return result;
    }
}
