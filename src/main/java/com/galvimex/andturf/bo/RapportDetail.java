package com.galvimex.andturf.bo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A named bet type with its base stake and payout lines.
 */
public class RapportDetail {

    public final String name;
    public final String miseBase;
    public final ArrayList<Result> results;

    private final String miseBaseKey = "rapport_mise_base";

    public RapportDetail(String name, JSONObject jsonrapport) {
        this.results = new ArrayList<Result>();
        this.name = name;
        this.miseBase = jsonrapport.optString(miseBaseKey);
        int i = 0;
        // Results are stored under consecutive numeric keys "0", "1", ... until one is missing
        while (true) {
            JSONArray jsonarray = jsonrapport.optJSONArray(Integer.toString(i));
            if (jsonarray == null) {
                return;
            }
            // Only the first object of each numbered array becomes a Result. A gap ends the list,
            // so keys "0", "1", "3" yield two results.
            results.add(new Result(jsonarray.optJSONObject(0)));
            i++;
        }
    }
}
