/*
 * Fetches the written tips for one race, addressed by CourseId, and returns the entries as Equipe
 * objects under "result" plus an optional Video under "video". Both come from the reply's data
 * object.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.bo.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPronoTextWorker extends BaseWorker {
    private static final String FLUX = "data";
    private static final String GET_PRONO_TEXTE_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetpronotexte/%1$s.ijson";

    private static final String PRONOS = "prono_text";
    private static final String VIDEO = "prono_video";

    public GetPronoTextWorker( Context context ) {
        super(context);
    }

    @Override
    public Bundle parseJson( String response, Bundle b ) {
        Bundle result = null;
        try {
            result = new Bundle();
            JSONObject object = new JSONObject(response);
            // Without a data object the result is null. The video is optional and only added when
            // data.prono_video is an object.
            JSONObject video = object.getJSONObject(FLUX).optJSONObject(VIDEO);
            if (video != null) {
                result.putParcelable("video", new Video(video));
            }

            // data is known to exist here, since the getJSONObject call above would have thrown
            // otherwise.
            JSONArray flux = object.optJSONObject(FLUX).optJSONArray(PRONOS);
            ArrayList<Equipe> equipes = new ArrayList<Equipe>();
            // A missing prono_text array nulls the whole result, dropping any video already added;
            // an empty array still returns an empty list.
            if (flux != null) {
                int length = flux.length();
                JSONObject equipeJson;

                for (int i = 0; i < length; i++) {
                    // A non-object entry becomes null and is passed to the Equipe constructor as
                    // is.
                    equipeJson = flux.optJSONObject(i);

                    Equipe equipe = new Equipe(equipeJson);
                    equipes.add(equipe);
                }
                result.putParcelableArrayList("result", equipes);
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
    public String getUrl( Bundle parameters ) {
        // A missing CourseId formats as 0.
        return String.format(GET_PRONO_TEXTE_URL, parameters.getLong("CourseId", 0l));
    }
}
