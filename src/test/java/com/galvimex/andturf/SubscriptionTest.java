/*
 * Robolectric tests of the premium path: the offers screen PreInscriptionActivity, store
 * purchases, and the sign-up form InscriptionActivity with its already-subscribed and Facebook
 * buttons. openOffers and openForm reach these screens as a user without premium does, from
 * HomeActivity's Pronosmart button through its dialog. Most tests keep the StubServer that
 * Host.server returns, to count or change what it receives. They then check the outcome through
 * AppPreferences, the PREFS shared preferences, the latest dialog or toast, and whether the screen
 * finishes.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.billing.BillingHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** The store stand-in made paid, from test code only. */
    static final class PaidBillingHelper extends BillingHelper {
        PaidBillingHelper(Context context) {
            // The second argument is passed to BillingHelper as null; only paid is overridden.
            super(context, null);
        }

        @Override
        protected boolean paid(String sku) {
            // Every SKU counts as paid, so a purchase goes through where the default helper
            // refuses it, as the first half of onlyAPaidPurchaseGrantsPremium shows.
            return true;
        }
    }

    /** As a user without premium reaches the offers: the top bar's Pronosmart button, then the dialog. */
    private static PreInscriptionActivity openOffers() throws Exception {
        HomeActivity home = Host.launch(HomeActivity.class, new Intent());
        // For a user without premium this opens a dialog whose positive button leads to the
        // offers, and settle lets that start run.
        home.findViewById(R.id.pronosmart_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        return (PreInscriptionActivity) Host.top();
    }

    private static InscriptionActivity openForm() throws Exception {
        // The offers screen's next button opens the sign-up form.
        openOffers().findViewById(R.id.next).performClick();
        Host.settle();
        return (InscriptionActivity) Host.top();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void offerTabsSwitchTheTexts() throws Exception {
        Host.server();
        PreInscriptionActivity offers = openOffers();
        offers.findViewById(R.id.pronos_tab).performClick();
        assertEquals(offers.getString(R.string.pronos_title), text(offers, R.id.offer_title));
        assertEquals(offers.getString(R.string.pronos_description), text(offers, R.id.offer_description));
        offers.findViewById(R.id.pronosmart_tab).performClick();
        assertEquals(offers.getString(R.string.pronosmart_description), text(offers, R.id.offer_description));
    }

    @Test
    public void onlyAPaidPurchaseGrantsPremium() throws Exception {
        StubServer server = Host.server();
        PreInscriptionActivity offers = openOffers();
        offers.findViewById(R.id.buy_week).performClick();
        Host.settle();
        assertFalse(AppPreferences.hasPremium(offers));
        assertFalse(offers.isFinishing());
        // With the default helper the purchase is not paid: no premium, the screen stays open and
        // the server gets no subscription request.
        assertEquals(0, server.requestCount("insertabonnementforuser"));

        // mHelper is replaced directly, so the second purchase goes through the paid helper.
        offers.mHelper = new PaidBillingHelper(offers);
        offers.findViewById(R.id.buy_week).performClick();
        Host.settle();
        assertTrue(AppPreferences.hasPremium(offers));
        // A week purchase is expected to store premium type 0 under PremiumTypePref, and the -1
        // default shows a missing value.
        assertEquals(0, offers.getSharedPreferences("PREFS", 0).getInt("PremiumTypePref", -1));
        assertEquals(1, server.requestCount("insertabonnementforuser"));
        assertTrue(offers.isFinishing());
    }

    @Test
    public void formRefusesABadEmail() throws Exception {
        StubServer server = Host.server();
        InscriptionActivity form = openForm();
        ((EditText) form.findViewById(R.id.email)).setText("pas-une-adresse");
        ((CheckBox) form.findViewById(R.id.accept_cgu)).setChecked(true);
        form.findViewById(R.id.inscription).performClick();
        Host.settle();
        // A bad email must stop the form before any insertuser request, even with the terms
        // accepted.
        assertEquals(0, server.requestCount("insertuser"));
        assertFalse(form.isFinishing());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(form.getString(R.string.missing_mail)));
    }

    private static long premiumEnd(Context context) {
        return context.getSharedPreferences("PREFS", 0).getLong("PremiumEndDatePref", 0L);
    }

    @Test
    public void signUpGrantsTheFreeWeekAndAnotherDeviceGetsItBack() throws Exception {
        StubServer server = Host.server();
        Context app = RuntimeEnvironment.getApplication();
        // Each device is given its own ANDROID_ID, and switching it later plays a second device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        InscriptionActivity form = openForm();
        ((EditText) form.findViewById(R.id.nom)).setText("Durand");
        ((EditText) form.findViewById(R.id.prenom)).setText("Léa");
        ((EditText) form.findViewById(R.id.email)).setText("lea.durand@example.com");
        ((CheckBox) form.findViewById(R.id.accept_cgu)).setChecked(true);
        form.findViewById(R.id.inscription).performClick();
        Host.settle();
        Map<String, String> user = server.userByLogin("lea.durand@example.com");
        assertEquals("Durand", user.get("nom"));
        assertTrue(AppPreferences.hasPremium(form));
        assertTrue(AppPreferences.isRegistered(form));
        assertTrue(form.isFinishing());
        long end = server.subscriptionEnd("lea.durand@example.com");
        // The stored end date must match the server's within 5000 ms.
        assertEquals(end, premiumEnd(form), 5000);

        // The same user on a second device: another udid, nothing kept, "already subscribed".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-b");
        // With PREFS cleared and the ANDROID_ID changed, nothing local is left from the first
        // sign-up, so the end date can only come back from the server.
        app.getSharedPreferences("PREFS", 0).edit().clear().commit();
        form = openForm();
        ((EditText) form.findViewById(R.id.email)).setText("lea.durand@example.com");
        form.findViewById(R.id.already_subscribed).performClick();
        Host.settle();
        assertTrue(form.isFinishing());
        assertEquals(end, premiumEnd(form), 5000);
    }

    @Test
    public void signUpTheServerDoesNotAcceptSavesNothing() throws Exception {
        StubServer server = Host.server();
        InscriptionActivity form = openForm();
        ((EditText) form.findViewById(R.id.email)).setText("lea.durand@example.com");
        ((CheckBox) form.findViewById(R.id.accept_cgu)).setChecked(true);
        // The next insertuser call is set to fail while still answering status 200, so the app has
        // to notice the failure from the reply itself.
        server.failNext("insertuser", 200);
        form.findViewById(R.id.inscription).performClick();
        Host.settle();
        assertFalse(AppPreferences.isRegistered(form));
        assertFalse(AppPreferences.hasPremium(form));
        assertFalse(form.isFinishing());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(form.getString(R.string.message_error)));
    }

    @Test
    public void alreadySubscribedWithAnUnknownEmailSaysNoAccount() throws Exception {
        Host.server();
        InscriptionActivity form = openForm();
        ((EditText) form.findViewById(R.id.email)).setText("inconnu@example.com");
        form.findViewById(R.id.already_subscribed).performClick();
        Host.settle();
        assertFalse(form.isFinishing());
        assertFalse(AppPreferences.hasPremium(form));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(form.getString(R.string.inscription_account_not_found)));
    }

    @Test
    public void facebookButtonFillsTheForm() throws Exception {
        Host.server();
        InscriptionActivity form = openForm();
        form.findViewById(R.id.btn_facebook).performClick();
        // The profile arrives asynchronously, so settle is repeated, up to 50 times, until the
        // email field is filled.
        for (int i = 0; i < 50 && text(form, R.id.email).isEmpty(); i++) {
            Host.settle();
        }
        assertEquals("Martin", text(form, R.id.nom));
        assertEquals("Camille", text(form, R.id.prenom));
        assertEquals("camille.martin@example.com", text(form, R.id.email));
        // The loader shown during the Facebook request must be hidden by the end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aClosedFormIsNotKeptByItsFacebookButton() throws Exception {
        Host.server();
        // Only a weak reference is kept, so the test itself does not hold the form.
        WeakReference<InscriptionActivity> form = new WeakReference<>(openForm());
        form.get().finish();
        Host.settle();
        // System.gc is only a request, so it is repeated up to 10 times with short pauses; the
        // form must then be collected, so nothing left behind, such as the Facebook button's
        // callback, holds it.
        for (int i = 0; i < 10 && form.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(form.get());
    }

    @Test
    public void facebookProfileFailureHidesTheLoaderAndSaysSo() throws Exception {
        Host.server();
        InscriptionActivity form = openForm();
        // failNext is set on the AsyncFacebookRunner class and makes the next profile request
        // fail.
        AsyncFacebookRunner.failNext = true;
        form.findViewById(R.id.btn_facebook).performClick();
        // Settle repeats, up to 20 times, while the loader dialog still shows.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Host.settle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(form.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }
}
