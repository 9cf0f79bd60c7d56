/*
 * Loads the program from a fixed address and wraps the reply's data object in a Program under
 * "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.Program;

import org.json.JSONException;
import org.json.JSONObject;

public class GetProgramWorker extends BaseWorker {
	private static final String GET_PROGRAM_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetprogram.ijson";
	private static final String FLUX = "data";

	public GetProgramWorker( Context context ) {
		super(context);
	}

	@Override
	public Bundle parseJson( String response, Bundle b ) {
        Bundle result = null;
		try {
			result = new Bundle();
			JSONObject object = new JSONObject(response);
			JSONObject flux = object.optJSONObject(FLUX);
			// A missing data object or a parse error returns null, and the error is not logged.
			if (flux != null) {
				result.putParcelable("result", new Program(flux));
			} else {
				result = null;
			}
		}
		catch( JSONException e ) {
			result = null;
		}

		return result;
	}

	@Override
	public String getUrl( Bundle parameters ) {
		// The request bundle is not used.
		return GET_PROGRAM_URL;
	}
}
