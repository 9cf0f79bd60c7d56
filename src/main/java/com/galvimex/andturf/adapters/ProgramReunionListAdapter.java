/*
 * Shows each Reunion as a row with its hippodrome, a numbered indicator coloured by race state,
 * and four bet-type badges. Every badge's visibility is set both ways, so a recycled row keeps
 * nothing from its last use.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.Reunion;

import java.util.ArrayList;

public final class ProgramReunionListAdapter extends BaseAdapter {
    
    final private Context mContext;
    final private ArrayList<Reunion> reunions;

    public ProgramReunionListAdapter(final Context pContext, final ArrayList<Reunion> reunions) {
        this.reunions = reunions;
        this.mContext = pContext;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list never asks for a position and getItem and
        // getView never touch it.
        return reunions != null ? reunions.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        return reunions.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        final Reunion r = reunions.get(position);

        if (view == null)
            view = LayoutInflater.from(mContext).inflate(R.layout.item_reunion, null);

        ((TextView) view.findViewById(R.id.hippodrome_name)).setText(r.hippodrome);
        final TextView numberPMU = (TextView) view.findViewById(R.id.pmu_number);
        numberPMU.setText(mContext.getString(R.string.number_pmu, String.valueOf(r.pmuNumber)));

        // Finished takes precedence and gives red; otherwise green while not past and orange once
        // past.
        numberPMU.setBackgroundResource(r.finished ? R.drawable.pmu_indicator_red : !r.past ? R.drawable.pmu_indicator_green : R.drawable.pmu_indicator_orange);

        final int multi = r.multi ? View.VISIBLE : View.GONE;
        final int pick5 = r.pick5 ? View.VISIBLE : View.GONE;
        final int quinte = r.quinte ? View.VISIBLE : View.GONE;
        // The cinq badge follows its own hasQuinteOrPick5 flag rather than being worked out from
        // the pick5 and quinte flags.
        final int cinq = r.hasQuinteOrPick5 ? View.VISIBLE : View.GONE;

        view.findViewById(R.id.multiPic).setVisibility(multi);
        view.findViewById(R.id.pick5Pic).setVisibility(pick5);
        view.findViewById(R.id.quintePic).setVisibility(quinte);
        view.findViewById(R.id.cinqPic).setVisibility(cinq);

        return view;
    }

}
