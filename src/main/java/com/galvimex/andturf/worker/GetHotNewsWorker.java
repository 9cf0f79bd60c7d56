/*
 * Fetches a page of live news from the news API and parses its content array into HotNews objects
 * under "result". getUrl fills the address with the limit and page taken from the bundle.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andturf.bo.HotNews;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHotNewsWorker extends BaseWorker {
    private static final String GET_HOT_NEWS =
            "http://www.racingnews.example/api/content/en_direct_des_hippodromes/%d/%d";

    private static final String CONTENT = "content";

    public GetHotNewsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle b) {
        // The bundle returned is never null: a reply that cannot be parsed gives an empty bundle,
        // and each entry that fails is logged and skipped.
        Bundle result = new Bundle();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray newsJson = object.getJSONArray(CONTENT);
            ArrayList<HotNews> newsList = new ArrayList<HotNews>();
            for (int i = 0; i < newsJson.length(); i++) {
                try {
                    JSONObject jsonObject = newsJson.getJSONObject(i);
                    HotNews news = new HotNews(jsonObject);

                    newsList.add(news);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.putParcelableArrayList("result", newsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getUrl(Bundle parameters) {
        // Limit comes before page in the path; with neither extra set the call asks for .../10/1,
        // the first page of ten items.
        return String.format(GET_HOT_NEWS, getLimitFromBundle(parameters), getPageFromBundle(parameters));
    }

    public int getLimitFromBundle(Bundle b) {
        return b.getInt("limit", 10);
    }

    public int getPageFromBundle(Bundle b) {
        return b.getInt("page", 1);
    }
}
