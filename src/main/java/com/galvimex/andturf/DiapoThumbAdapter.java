/*
 * Feeds thumbnail views for a list of Diapo items to an adapter-backed widget, loading each item's
 * thumbUrl into an AsyncImageView. Views are reused through convertView and only inflated when
 * none is passed in.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.andturf.bo.Diapo;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

final class DiapoThumbAdapter extends BaseAdapter {

    final DiaporamaActivity diaporamaActivity;
    private final Context mContext;
    private final ArrayList<Diapo> diapos;

    public DiapoThumbAdapter(DiaporamaActivity activity, Context context, ArrayList<Diapo> diapos) {
        diaporamaActivity = activity;
        this.mContext = context;
        this.diapos = diapos;
    }

    public int getCount() {
        return diapos.size();
    }

    public Object getItem(int position) {
        return diapos.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart; callers must rely on the
        // position instead.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled view keeps its inflated layout, so only the thumbnail URL needs setting again
        // for the new position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_gallery_diaporama_arrivee, null);
        }

        ((AsyncImageView) view.findViewById(R.id.thumb)).setUrl(diapos.get(position).thumbUrl);

        return view;
    }
    
}
