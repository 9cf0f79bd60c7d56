/*
 * Fetches a fixed address and wraps the reply's data object in a PronosmartList stored under
 * "result"; the request bundle is not used.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.PronosmartList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPronosmartListWorker extends BaseWorker {
    private static final String GET_PRONOSMART_LIST_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetreunionscourses.ijson";
    private static final String FLUX = "data";

    public GetPronosmartListWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle b) {
        Bundle result = null;
        try {
            result = new Bundle();
            JSONObject object = new JSONObject(response);
            JSONObject flux = object.optJSONObject(FLUX);
            // With no data object, or on a parse error (which is logged), the result is null
            // rather than an empty bundle.
            if (flux != null) {
                // Any further reading of the object is left to the PronosmartList constructor.
                result.putParcelable("result", new PronosmartList(flux));
            } else {
                result = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle parameters) {
        return GET_PRONOSMART_LIST_URL;
    }
}
