/*
 * Handles taps in the More menu list. The adapter's item at the tapped position is an Intent, and
 * null marks an entry that needs a premium account. A null item shows a message whose wording
 * depends on whether the user is registered; any other intent is started. An intent aimed at
 * ShareActivity is first replaced by one built with ShareActivity.getIntent, so that it carries
 * the extras that activity reads.
 */
package com.galvimex.andturf.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.helpers.AppPreferences;

final class MoreItemClickListener implements AdapterView.OnItemClickListener {

    final MoreActivity activity;

    MoreItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = (Intent) activity.namesListView.getAdapter().getItem(position);
        if (intent == null) {
            // Registered users get a different premium message than unregistered ones; both
            // dialogs only have an OK button.
            String message = AppPreferences.isRegistered(activity) ?
                             activity.getString(R.string.premium_needed_after_registration) :
                             activity.getString(R.string.premium_needed);
            new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        }
        else {
            // Matched by class name, since the menu's intent only names its component.
            if (ShareActivity.class.getName().equals(intent.getComponent().getClassName())) {
                intent = ShareActivity.getIntent(activity,
                        ShareActivity.class,
                        "UA-XXXXXXXX-X",
                        "x-oauthflow-twitter-andturf://callback",
                        "x-oauthflow-twitter-andturf",
                        "",
                        "ID+Editions");
                // If ShareActivity is already in the task, the activities above it are closed
                // instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
        }
    }
}
