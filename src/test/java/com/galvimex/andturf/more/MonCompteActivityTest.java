/*
 * Robolectric tests of the account screen, each driving MonCompteActivity through Host and
 * checking the results against the StubServer that Host.server() returns. The first seeds alerts
 * with AlertInserter, removes one horse alert with a tap, and clears the race alerts through a
 * confirm dialog. The second walks the sign-up checks (missing mail, then unaccepted terms) before
 * a save reaches the server. The third makes the save request fail. Each action that talks to the
 * server is followed by Host.settle() before its result is asserted.
 */
package com.galvimex.andturf.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.galvimex.andturf.Host;
import com.galvimex.andturf.R;
import com.galvimex.andturf.WebActivity;
import com.galvimex.andturf.bo.PushAlertCheval;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.worker.AlertInserter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MonCompteActivityTest {

    /**
     * Reads only the latest dialog, so when two dialogs open in a row the assert sees the second
     * one.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void alertsPageListsRemovesAndClearsTheServersAlerts() throws Exception {
        StubServer server = Host.server();
        Context context = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's is unset.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c61d0e8b735");
        // Read after ANDROID_ID is set; server.alertsOf(udid) later looks up the alerts stored
        // under this value.
        String udid = AppPreferences.getUUID(context);
        // Two horse alerts and one race alert are seeded before launch, which is why the lists
        // start with 2 and 1 rows.
        AlertInserter.insertAlertForCheval(context, 5001);
        AlertInserter.insertAlertForCheval(context, 5002);
        AlertInserter.insertAlertForCourse(context, 9011);
        MonCompteActivity compte = Host.launch(MonCompteActivity.class, new Intent());
        ListView chevaux = compte.findViewById(R.id.chevaux_list);
        ListView courses = compte.findViewById(R.id.courses_list);
        assertEquals(2, chevaux.getAdapter().getCount());
        assertEquals(1, courses.getAdapter().getCount());

        // The id of the second horse row is taken before the first row is clicked, because after
        // that click it should be the only id left on the server.
        long kept = ((PushAlertCheval) chevaux.getAdapter().getItem(1)).id;
        chevaux.performItemClick(null, 0, 0);
        Host.settle();
        assertEquals(1, chevaux.getAdapter().getCount());
        // With one id left, the server's list_chevaux is just that id as a decimal string.
        assertEquals(String.valueOf(kept), server.alertsOf(udid).get("list_chevaux"));

        // A tap on the race list title only asks for confirmation; the alerts stay until the
        // positive button is pressed below.
        compte.findViewById(R.id.courses_title).performClick();
        assertEquals(compte.getString(R.string.delete_courses_alerts_confirm), dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(0, courses.getAdapter().getCount());
        Map<String, String> alerts = server.alertsOf(udid);
        // Clearing leaves an empty string under list_courses, and list_chevaux is checked again to
        // show that the clear touched only the races.
        assertEquals("", alerts.get("list_courses"));
        assertEquals(String.valueOf(kept), alerts.get("list_chevaux"));
    }

    @Test
    public void profileIsSavedOnlyAfterItsChecks() throws Exception {
        StubServer server = Host.server();
        MonCompteActivity compte = Host.launch(MonCompteActivity.class, new Intent());
        compte.findViewById(R.id.inscription).performClick();
        assertEquals(compte.getString(R.string.missing_mail), dialogMessage());
        ((EditText) compte.findViewById(R.id.email)).setText("jean.dupont@exemple.fr");
        ((EditText) compte.findViewById(R.id.nom)).setText("Dupont");
        compte.findViewById(R.id.inscription).performClick();
        // Email and name alone still fail, this time on the terms checkbox.
        assertEquals(compte.getString(R.string.missing_cgu), dialogMessage());
        Host.settle();
        // After settling, the server has seen no insertuser request and holds no user, so both
        // failed checks stop the save before any request is sent.
        assertEquals(0, server.requestCount("insertuser"));
        assertNull(server.userByLogin("jean.dupont@exemple.fr"));

        ((CheckBox) compte.findViewById(R.id.accept_cgu)).setChecked(true);
        compte.findViewById(R.id.inscription).performClick();
        Host.settle();
        assertEquals("Dupont", server.userByLogin("jean.dupont@exemple.fr").get("nom"));
        assertEquals(compte.getString(R.string.donnees_sauvegardees), ShadowToast.getTextOfLatestToast());
        // The email typed in the form is also kept locally as the login.
        assertEquals("jean.dupont@exemple.fr", AppPreferences.getLogin(compte));

        // The cgu view is separate from the accept_cgu checkbox; tapping it opens the terms in
        // WebActivity.
        compte.findViewById(R.id.cgu).performClick();
        Host.settle();
        assertEquals(WebActivity.class, Host.top().getClass());
    }

    @Test
    public void aFailedSaveHidesTheLoaderAndSaysSo() throws Exception {
        // Set before launch, so the failure is already in place when the save request is sent.
        Host.server().failNext("insertuser", 500);
        MonCompteActivity compte = Host.launch(MonCompteActivity.class, new Intent());
        ((EditText) compte.findViewById(R.id.email)).setText("jean.dupont@exemple.fr");
        ((CheckBox) compte.findViewById(R.id.accept_cgu)).setChecked(true);
        compte.findViewById(R.id.inscription).performClick();
        Host.settle();
        // The loader field is read directly; it must be hidden on the error path as well as on
        // success.
        assertFalse(compte.loader.isShowing());
        assertEquals(compte.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }
}
