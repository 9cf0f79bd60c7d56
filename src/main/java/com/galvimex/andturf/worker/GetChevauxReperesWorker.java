/*
 * Requests the marked horses for one reunion, keyed by the long ReunionId from the request bundle,
 * and copies the reunion and reperes strings from the reply's data object into the result.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class GetChevauxReperesWorker extends BaseWorker {
	private static final String FALSE = "false";
	private static final String REPERES = "reperes";
	private static final String REUNION = "reunion";
	private static final String GET_CHEVAUX_REPERES_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetchevauxreperes/%s.ijson";
    private static final String DATA = "data";

	public GetChevauxReperesWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle b) {
        Bundle result = null;
        try {
            result = new Bundle();
            JSONObject object = new JSONObject(response);

            JSONObject data = object.optJSONObject(DATA);
            String reunion = JsonHttp.readString(data, REUNION);

            String reperes = JsonHttp.readString(data, REPERES);

            // A field is put only when it is non-empty and not the literal text "false", so
            // callers must test for the key rather than expect an empty value.
            if (!TextUtils.isEmpty(reunion) && !reunion.equals(FALSE)) {
                result.putString(REUNION, reunion);
            }

            if (!TextUtils.isEmpty(reperes) && !reperes.equals(FALSE)) {
                result.putString(REPERES, reperes);
            }
        } catch (Exception e) {
            // Any exception, not just a JSON error, is logged and turns the result into null.
            e.printStackTrace();
            result = null;
        }
		return result;
	}

	@Override
	public String getUrl(Bundle parameters) {
		// A missing ReunionId formats as 0.
		return String.format(GET_CHEVAUX_REPERES_URL, parameters.getLong("ReunionId"));
	}
}
