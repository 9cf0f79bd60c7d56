/*
 * Adapts three parallel lists (titles, icon ids and intents) to the More menu, with one row per
 * title. getItem returns the intent for a position, which MoreItemClickListener starts, and a null
 * entry there marks a premium-only item.
 */
package com.galvimex.andturf.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andturf.R;

import java.util.ArrayList;

final class MoreMenuAdapter extends BaseAdapter {

    final MoreActivity         activity;

    private final Context      mContext;
    private final ArrayList<String> mNames;
    /**
     * Indexed by the same position as mNames, so this list needs at least getCount entries.
     */
    private final ArrayList<Integer>   mDrawableIds;
    /**
     * Indexed by the same position as mNames; a null entry is allowed and is what the click
     * listener treats as locked.
     */
    private final ArrayList<Intent>    mIntents;

    public MoreMenuAdapter(MoreActivity activity, Context pContext, ArrayList pStrTitles,
            ArrayList pDrIds, ArrayList intents) {
        this.activity = activity;
        mContext = pContext;
        mDrawableIds = pDrIds;
        mNames = pStrTitles;
        mIntents = intents;
    }

    @Override
    public final int getCount() {
        return mNames.size();
    }

    @Override
    public final Object getItem(int position) {
        return mIntents.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so rows are never
        // recycled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more, null);
        ((TextView) view).setText(mNames.get(position));
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(mDrawableIds.get(position), 0,
                R.drawable.ic_arrow_right, 0);
        return view;
    }

}
