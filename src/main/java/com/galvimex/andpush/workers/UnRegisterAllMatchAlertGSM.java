/*
 * Asks the server to drop this device's alerts for several matches at once, then clears them
 * locally. getUrl fills the template with the comma-joined "matchId" array, the device UUID and
 * the package name. parseJson runs on the reply; only when the reply parses as a JSON object does
 * it set "result" true and delete each match's local alert.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertDao;
import com.galvimex.andpush.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterAllMatchAlertGSM extends BaseWorker {
    private static final String COMMA = ",";
    private static final String UNREGISTER_ALL_MATCH_ALERTS = "http://www.thefanclub.com/gsmsocceralertes/delallmatch/%s/%s/%s/1.ijson";

    public UnRegisterAllMatchAlertGSM(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle extras) {
        final Bundle bundle = new Bundle();
        try {
            new JSONObject(json);
            bundle.putBoolean("result", true);
            final long[] matchesIds = extras.getLongArray("matchId");
            for (final long matchId : matchesIds) {
                AlertDao.deleteMatchAlert(mContext, matchId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle extras) {
        final long[] matchesIds = extras.getLongArray("matchId");
        String idsMatches = new String();
        for (int i = 0; i < matchesIds.length; i++) {
            idsMatches += String.valueOf(matchesIds[i]);
            // Appends a comma after every id but the last, so {12, 34} becomes "12,34".
            if (i != matchesIds.length - 1) {
                idsMatches += COMMA;
            }
        }
        return String.format(UNREGISTER_ALL_MATCH_ALERTS, idsMatches, DeviceUtils.getUUID(mContext),
                mContext.getPackageName());
    }
}
