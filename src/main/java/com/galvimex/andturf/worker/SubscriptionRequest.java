/*
 * Posts a premium subscription for an email and this device's UUID, then reads the reply to grant
 * a premium week locally. premiumPeriodType picks the forfait code sent. The reply's rep decides
 * whether anything is granted, and its message gives a count that is multiplied by 1000 and added
 * to the current time. IS_FREE_PERIOD in the result tells whether a free period was found.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.network.FormEncoder;
import com.foxykeep.datadroid.network.HttpMethod;
import com.foxykeep.datadroid.network.JsonHttp;
import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionRequest {

    private static final String REGISTER_URL = "http://www.racing-data.example//pocketurfexport/pocketurfinsertabonnementforuser.ijson";

    public static Bundle insertSubscription(Context context, int premiumPeriodType, String email) {
        Bundle result = new Bundle();
        // Stays false unless the reply is OK, or USED with a positive duration.
        boolean isFreePeriod = false;
        try {
            final String url = String.format(REGISTER_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("data[login]", email));
            nameValuePairs.add(new BasicNameValuePair("data[udid]", AppPreferences.getUUID(context)));

            // A type outside these three cases sends no data[forfait] field at all.
            switch (premiumPeriodType) {
            case PremiumType.PREMIUM_WEEK_1:
                nameValuePairs.add(new BasicNameValuePair("data[forfait]", "1"));
                break;
            case PremiumType.PREMIUM_MONTH:
                nameValuePairs.add(new BasicNameValuePair("data[forfait]", "2"));
                break;
            case PremiumType.PREMIUM_WEEK_2:
                nameValuePairs.add(new BasicNameValuePair("data[forfait]", "3"));
                break;
            }

            String response = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));

            JSONObject jsonObject = new JSONObject(response);
            JSONObject reponse = jsonObject.getJSONObject("reponse");
            String rep = JsonHttp.readString(reponse, "rep");
            String time = JsonHttp.readString(reponse, "message");

            if (!TextUtils.isEmpty(rep)) {
                // Whatever plan was requested, the grant is recorded as PREMIUM_WEEK_1.
                if (rep.equals("OK")) { // free period activated
                    try {
                        isFreePeriod = true;
                        // Example: message "604800" adds 604800000 to KTime.currentTime(). A
                        // non-numeric message jumps to the catch, which grants with the current
                        // time; isFreePeriod stays true because it was set first.
                        long newTimestamp = Long.parseLong(time) * 1000;
                        AppPreferences.grantPremium(context, PremiumType.PREMIUM_WEEK_1, KTime.currentTime() + newTimestamp);
                    } catch (NumberFormatException nex) {
                        AppPreferences.grantPremium(context, PremiumType.PREMIUM_WEEK_1, KTime.currentTime());
                    }
                } else if (rep.equals("USED")) { // free period already granted

                    try {
                        long newTimestamp = Long.parseLong(time) * 1000;
                        // A USED reply with message "0" still grants, with an end equal to the
                        // current time, but keeps isFreePeriod false.
                        if (newTimestamp > 0) {
                            isFreePeriod = true;
                        }
                        AppPreferences.grantPremium(context, PremiumType.PREMIUM_WEEK_1, KTime.currentTime() + newTimestamp);
                    } catch (NumberFormatException nex) {
                        AppPreferences.grantPremium(context, PremiumType.PREMIUM_WEEK_1, KTime.currentTime());
                    }
                } else if (rep.equals("NOK")) {

                } else {

                }
            }

            result.putBoolean("IS_FREE_PERIOD", isFreePeriod);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        } catch (JSONException e1) {
            // A malformed reply is only logged. The Bundle is returned without IS_FREE_PERIOD,
            // rather than null.
            e1.printStackTrace();
        }
        return result;
    }
}
