/*
 * Downloads the payout report for one race, using the id under "CourseId" in the request Bundle.
 * The reply's data object is wrapped in a RapportsList parcelable under "result"; any exception
 * makes the result null.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.RapportsList;

import org.json.JSONObject;

public class GetRapportsWorker extends BaseWorker {

    private static final String GET_URL = "http://www.racing-data.example/pocketurfexport/pocketurfgetrapport/%s.ijson";

    private static final String DATA = "data";

    public GetRapportsWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String jsonToParse, final Bundle bundle) {
        final Bundle result = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(jsonToParse);
            // optJSONObject gives null when data is missing. Whatever RapportsList then throws is
            // caught below, and the whole result becomes null.
            JSONObject dataObject = jsonObject.optJSONObject(DATA);
            RapportsList rapportsList = new RapportsList(dataObject);
            result.putParcelable("result", rapportsList);

        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;

    }

    @Override
    public String getUrl(final Bundle requestBundle) {
        // A missing CourseId defaults to 0, which still builds a URL, ending in /0.ijson.
        long id = requestBundle.getLong("CourseId", 0);
        return String.format(GET_URL, id);
    }
}
