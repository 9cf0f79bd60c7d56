package com.galvimex.andturf.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.galvimex.andturf.HomeActivity;
import com.galvimex.andturf.HotNewsActivity;
import com.galvimex.andturf.PronosmartListActivity;
import com.galvimex.andturf.R;
import com.galvimex.andturf.ReunionActivity;
import com.galvimex.andturf.bo.FilInfo;
import com.galvimex.andturf.data.RequestFinishedListener;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.more.MoreActivity;
import com.galvimex.andturf.views.ScrollingTextView;
import com.galvimex.andturf.views.TopBarButton;

import java.util.ArrayList;

/**
 * Routes between screens: turns request numbers into WorkerType for listeners, handles the action
 * bar home item and the top bar buttons, marks the current section's button, and renders the
 * scrolling news text. openSection is the click listener that setupTopBar installs, so the button
 * ids handled in both must match. Opening the pronosmart section depends on
 * AppPreferences.hasPremium.
 */
public final class Navigation {

    /**
     * Dispatches error to activity
     * 
     * @param activity
     *            - activity to dispatch error to
     * @param requestNumber
     *            - index of requests
     * @param b
     *            - bundle
     */
    public static void dispatchError(final RequestFinishedListener activity, int requestNumber,
            Bundle b) {
        // requestNumber is a WorkerType ordinal, as sent by loadRequest; an index outside the enum
        // throws.
        activity.onRequestFinishedError(WorkerType.values()[requestNumber], b);
    }

    /**
     * Dispatches success to activity
     * 
     * @param activity
     *            - activity to dispatch success to
     * @param requestNumber
     *            - index of requests
     * @param b
     *            - bundle
     */
    public static void dispatchSuccess(final RequestFinishedListener activity, int requestNumber,
            final Bundle b) {
        activity.onRequestFinishedSuccess(WorkerType.values()[requestNumber], b);
    }

    /**
     * Navigate to parent
     * 
     * @param context
     *            - context
     * @param item
     *            - menu item
     * @return Is menu item selected
     */
    public static boolean navigateUp(Context context, MenuItem item) {
        Intent i = null;
        switch (item.getItemId()) {
        case android.R.id.home:
            // App icon in action bar clicked; go home
            i = new Intent(context, HomeActivity.class);
            // CLEAR_TOP brings back an existing home activity and drops the activities above it
            // instead of stacking a new one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        }
        // Only the home item yields an intent; returning false lets the caller handle any other
        // item.
        boolean selected = i instanceof Intent;
        if (selected) {
            context.startActivity(i);
        }
        return selected;
    }

    public static void openSection(Context context, View v) {
        Intent i = null;
        switch (v.getId()) {
        case R.id.home_button:
            i = new Intent(context, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        case R.id.pronosmart_button:
            // Without premium a dialog is shown instead, with a different message once the user
            // is registered; its button opens the subscription offers.
            boolean hasPremium = AppPreferences.hasPremium(context);
            if (hasPremium) {
                i = new Intent(context, PronosmartListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                String premiumAlert = AppPreferences.isRegistered(context) ? context
                        .getString(R.string.premium_needed_after_registration) : context
                        .getString(R.string.premium_needed);
                new AlertDialog.Builder(context).setMessage(premiumAlert)
                        .setPositiveButton(R.string.premium_dialog_subscribe, new PreInscriptionDialogListener(context)).show();
            }
            break;
        case R.id.alerts_button:
            i = new Intent(context, HotNewsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        case R.id.quinte_button:
            i = new Intent(context, ReunionActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        case R.id.other_button:
            i = new Intent(context, MoreActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
        }
        // Unknown ids and the premium dialog path leave i null, so no activity starts.
        if (i instanceof Intent) context.startActivity(i);
    }

    public static void setupTopBar(int gaType, View.OnClickListener onClick, View topBarContainer) {
        TopBarButton pronoSmartBtn = (TopBarButton) topBarContainer
                .findViewById(R.id.pronosmart_button);
        pronoSmartBtn.setOnClickListener(onClick);
        TopBarButton moreBtn = (TopBarButton) topBarContainer.findViewById(R.id.other_button);
        moreBtn.setOnClickListener(onClick);
        TopBarButton alertsBtn = (TopBarButton) topBarContainer.findViewById(R.id.alerts_button);
        alertsBtn.setOnClickListener(onClick);
        TopBarButton quinteBtn = (TopBarButton) topBarContainer.findViewById(R.id.quinte_button);
        quinteBtn.setOnClickListener(onClick);
        TopBarButton homeBtn = (TopBarButton) topBarContainer.findViewById(R.id.home_button);
        // The home button may be absent from the top bar layout; the other four must be present.
        if (homeBtn != null) homeBtn.setOnClickListener(onClick);

        // gaType is a 1-based ActivityType code: TYPE_QUINTE 4 reads slot 3, which holds 4, so the
        // quinte button is checked. TYPE_DEFAULT and TYPE_SECONDARY read 0 and check nothing.
        final int btnIndex = TopBarMapping.typeToButton[gaType - 1];
        switch (btnIndex) {
        case 1:
            alertsBtn.setChecked(true);
            break;
        case 2:
            pronoSmartBtn.setChecked(true);
            break;
        case 3:
            moreBtn.setChecked(true);
            break;
        case 4:
            quinteBtn.setChecked(true);
            break;
        }
    }

    public static void showFilInfos(Bundle b, ScrollingTextView view) {
        // A missing or empty list under key result leaves the text empty.
        ArrayList<FilInfo> result = b.getParcelableArrayList("result");
        StringBuilder sb = new StringBuilder();
        if (result != null && result.size() != 0) {
            for (FilInfo filInfo : result) {
                // Items of type P are wrapped in bold colored markup, and every item is followed
                // by a three-character separator.
                sb.append(String.format("P".equals(filInfo.type) ? "<font color=\"#FFB759\"><b>%1$s</b></font>" : "%1$s", filInfo.text));
                sb.append(" - ");
            }
        }
        String toShow = sb.toString();
        if (!TextUtils.isEmpty(toShow)) {
            // Cuts the trailing separator, so "A - B - " becomes "A - B".
            toShow = toShow.length() > 3 ? toShow.substring(0, toShow.length() - 3) : toShow;
        }
        view.setText(Html.fromHtml(toShow));
    }

}
