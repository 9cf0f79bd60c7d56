/*
 * Loads prono videos from a fixed address; the base class hands parseJson an already parsed
 * JSONObject, whose data array becomes PronoVideo objects under "result".
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andturf.bo.PronoVideo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPronosVideosWorker extends BaseJsonObjectWorker {
    private static final String URL = "http://www.racedata.example/pocketurfexport/pocketurfgetvideos.ijson";
    private static final String FLUX = "data";


    public GetPronosVideosWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle args) {
        return URL;
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle b) {
        Bundle bundle = new Bundle();
        JSONArray videos = json.optJSONArray(FLUX);
        // The bundle is never null: when data is missing or empty it is returned without a
        // "result" key, so callers test for the key.
        if (videos != null && videos.length() != 0) {
            ArrayList<PronoVideo> videoList = new ArrayList<PronoVideo>();
            for (int i = 0; i < videos.length(); i++) {
                // Non-object entries reach the PronoVideo constructor as null.
                videoList.add(new PronoVideo(videos.optJSONObject(i)));
            }
            bundle.putParcelableArrayList("result", videoList);
        }
        return bundle;
    }
}
