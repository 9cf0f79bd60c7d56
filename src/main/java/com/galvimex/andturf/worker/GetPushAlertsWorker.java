/*
 * Fetches the alerts the server holds for this device's UUID and rebuilds the local horse and race
 * lists from them. The reply is one flat array under data.list_chevaux_courses, in which entries
 * whose id is ALLCH or ALLCO act as section headers. parseJson walks the array in order and files
 * each other entry under the most recent header. Both lists go into the result Bundle and then
 * replace the stored lists in AppPreferences, so the server's answer overrides local state.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andturf.bo.PushAlertCheval;
import com.galvimex.andturf.bo.PushAlertCourse;
import com.galvimex.andturf.helpers.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPushAlertsWorker extends BaseWorker {
    private static final String ALLCH = "ALLCH";

    private static final String ALLCO = "ALLCO";
    private static final String GET_PUSH_ALERTS_URL = "http://www.racing-data.example/pocketurfalert/pocketurfgetalertesforuser/%s/1.ijson";

    private static final String LIST_CHEVAUX_COURSES = "list_chevaux_courses";

    private static final String DATA = "data";

    private static final String ID = "id";

    public GetPushAlertsWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String jsonToParse, final Bundle bundle) {
        final Bundle result = new Bundle();

        try {
            JSONObject root = new JSONObject(jsonToParse);
            JSONArray jsonArray = root.getJSONObject(DATA).getJSONArray(LIST_CHEVAUX_COURSES);

            ArrayList<PushAlertCheval> chevauxAlerts = new ArrayList<PushAlertCheval>();
            ArrayList<PushAlertCourse> coursesAlerts = new ArrayList<PushAlertCourse>();

            // Both flags start false, so any entries before the first header are dropped.
            boolean coursesAlert = false;
            boolean chevalAlert = false;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Header entries are never stored; they only switch the current section. Example:
                // ids [ALLCH, h1, h2, ALLCO, c1] give horses h1 and h2 and course c1.
                if (JsonHttp.readString(jsonObject, ID).equals(ALLCH)) {
                    coursesAlert = false;
                    chevalAlert = true;
                } else if (JsonHttp.readString(jsonObject, ID).equals(ALLCO)) {
                    coursesAlert = true;
                    chevalAlert = false;
                } else {
                    if (chevalAlert) {
                        chevauxAlerts.add(new PushAlertCheval(jsonObject));
                    } else if (coursesAlert) {
                        coursesAlerts.add(new PushAlertCourse(jsonObject));
                    }
                }
            }

            result.putParcelableArrayList("ALERTS_CHEVAUX", chevauxAlerts);
            result.putParcelableArrayList("ALERTS_COURSES", coursesAlerts);

            // The stored lists are replaced only after the whole array has been read. A
            // JSONException before this point leaves preferences untouched and returns null.
            AppPreferences.replaceHorseList(mContext, chevauxAlerts);
            AppPreferences.replaceCourseList(mContext, coursesAlerts);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    @Override
    public String getUrl(final Bundle requestBundle) {
        // The device UUID fills the only placeholder in the path.
        return String.format(GET_PUSH_ALERTS_URL, AppPreferences.getUUID(mContext));
    }
}
