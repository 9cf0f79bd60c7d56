/*
 * Opens ReunionActivity for the tapped row and passes it the Reunion at that position in the
 * fragment's list as the parcelable extra ReunionExtra.
 */
package com.galvimex.andturf.fragments;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andturf.ReunionActivity;

final class ReunionItemClickListener implements AdapterView.OnItemClickListener {
    final ReunionListFragment fragment;

    ReunionItemClickListener(ReunionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.startActivity(new Intent(fragment.getActivity(), ReunionActivity.class)
                .putExtra("ReunionExtra", (Parcelable) fragment.reunions.get(position)));
    }
}
