/*
 * Builds the pages of the prognosis pager. Page 0 is a list of the selected teams, and page 1 is a
 * video panel whose play button opens the video and whose caption names the horses. The page count
 * comes from the team list and the video: no list gives no pages, and a video adds the second
 * page. Each page view is created on demand, added to the container and returned as its own key,
 * which isViewFromObject checks by identity.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andturf.adapters.TeamListAdapter;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.bo.Video;

import java.util.ArrayList;

final class PronosPagerAdapter extends PagerAdapter {

    final PronosActivity pronosActivity;

    private final boolean isQuinte;
    private final Context mContext;
    private final ArrayList<Equipe> equipes;
    final Video video;

    public PronosPagerAdapter(PronosActivity _activity, Context context, boolean _isQuinte, ArrayList equipes,
            Video video) {
        pronosActivity = _activity;
        isQuinte = _isQuinte;
        mContext = context;
        this.equipes = equipes;
        this.video = video;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View vView;

        switch (position) {
            case 0:
                vView = new ListView(mContext);
                vView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ((ListView) vView).setCacheColorHint(Color.TRANSPARENT);
                ((ListView) vView).setAdapter(new TeamListAdapter(mContext, equipes));
                break;
            case 1:
                vView = LayoutInflater.from(pronosActivity).inflate(R.layout.layout_pronos_videos, null, false);
                // The play listener reads this adapter's video when tapped, not at construction.
                vView.findViewById(R.id.image_play).setOnClickListener(new PronosVideoPlayListener(this));
                if (equipes != null && equipes.size() != 0) {
                    StringBuilder equipesBuffer = new StringBuilder();
                    for (Equipe equipe : equipes) {
                        equipesBuffer.append(equipe.cheval.name);
                        equipesBuffer.append(" - ");
                    }
                    // Drops the trailing " - " separator, which is three characters long: horses A
                    // and B build "A - B - ", which is trimmed to "A - B". The non-empty check
                    // above keeps the length from going negative.
                    equipesBuffer.setLength(equipesBuffer.length() - 3);
                    ((TextView) vView.findViewById(R.id.text)).setText(pronosActivity.getString(R.string.prono_video_commentaire_s, equipesBuffer.toString()));
                }
                break;
            default:
                // Positions past the known pages get an empty placeholder view.
                vView = new View(mContext);
                break;
        }

        container.addView(vView, 0);

        return vView;
    }

    @Override
    public final int getCount() {
        // No team list means no pages at all, even if a video exists.
        if (equipes == null) {
            return 0;
        } else if (video != null) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return position == 0 ? pronosActivity.getString(R.string.PRONO) : position == 1 ? pronosActivity.getString(R.string.VIDEOS) : super.getPageTitle(position);
    }

    /*******************************************
     * Test for equality between the two View's
     * 
     */
    @Override
    public final boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

}
