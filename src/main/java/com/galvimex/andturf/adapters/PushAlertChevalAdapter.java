/*
 * Shows horse push alerts, one line each, built from the alert_push_cheval_text string with the
 * horse's name, sex and age as its arguments. ArrayListAdapter inflates the item_push_alert
 * layout, which the course alert adapter uses too, and calls bindView for each row.
 */
package com.galvimex.andturf.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PushAlertCheval;

import java.util.ArrayList;

public final class PushAlertChevalAdapter extends ArrayListAdapter {
    /**
     * Constructor of <code>PushAlertChevalAdapter</code>.
     *
     * @param aItemArrayList The ArrayList of items to be displayed.
     */
    public PushAlertChevalAdapter(ArrayList aItemArrayList) {
        super(aItemArrayList);
    }

    @Override
    public final View bindView(View aRecycledView, ViewGroup aParent, Object aItem) {
        // Items must be PushAlertCheval or this cast throws.
        PushAlertCheval item = (PushAlertCheval) aItem;

        ((TextView) aRecycledView.findViewById(R.id.text)).setText(
                aParent.getContext().getString(R.string.alert_push_cheval_text, item.name, item.chevalSex,
                        item.chevalAge));

        return aRecycledView;
    }

    @Override
    public final int getLayoutId() {
        // Same row layout as the course alerts, with a single text view.
        return R.layout.item_push_alert;
    }

}
