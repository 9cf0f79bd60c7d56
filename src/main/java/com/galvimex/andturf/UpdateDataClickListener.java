/*
 * Click handler that asks the home activity to refresh by calling updateData with true, whichever
 * view was clicked.
 */
package com.galvimex.andturf;

import android.view.View;

final class UpdateDataClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    UpdateDataClickListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        homeActivity.updateData(true);
    }
}
