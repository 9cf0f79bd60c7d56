/*
 * Feeds the lexicon list from two parallel arrays on LexiqueActivity, image resources and
 * definitions, giving one row per icon. Rows are for display only: every row is disabled, and no
 * item object or id is given.
 */
package com.galvimex.andturf.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andturf.R;

final class LexiqueAdapter extends BaseAdapter {

    final LexiqueActivity activity;

    LexiqueAdapter(LexiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Disabling every row keeps the list's rows from being selected or clicked.
        return false;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getCount() {
        // The count follows icons, so definitions needs at least as many entries or getView fails
        // on the last rows.
        return activity.icons.length;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused, and only its image and text are reset.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_lexique, null);
        }
        ((ImageView) view.findViewById(R.id.image)).setImageResource(activity.icons[position]);
        ((TextView) view.findViewById(R.id.description)).setText(activity.definitions[position]);
        return view;
    }

}
