/*
 * Single-match form of the match-alert removal. getUrl fills the template with the "matchId" long,
 * the device UUID and the package name. Once the reply parses as a JSON object, parseJson sets
 * "result" true and deletes that match's local alert.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertDao;
import com.galvimex.andpush.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterMatchAlertGSM extends BaseWorker {
    private static final String UNREGISTER_MATCH_ALERT = "http://www.thefanclub.com/gsmsocceralertes/delmatch/%s/%s/%s/1.ijson";

    public UnRegisterMatchAlertGSM(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle extras) {
        // A fresh bundle is returned, so a reply that is not JSON yields a bundle with no "result"
        // key at all.
        final Bundle bundle = new Bundle();
        try {
            new JSONObject(json);
            bundle.putBoolean("result", true);
            final long matchId = extras.getLong("matchId");
            AlertDao.deleteMatchAlert(mContext, matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle extras) {
        return String.format(UNREGISTER_MATCH_ALERT, extras.getLong("matchId"),
                DeviceUtils.getUUID(mContext), mContext.getPackageName());
    }
}
