/*
 * Builds the paged alerts request and turns its JSON reply into a list of FilInfo objects. getUrl
 * reads the alert type, page size and page number from the request bundle, each with a fallback,
 * and parseJson builds one FilInfo per entry of the top-level data array, stored under "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.FilInfo;
import com.galvimex.andturf.helpers.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAlertsWorker extends BaseWorker {
    private static final String GET_ALERTES = "http://www.racedata.example/pocketurfexport/pocketurfgetinfos/%s/0/%s/%s.ijson";

    private static final String DATA = "data";

    public GetAlertsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle b) {
        // The returned bundle is never null: if the reply or its data array cannot be parsed it
        // comes back empty with no "result" key, and an entry that fails to parse is logged and
        // skipped so the rest still load.
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray alertsJson = object.getJSONArray(DATA);
            ArrayList<FilInfo> alerts = new ArrayList<FilInfo>();
            for (int i = 0; i < alertsJson.length(); i++) {
                try {
                    JSONObject jsonObject = alertsJson.getJSONObject(i);
                    FilInfo fil = new FilInfo(jsonObject);

                    alerts.add(fil);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.putParcelableArrayList("result", alerts);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getUrl(Bundle parameters) {
        return String.format(GET_ALERTES,
                getAlertTypeFromBundle(parameters) - 1,
                getLimitFromBundle(parameters),
                getPageFromBundle(parameters));
    }

    public int getLimitFromBundle(Bundle b) {
        return b.getInt("limit", 10);
    }

    public int getPageFromBundle(Bundle b) {
        return b.getInt("page", 1);
    }

    public int getAlertTypeFromBundle(Bundle b) {
        // With no AlertTypeExtra in the bundle (default -1) the type depends on whether
        // AppPreferences reports premium for the worker's context; otherwise the stored value
        // indexes PeriodType.values(). getUrl subtracts one from whatever this returns.
        int bundleType = b.getInt("AlertTypeExtra", -1);
        return bundleType == -1 ? AppPreferences.hasPremium(mContext) ? PeriodType.TYPE_THREE : PeriodType.TYPE_ONE : PeriodType
                .values()[bundleType];
    }
}
