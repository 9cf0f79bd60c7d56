/*
 * Checks whether a login or phone number is already registered for this device's UUID, and when it
 * is, stores the identity the server returns as the local registration. getUrl puts the request
 * Bundle's "login" value and the UUID into the path. parseJson reads reponse.rep and reponse.data
 * from the reply.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.galvimex.andturf.bo.UserRegistered;
import com.galvimex.andturf.helpers.AppPreferences;

import org.json.JSONObject;

public class IsAlreadyRegistered extends BaseJsonObjectWorker {
    private static final String GET_URL = "http://www.racing-data.example//pocketurfexport/pocketurfisalreadyregister/%s/%s/false.ijson";

    private static final String DATA = "data";

    private static final String REPONSE = "reponse";

    private static final String REP = "rep";

    public IsAlreadyRegistered(final Context context) {
        super(context);
    }

    @Override
    public String getUrl(final Bundle bundle) {
        final String loginOrPhone = bundle.getString("login");
        return String.format(GET_URL, loginOrPhone, AppPreferences.getUUID(mContext));
    }

    @Override
    public Bundle parseJson(final JSONObject obj, final Bundle bundle) {
        Bundle result = new Bundle();

        // A null object yields an empty Bundle with no "result" key.
        if (obj != null) {
            JSONObject reponse = obj.optJSONObject(REPONSE);

            // Example: rep OK saves the user and sets result true. An absent rep or any other
            // value sets result false and returns the rep text.
            if (reponse.has(REP) && JsonHttp.readString(reponse, REP).equals("OK")) {
                JSONObject data = reponse.optJSONObject(DATA);
                UserRegistered userRegistered = new UserRegistered(data);

                // Saves the name, phone and login from the server's data, not the value the caller
                // passed in.
                AppPreferences.saveRegistration(mContext, userRegistered.nom, userRegistered.prenom, userRegistered.postalCode, userRegistered.tel, userRegistered.login);

                result.putBoolean("result", true);
                // "rep" holds a UserRegistered parcelable on success but a String on failure. Read
                // it with the getter that matches "result".
                result.putParcelable("rep", userRegistered);
            } else {
                result.putBoolean("result", false);
                result.putString("rep", JsonHttp.readString(reponse, REP));
            }
        }

        return result;
    }
}
