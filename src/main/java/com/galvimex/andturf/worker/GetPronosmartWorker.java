/*
 * Fetches the prono list for one race, addressed by CourseId, and returns the entries of
 * flux.prono as Prono objects under "result". Four strings from the same flux object go alongside:
 * discipline, specialite, ss_specialite and the race name, the last under "CourseName".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andturf.bo.Prono;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPronosmartWorker extends BaseWorker {
    private static final String URL = "http://www.racedata.example/pocketurfexport/pocketurfgetpronosmart/%s.ijson";
    private static final String FLUX = "flux";
    private static final String PRONO = "prono";

    private static final String DISCIPLINE = "discipline";
    private static final String SPECIALITE = "specialite";
    private static final String SS_SPECIALITE = "ss_specialite";
    private static final String COURSE_NOM = "course_nom";

    public GetPronosmartWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle b) {
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray pronosJson;
            ArrayList<Prono> pronos = new ArrayList<Prono>();
            JSONObject flux = object.getJSONObject(FLUX);
            // getJSONObject and getJSONArray throw instead of returning null when "flux" or "prono"
            // is missing, and that exception makes the whole result null.
            pronosJson = flux.getJSONArray(PRONO);
            // An empty prono array leaves the list empty but the course strings are still stored,
            // so an empty result does not mean failure.
            if (pronosJson != null && pronosJson.length() != 0) {
                for (int i = 0; i < pronosJson.length(); i++) {
                    // Each entry is parsed in its own try, so one malformed prono is logged and
                    // skipped while the others are kept.
                    try {
                        Prono prono = new Prono(pronosJson.getJSONObject(i));

                        pronos.add(prono);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            result.putParcelableArrayList("result", pronos);
            // The bundle keys differ from the JSON keys: discipline goes under COURSE_DISCIPLINE,
            // course_nom under CourseName, and so on, which callers must match.
            result.putString("COURSE_DISCIPLINE", JsonHttp.readString(flux, DISCIPLINE));
            result.putString("COURSE_SPECIALITE", JsonHttp.readString(flux, SPECIALITE));
            result.putString("COURSE_SS_SPECIALITE", JsonHttp.readString(flux, SS_SPECIALITE));
            result.putString("CourseName", JsonHttp.readString(flux, COURSE_NOM));
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    @Override
    public String getUrl(Bundle parameters) {
        // A missing CourseId formats as 0.
        return String.format(URL, parameters.getLong("CourseId", 0l));
    }
}
