/*
 * Fetches the carousel feed from a fixed address and parses its flux array into CarouselImage
 * objects, returned under "result" alongside the raw response text under "json".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.CarouselImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCarouselWorker extends BaseWorker {
	private static final String FLUX = "flux";
	private static final String GET_CAROUSEL_URL = "http://www.racedata.example/pocketurfexport/pocketurfgetcarroussel.ijson";

	public GetCarouselWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle b) {
        Bundle result = null;
        try {
            result = new Bundle();
            // The raw text is stored before parsing, but any JSONException replaces the whole
            // bundle with null, so callers get either both keys or nothing.
            result.putString("json", response);
            JSONObject object = new JSONObject(response);
            JSONArray flux = object.getJSONArray(FLUX);
            ArrayList<CarouselImage> images = new ArrayList<CarouselImage>();
            // A bad entry here is not skipped: it aborts the loop and nulls the result.
            for (int i = 0; i < flux.length(); i++) {
                JSONObject jsonObject = flux.getJSONObject(i);
                CarouselImage carouselImage = new CarouselImage(jsonObject);

                images.add(carouselImage);
            }
            result.putParcelableArrayList("result", images);
        } catch (JSONException e) {
            result = null;
        }
		return result;
	}

	@Override
	public String getUrl(Bundle parameters) {
		return GET_CAROUSEL_URL;
	}
}
