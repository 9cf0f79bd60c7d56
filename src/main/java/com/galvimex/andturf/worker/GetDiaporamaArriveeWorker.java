/*
 * Fetches the arrival slideshow for a race, given as CourseId in the bundle, and parses the
 * reply's flux array into Diapo objects under "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.Diapo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDiaporamaArriveeWorker extends BaseWorker {

	private static final String URL = "http://www.racedata.example/pocketurfexport/pocketurfgetdiapo/%1$d.ijson";
	private static final String FLUX = "flux";

	public GetDiaporamaArriveeWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle b) {
		Bundle result = null;
		try {
			result = new Bundle();
			JSONObject root = new JSONObject(response);
			JSONArray arrivals = root.optJSONArray(FLUX);
			// Without a flux array the result is null; an empty array gives an empty list.
			if (arrivals != null) {
				ArrayList<Diapo> diapoList = new ArrayList<Diapo>();
				int length = arrivals.length();
				JSONObject diapoJson;

				for (int i = 0; i < length; i++) {
					// optJSONObject yields null for an entry that is not an object, and that null
					// is handed to the Diapo constructor unchanged.
					diapoJson = arrivals.optJSONObject(i);
					diapoList.add(new Diapo(diapoJson));
				}

				result.putParcelableArrayList("result", diapoList);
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
		return String.format(URL, parameters.getLong("CourseId", 0));
	}
}
