/*
 * Click handler that hides the view given at construction by setting it GONE, whichever view was
 * clicked.
 */
package com.galvimex.andturf;

import android.view.View;

final class HideViewClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final View view;

    HideViewClickListener(HomeActivity activity, View view) {
        homeActivity = activity;
        this.view = view;
    }

    public void onClick(final View v) {
        view.setVisibility(View.GONE);
    }
}
