/*
 * Registers a user on the server with surname, first name, postal code, phone, email and the
 * device UUID. On success it requests a PREMIUM_WEEK_1 subscription and saves the registration
 * locally. The returned Bundle merges the subscription keys, such as IS_FREE_PERIOD, with result
 * true. A network or JSON failure on the registration returns null.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.network.FormEncoder;
import com.foxykeep.datadroid.network.HttpMethod;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserRegistration {

    private static final String REGISTER_URL = "http://www.racing-data.example//pocketurfexport/pocketurfinsertuser.ijson";

    public static Bundle registerUser(Context context, String surname, String name, String postalCode, String phoneNumber, String email) {
        Bundle result = new Bundle();
        try {
            final String url = String.format(REGISTER_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("data[nom]", surname));
            nameValuePairs.add(new BasicNameValuePair("data[prenom]", name));
            nameValuePairs.add(new BasicNameValuePair("data[cp]", postalCode));
            nameValuePairs.add(new BasicNameValuePair("data[login]", email));
            nameValuePairs.add(new BasicNameValuePair("data[tel]", phoneNumber));
            nameValuePairs.add(new BasicNameValuePair("data[udid]", AppPreferences.getUUID(context)));
            // This client always sends is_ios as "0".
            nameValuePairs.add(new BasicNameValuePair("data[is_ios]", "0"));

            String response = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            // Any reply but "OK" means the user was not registered: nothing is saved, no free week asked for.
            if (!"OK".equals(JsonHttp.readString(new JSONObject(response).optJSONObject("reponse"), "rep"))) {
                return null;
            }
            // The subscription is requested before the registration is saved. Its keys are copied
            // into this Bundle.
            result.putAll(SubscriptionRequest.insertSubscription(context, PremiumType.PREMIUM_WEEK_1, email));
            // Saves the arguments as the caller gave them, not values echoed by the server.
            AppPreferences.saveRegistration(context, surname, name, postalCode, phoneNumber, email);
            result.putBoolean("result", true);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            // A network failure on the registration post returns null, the same as a rejected
            // reply.
            result = null;
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
