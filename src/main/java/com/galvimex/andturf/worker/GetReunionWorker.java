/*
 * Loads the races of one meeting, or those of the QUINTE endpoint when the request has no positive
 * "ReunionId". getUrl picks the endpoint from that id. parseJson reads the same key from its
 * Bundle to decide whether to also return the meeting itself, so both calls must see the same
 * Bundle. The result carries the race list under "result", venue details under "HippodromeInfos"
 * and, only for the id-less request, a Reunion under "ReunionResult".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.HippodromeInfos;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetReunionWorker extends BaseWorker {

    private static final String GET_QUINTE_URL = "http://racing-data.example/pocketurfexport/pocketurfgetquintereunion.ijson";

    private static final String GET_URL = "http://www.racing-data.example/pocketurfexport/pocketurfgetcoursesbyreunion/%s.ijson";

    private static final String RACES_KEY = "courses";

    private static final String DATA = "data";

    public GetReunionWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String jsonToParse, final Bundle bundle) {
        final Bundle result = new Bundle();
        try {
            ArrayList<Race> racesList = new ArrayList<Race>();
            JSONObject jsonObject = new JSONObject(jsonToParse);
            // If data is absent, dataObject is null and the next line throws. The catch below
            // absorbs it.
            JSONObject dataObject = jsonObject.optJSONObject(DATA);
            long id = bundle.getLong("ReunionId", 0);
            JSONArray arrayOfRaces = dataObject.getJSONArray(RACES_KEY);

            // The meeting itself is parsed and returned only when no positive id was requested.
            if (id <= 0) {
                Reunion reunion = new Reunion(dataObject);
                result.putParcelable("ReunionResult", reunion);
            }

            for (int i = 0; i < arrayOfRaces.length(); i++) {
                JSONObject raceObject = arrayOfRaces.getJSONObject(i);
                Race race = new Race(raceObject);
                racesList.add(race);
            }

            HippodromeInfos hippodromeInfos = new HippodromeInfos(dataObject);
            result.putParcelable("HippodromeInfos", hippodromeInfos);

            result.putParcelableArrayList("result", racesList);

        } catch (final Exception e) {
            // Failures do not return null here: the Bundle is returned with whatever keys were set
            // before the exception, possibly none.
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public String getUrl(final Bundle requestBundle) {
        long id = requestBundle.getLong("ReunionId", 0);

        // Example: id 42 gives .../pocketurfgetcoursesbyreunion/42.ijson, while 0 or a negative id
        // gives the QUINTE URL.
        return id > 0 ? String.format(GET_URL, id) : String.format(GET_QUINTE_URL);
    }

}
