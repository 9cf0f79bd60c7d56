/*
 * Lists Equipe entries, each row with its number, its odds (cote), an odds-trend badge, the
 * horse's name and a silk image loaded from a URL. A null list passed to the constructor becomes
 * an empty one, so the count and item methods never meet null. Every row reports isEnabled false,
 * so the list treats none of them as selectable.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class TeamListAdapter extends BaseAdapter {
    private final Context mContext;

    /**
     * Never null after the constructor.
     */
    private final ArrayList<Equipe> equipes;

    public TeamListAdapter(Context aContext, ArrayList<Equipe> aEquipes) {
        if (aEquipes != null) {
            equipes = aEquipes;
        } else {
            equipes = new ArrayList<Equipe>();
        }

        mContext = aContext;
    }

    @Override
    public final int getCount() {
        return equipes.size();
    }

    @Override
    public final Object getItem(int position) {
        return equipes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_prono_text, null);
        }

        // numero is an int and goes through Integer.toString below, because setText with an int
        // would be taken as a string resource id.
        Equipe equipe = equipes.get(position);

        ((TextView) convertView.findViewById(R.id.teamPmuNumber)).setText(Integer.toString(
                equipe.numero));

        // Missing odds, meaning empty, null or the text "null", show na with an "=" trend on
        // orange.
        if (TextUtils.isEmpty(equipe.cote) || "null".equals(equipe.cote)) {
            ((TextView) convertView.findViewById(R.id.cote)).setText(R.string.na);

            TextView tendanceView = (TextView) convertView.findViewById(R.id.cote_tendance);
            tendanceView.setText("=");
            tendanceView.setBackgroundResource(R.drawable.background_cote_indicator_orange);
        } else {
            ((TextView) convertView.findViewById(R.id.cote)).setText(equipe.cote);

            TextView tendanceView = (TextView) convertView.findViewById(R.id.cote_tendance);
            tendanceView.setText(equipe.coteTendance);
            // "+" is red, "-" green and "=" orange; any other trend value sets no background here.
            if ("+".equals(equipe.coteTendance)) {
                tendanceView.setBackgroundResource(R.drawable.background_cote_indicator_red);
            } else if ("-".equals(equipe.coteTendance)) {
                tendanceView.setBackgroundResource(R.drawable.background_cote_indicator_green);
            } else if ("=".equals(equipe.coteTendance)) {
                tendanceView.setBackgroundResource(R.drawable.background_cote_indicator_orange);
            }
        }

        ((TextView) convertView.findViewById(R.id.name)).setText(equipe.cheval.name);
        ((AsyncImageView) convertView.findViewById(R.id.casaque_picture)).setUrl(equipe.casaqueUrl);

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Every row is disabled, whatever its position.
        return false;
    }

}
