/*
 * Unregisters a single race alert when its row is tapped. It sends a request through the activity
 * with that race's id and removes the row from the activity's race adapter. Once that adapter is
 * empty, it clears the drawables on the section title.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PushAlertCourse;
import com.galvimex.andturf.data.WorkerType;

import java.util.ArrayList;

final class CourseUnregisterListener implements AdapterView.OnItemClickListener {

    final MonCompteActivity activity;
    /**
     * Read by list position, so a given position must refer to the same alert here and in
     * mAdapterCourses.
     */
    final ArrayList         courses;

    CourseUnregisterListener(MonCompteActivity activity, ArrayList courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long[] courseIds = {((PushAlertCourse) courses.get(position)).id};
        Bundle args = new Bundle();
        // The id goes in a one-element array under "CourseId", with a capital C, unlike the horse
        // listener's "chevalId".
        args.putLongArray("CourseId", courseIds);
        activity.loadRequest(WorkerType.UNREGISTER_ALERT_COURSE, args);
        activity.mAdapterCourses.removeItem(position);
        // The title's icons on all four sides are removed once the last race alert is gone.
        if(activity.mAdapterCourses.getCount() == 0) {
            ((TextView) activity.findViewById(R.id.courses_title))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
