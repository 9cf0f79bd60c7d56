/*
 * Asks the server whether this device's UUID is inside a paid period and, if it is, records the
 * premium type and its timing in AppPreferences. The reply object "reponse" holds a status in rep,
 * a plan code in forfait and a time value in message.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;

import org.json.JSONObject;

public class GetUserPeriodWorker extends BaseWorker {

    private static final String GET_URL = "http://www.racing-data.example//pocketurfexport/pocketurfisonperiod/%s.ijson";

    private static final String DATA = "reponse";

    private static final String OK = "OK";

    public GetUserPeriodWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String jsonToParse, final Bundle bundle) {
        final Bundle result = new Bundle();

        try {

            JSONObject jsonObject = new JSONObject(jsonToParse);
            JSONObject dObject = jsonObject.optJSONObject(DATA);
            String rep = JsonHttp.readString(dObject, "rep");
            int errorCode = JsonHttp.readInt(dObject, "forfait");
            // message is read as an int and widened to long.
            long timeStamp = JsonHttp.readInt(dObject, "message");

            // rep equal to OK alone makes result true. forfait 1 maps to PREMIUM_WEEK_1 and 2 to
            // PREMIUM_MONTH. Any other code, for example 3, records nothing but still reports
            // true.
            if (!TextUtils.isEmpty(rep) && rep.equals(OK)) {

                if (errorCode == 1) {
                    // The type is granted with 0 first, and setPremiumFromNow then applies the
                    // server's time value. Both branches use this order.
                    AppPreferences.grantPremium(mContext, PremiumType.PREMIUM_WEEK_1, 0L);
                    AppPreferences.setPremiumFromNow(mContext, timeStamp);
                } else if (errorCode == 2) {
                    AppPreferences.grantPremium(mContext, PremiumType.PREMIUM_MONTH, 0L);
                    AppPreferences.setPremiumFromNow(mContext, timeStamp);
                }
                result.putBoolean("result", true);
            } else {
                result.putBoolean("result", false);
            }
        } catch (final Exception e) {
            // On any exception the Bundle is returned with no "result" key, which callers must
            // tell apart from an explicit false.
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public String getUrl(final Bundle requestBundle) {
        return String.format(GET_URL, AppPreferences.getUUID(mContext));
    }
}
