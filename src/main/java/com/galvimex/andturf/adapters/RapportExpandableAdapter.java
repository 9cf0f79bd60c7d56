/*
 * Shows a Rapport as an expandable list: each RapportDetail is a group, titled by its name and
 * base stake, and its results are the children, showing label, combination and amount. Group and
 * child lookups cast entries to RapportDetail and Result, and ids are a constant 0 with
 * hasStableIds false. Children can't be selected.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.Rapport;
import com.galvimex.andturf.bo.RapportDetail;
import com.galvimex.andturf.bo.Result;

public final class RapportExpandableAdapter extends BaseExpandableListAdapter {
    final private Rapport rapport;
    final private Context mContext;
    
    public RapportExpandableAdapter(final Context pContext, final Rapport pRapport) {
        mContext = pContext;
        rapport = pRapport;
    }

    @Override
    public final int getGroupCount() {
        return rapport.size();
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        // Entries of the Rapport are cast to RapportDetail, so every entry must be one.
        return ((RapportDetail) rapport.get(groupPosition)).results.size();
    }
    
    @Override
    public final Object getGroup(final int groupPosition) {
        return rapport.get(groupPosition);
    }

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        return ((RapportDetail) rapport.get(groupPosition)).results.get(childPosition);
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        return 0;
    }

    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // The group layout's root is a TextView, which is what the casts below rely on.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rapports_parent, null);
        }
        String groupTitle = mContext.getString(R.string.jeu_name, ((RapportDetail) getGroup(groupPosition)).name, ((RapportDetail) getGroup(groupPosition)).miseBase);
        ((TextView) convertView).setText(groupTitle);
        // The arrow points down when the group is open and right when it is closed.
        if (isExpanded)
            ((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_bottom_expandable, 0);
        else
            ((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        return convertView;
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rapports_child, null);
        }

        final Result result = ((Result) getChild(groupPosition, childPosition));
        
        // Empty fields are set to "" or made invisible so that a recycled row shows nothing from
        // its earlier child.
        if (!TextUtils.isEmpty(result.libelle))
            ((TextView) convertView.findViewById(R.id.libelle)).setText(result.libelle);
        else
            ((TextView) convertView.findViewById(R.id.libelle)).setText("");

        if (!TextUtils.isEmpty(result.combinaison)) {
            final TextView comb = (TextView) convertView.findViewById(R.id.combinaison);
            comb.setVisibility(View.VISIBLE);
            comb.setText(result.combinaison);
        } else
            ((TextView) convertView.findViewById(R.id.combinaison)).setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(result.montant))
            ((TextView) convertView.findViewById(R.id.gains)).setText(mContext.getString(R.string.montant_euro, result.montant));
        else
            ((TextView) convertView.findViewById(R.id.gains)).setText("");

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Result rows only display values; they are never selectable.
        return false;
    }
}
