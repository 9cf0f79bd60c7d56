/*
 * Builds one row per Equipe for a list: gains, a zero-padded number, jockey, trainer, horse line,
 * silk image, optional description, corde and cote badges, and the deferre and oeilleres icons.
 * Rows are reused, so most optional parts set their visibility both ways. Premium status from
 * AppPreferences decides the marker icon and whether the description shows a lock. Hidden entries
 * are covered by an overlay and can't be clicked.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class EquipeListAdapter extends BaseAdapter {

    final private Context mContext;
    final private ArrayList<Equipe> equipes;
    private Drawable repereDrawable;
    private Drawable reunionDrawable;
    private NumberFormat numberFormat;
    
    public EquipeListAdapter(final Context pContext, final ArrayList<Equipe> pEquipes) {
        this.equipes = pEquipes;
        this.mContext = pContext;
        // The two marker drawables are loaded once here and shared by every row.
        this.repereDrawable = mContext.getResources().getDrawable(R.drawable.ic_cheval_repere);
        this.reunionDrawable = mContext.getResources().getDrawable(R.drawable.ic_cheval_reunion);
        this.numberFormat = NumberFormat.getNumberInstance(); 
    }

    @Override
    public final int getCount() {
        return equipes.size();
    }

    @Override
    public final Object getItem(final int position) {
        return equipes.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        if (view == null) {
            // A recycled view is refilled in full below, so each optional field sets both its
            // shown and its hidden state.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_team, null);
        }
        final Equipe equipe = equipes.get(position);
        ((TextView) view.findViewById(R.id.gains)).setText(numberFormat.format(equipe.cheval.gains) + "€");
        // Number, team
        String teamPmuNumber = equipe.numero < 10 ? "0" + equipe.numero : Integer.toString(equipe.numero);

        // The repere marker wins over the reunion marker; with neither flag set, the image is
        // cleared with null.
        if (AppPreferences.hasPremium(mContext)) {
            Drawable drawable = null;
            if (equipe.repere) drawable = repereDrawable;
            else if (equipe.reunion) drawable = reunionDrawable;
            
            ((ImageView) view.findViewById(R.id.repere_picture)).setImageDrawable(drawable);
        }
        
        if (TextUtils.isEmpty(equipe.description)) {
            ((TextView) view.findViewById(R.id.text_desc)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.text_desc)).setText(equipe.description);
            ((TextView) view.findViewById(R.id.text_desc)).setVisibility(View.VISIBLE);
            
            // Without premium, a lock icon is drawn to the right of the description.
            if (AppPreferences.hasPremium(mContext))                
                ((TextView) view.findViewById(R.id.text_desc)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            else 
                ((TextView) view.findViewById(R.id.text_desc)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cadenas, 0);
        }
        
        AsyncImageView avatar = (AsyncImageView) view.findViewById(R.id.casaque_picture);
        avatar.setDefaultImageResource(R.drawable.ic_default_casaque);
        avatar.setUrl(equipe.casaqueUrl);

        ((TextView) view.findViewById(R.id.teamPmuNumber)).setText(teamPmuNumber);
        ((TextView) view.findViewById(R.id.jockey)).setText(mContext.getString(R.string.jockey_title, equipe.jockey));
        ((TextView) view.findViewById(R.id.trainer)).setText(mContext.getString(R.string.entraineur_title, equipe.entraineur));
        ((TextView) view.findViewById(R.id.cheval_name)).setText(mContext.getString(R.string.cheval_title, equipe.cheval.name, equipe.cheval.sexe, equipe.cheval.age));

        // A corde of -1 hides the whole corde block.
        if (equipe.corde == -1) {
            ((RelativeLayout) view.findViewById(R.id.corde_layout)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.corde)).setText(Integer.toString(equipe.corde));
            ((RelativeLayout) view.findViewById(R.id.corde_layout)).setVisibility(View.VISIBLE);
        }
        
        // An empty cote or the text "false", in any letter case, hides the cote block.
        if (!TextUtils.isEmpty(equipe.cote) && !equipe.cote.equalsIgnoreCase("false")) {
            ((TextView) view.findViewById(R.id.cote)).setText(equipe.cote);

            final TextView coteTendance = (TextView) view.findViewById(R.id.cote_tendance);
            coteTendance.setText(equipe.coteTendance);

            // "+" gives red, "-" green and "=" orange; any other trend leaves the background from
            // the previous use of the view.
            if ("+".equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_red);
            } else if ("-".equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_green);
            } else if ("=".equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_orange);
            }

            ((RelativeLayout) view.findViewById(R.id.cote_layout)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) view.findViewById(R.id.cote_layout)).setVisibility(View.GONE);
        }
        
        ImageView deferreImage = (ImageView) view.findViewById(R.id.deferreImage);        
        // The whole name is lower-cased, so a deferre value "X" looks up "ic_deferre_x".
        // getIdentifier returns 0 when no drawable has that name, and resource 0 leaves the image
        // empty.
        String image = String.format("ic_deferre_%1$s", equipe.deferre).toLowerCase();
        int resId = mContext.getResources().getIdentifier(image, "drawable", mContext.getPackageName());
        deferreImage.setImageResource(resId);
        
        ImageView oeilleresImage = (ImageView) view.findViewById(R.id.oeilleresImage);
        image = String.format("ic_oeilleres_%1$s", equipe.oeilleres).toLowerCase();
        resId = mContext.getResources().getIdentifier(image, "drawable", mContext.getPackageName());
        oeilleresImage.setImageResource(resId);
        
        // The overlay becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (equipe.hidden) {
            final View viewCache = view.findViewById(R.id.cache);
            viewCache.setVisibility(View.VISIBLE);
        } else {
            final View viewCache = view.findViewById(R.id.cache);
            viewCache.setVisibility(View.INVISIBLE);
        }
        
        return view;
    }
    
    @Override
    public final boolean isEnabled(final int position) {
        // Hidden entries are disabled, so the list sends no clicks for them.
        return !equipes.get(position).hidden;
    }
}
