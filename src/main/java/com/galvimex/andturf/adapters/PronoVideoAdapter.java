/*
 * Lists PronoVideo items by their course text and, acting as its own item-click listener, opens
 * PronosVideosDetailsActivity for the tapped item. ArrayListAdapter inflates the layout from
 * getLayoutId and hands each row to bindView together with its item. The tapped item travels to
 * the activity as an Intent extra.
 */
package com.galvimex.andturf.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PronoVideo;
import com.galvimex.andturf.more.PronosVideosDetailsActivity;

import java.util.ArrayList;

public final class PronoVideoAdapter extends ArrayListAdapter implements
        AdapterView.OnItemClickListener {
    /**
     * Constructor of <code>PronoVideoAdapter</code>.
     *
     * @param aItemArrayList The ArrayList of items to be displayed.
     */
    public PronoVideoAdapter(ArrayList aItemArrayList) {
        super(aItemArrayList);
    }

    @Override
    public final View bindView(View aRecycledView, ViewGroup aParent,
            Object aItem) {
        // Items must be PronoVideo or this cast throws.
        PronoVideo item = (PronoVideo) aItem;

        ((TextView) aRecycledView.findViewById(R.id.name)).setText(item.course);

        return aRecycledView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_prono_video;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When getItem returns null nothing is launched.
        PronoVideo prono = (PronoVideo) getItem(position);
        if (prono != null) {
            // The list view's own context starts the activity, and the item goes in under the key
            // "Prono".
            parent.getContext().startActivity(
                    new Intent(parent.getContext(), PronosVideosDetailsActivity.class).putExtra(
                            "Prono", prono));
        }
    }
}
