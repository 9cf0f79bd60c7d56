/*
 * Shows race push alerts, one line each, built from the alert_push_course_text string with the
 * race's PMU number and name as its arguments. ArrayListAdapter inflates the shared
 * item_push_alert layout and calls bindView for each row.
 */
package com.galvimex.andturf.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PushAlertCourse;

import java.util.ArrayList;

public final class PushAlertCourseAdapter extends ArrayListAdapter {
    /**
     * Constructor of <code>PushAlertCourseAdapter</code>.
     *
     * @param aItemArrayList The ArrayList of items to be displayed.
     */
    public PushAlertCourseAdapter(ArrayList aItemArrayList) {
        super(aItemArrayList);
    }

    @Override
    public final View bindView(View aRecycledView, ViewGroup aParent, Object aItem) {
        // Items must be PushAlertCourse or this cast throws.
        PushAlertCourse item = (PushAlertCourse) aItem;

        ((TextView) aRecycledView.findViewById(R.id.text)).setText(
                aParent.getContext().getString(R.string.alert_push_course_text, item.courseNumPmu, item.name));

        return aRecycledView;
    }

    @Override
    public final int getLayoutId() {
        // Same row layout as the horse alerts.
        return R.layout.item_push_alert;
    }

}
