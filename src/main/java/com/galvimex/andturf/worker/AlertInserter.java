/*
 * Sends the device's full alert subscription to the racing server as one form-encoded POST, built
 * from the GCM registration id, the default locale's language, the horse and race lists from
 * AppPreferences and the stored device UUID. Each public method first changes one of the two lists
 * (adding ids, removing ids or clearing it) and then posts both lists. The server therefore
 * receives the whole current set, not only the change. Every method returns a Bundle holding the
 * raw response text under "result", or null when the request throws a ConnectionException.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.foxykeep.datadroid.network.ConnectionException;
import com.foxykeep.datadroid.network.FormEncoder;
import com.foxykeep.datadroid.network.HttpMethod;
import com.foxykeep.datadroid.network.JsonHttp;
import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andturf.helpers.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class AlertInserter {

    /**
     * Every method posts to this same endpoint. What a call changes is carried only by the
     * list_chevaux and list_courses fields in the body.
     */
    private static final String POST_ALERTS_URL = "http://www.racing-data.example/pocketurfalert/pocketurfinsertalertforuser/1.ijson";

    /**
     * Passes courseId to AppPreferences.addCourse and sends the string it returns as list_courses.
     * The horse list is sent as stored.
     */
    public static Bundle insertAlertForCourse(Context context, long courseId) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("token", GCMRegistrar.getRegistrationId(context)));
            nameValuePairs.add(new BasicNameValuePair("langue", Locale.getDefault().getLanguage()));
            nameValuePairs.add(new BasicNameValuePair("list_chevaux", AppPreferences.getHorseList(context)));

            nameValuePairs.add(new BasicNameValuePair("list_courses", AppPreferences.addCourse(context, courseId)));
            nameValuePairs.add(new BasicNameValuePair("udid", AppPreferences.getUUID(context)));

            // The response is not parsed here; callers read the raw text from the "result" key.
            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            // A null return, not an empty Bundle, tells callers the request failed. Only
            // ConnectionException is caught, so other exceptions reach the caller.
            result = null;
        }

        return result;
    }

    /**
     * Same request as insertAlertForCourse with the roles swapped: the horse id goes through
     * AppPreferences.addHorse, and the race list is resent as stored.
     */
    public static Bundle insertAlertForCheval(Context context, long horseId) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("token", GCMRegistrar.getRegistrationId(context)));
            nameValuePairs.add(new BasicNameValuePair("langue", Locale.getDefault().getLanguage()));

            nameValuePairs.add(new BasicNameValuePair("list_chevaux", AppPreferences.addHorse(context, horseId)));
            nameValuePairs.add(new BasicNameValuePair("list_courses", AppPreferences.getCourseList(context)));
            nameValuePairs.add(new BasicNameValuePair("udid", AppPreferences.getUUID(context)));

            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Passes the ids to AppPreferences.removeHorses and sends the list it returns as list_chevaux.
     * With no arguments the varargs array is empty rather than null.
     */
    public static Bundle insertAlertForChevaux(Context context, long... horseIds) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("token", GCMRegistrar.getRegistrationId(context)));
            nameValuePairs.add(new BasicNameValuePair("langue", Locale.getDefault().getLanguage()));

            nameValuePairs.add(new BasicNameValuePair("list_chevaux", AppPreferences.removeHorses(context, horseIds)));
            nameValuePairs.add(new BasicNameValuePair("list_courses", AppPreferences.getCourseList(context)));
            nameValuePairs.add(new BasicNameValuePair("udid", AppPreferences.getUUID(context)));

            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Passes the ids to AppPreferences.removeCourses and sends the returned list as list_courses,
     * while the horse list is resent as stored.
     */
    public static Bundle insertAlertForCourses(Context context, long... courseIds) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("token", GCMRegistrar.getRegistrationId(context)));
            nameValuePairs.add(new BasicNameValuePair("langue", Locale.getDefault().getLanguage()));
            nameValuePairs.add(new BasicNameValuePair("list_chevaux", AppPreferences.getHorseList(context)));
            nameValuePairs.add(new BasicNameValuePair("list_courses", AppPreferences.removeCourses(context, courseIds)));
            nameValuePairs.add(new BasicNameValuePair("udid", AppPreferences.getUUID(context)));

            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Empties the race list in two places: the "liste_courses" entry of the "PREFS" preferences
     * file locally, and list_courses on the server.
     */
    public static Bundle clearCourseAlerts(Context context) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            String gcmToken = GCMRegistrar.getRegistrationId(context);
            nameValuePairs.add(new BasicNameValuePair("token", gcmToken));

            String lang = Locale.getDefault().getLanguage();
            nameValuePairs.add(new BasicNameValuePair("langue", lang));

            // Reading the horse list here is unaffected by the edit below, which only writes the
            // race key.
            String prev = AppPreferences.getHorseList(context);
            nameValuePairs.add(new BasicNameValuePair("list_chevaux", prev));

            SharedPreferences prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            // apply() updates the in-memory preferences at once and writes to disk later. The
            // cleared value stays even if the POST below fails.
            prefs.edit().putString("liste_courses", "").apply();

            // Sent as a literal empty string rather than read back from preferences.
            nameValuePairs.add(new BasicNameValuePair("list_courses", ""));
            String udid = AppPreferences.getUUID(context);
            nameValuePairs.add(new BasicNameValuePair("udid", udid));

            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Mirror of clearCourseAlerts: the horse list is emptied, and the race list is resent as
     * stored.
     */
    public static Bundle clearChevalAlerts(Context context) {
        Bundle result = new Bundle();

        try {
            final String url = String.format(POST_ALERTS_URL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            String gcmToken = GCMRegistrar.getRegistrationId(context);
            nameValuePairs.add(new BasicNameValuePair("token", gcmToken));

            String lang = Locale.getDefault().getLanguage();
            nameValuePairs.add(new BasicNameValuePair("langue", lang));

            SharedPreferences prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            // Cleared before the request is built, so the emptied list stays even when the POST
            // fails.
            prefs.edit().putString("liste_chevaux", "").apply();

            nameValuePairs.add(new BasicNameValuePair("list_chevaux", ""));

            String prev = AppPreferences.getCourseList(context);
            nameValuePairs.add(new BasicNameValuePair("list_courses", prev));

            String udid = AppPreferences.getUUID(context);
            nameValuePairs.add(new BasicNameValuePair("udid", udid));

            String resultBody = JsonHttp.request(context, url, HttpMethod.POST, FormEncoder.encode(nameValuePairs));
            result.putString("result", resultBody);

        } catch (final ConnectionException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }
}
