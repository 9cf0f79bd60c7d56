/*
 * Loads one race's detail: getUrl builds the address from the CourseId in the bundle, and
 * parseJson wraps the reply's data object in a Race stored under "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.Race;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCourseDetail extends BaseWorker {
    private static final String FLUX = "data";
    private static final String GET_COURSE_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetcoursechevaux/%1$s.ijson";

    private static final String PREMIUM_APPEND = "/1";
    private static final String EMPTY_STRING = "";

    public GetCourseDetail(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle b) {
        Bundle result = null;
        try {
            result = new Bundle();
            JSONObject object = new JSONObject(response);
            JSONObject flux = object.optJSONObject(FLUX);
            // A reply without a data object, or one that fails to parse, yields null rather than
            // an empty bundle.
            if (flux != null) {
                result.putParcelable("result", new Race(flux));
            } else {
                result = null;
            }
        } catch (JSONException e) {
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getUrl(Bundle parameters) {
        long id = parameters.getLong("CourseId", 0l);
        boolean isPremium = parameters.getBoolean("premium", false);
        // The premium flag appends "/1" to the id before formatting, so id 1234 with premium gives
        // ".../1234/1.ijson" and without it ".../1234.ijson"; a missing id becomes 0.
        return String.format(GET_COURSE_URL, id + (isPremium ? PREMIUM_APPEND : EMPTY_STRING));
    }
}
