package com.galvimex.andturf;

import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andturf.bo.Equipe;

final class RunnerItemClickListener implements AdapterView.OnItemClickListener {
    final CourseDetailActivity courseDetailActivity;

    RunnerItemClickListener(CourseDetailActivity activity) {
        courseDetailActivity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // The clicked position is used directly as an index into race.runners. The list must show
        // runners in the same order, with no header rows.
        final Equipe equipe = courseDetailActivity.race.runners.get(position);

        courseDetailActivity.startActivity(ChevalActivity.generateIntent(courseDetailActivity,
                courseDetailActivity.reunion, courseDetailActivity.race, equipe));
    }
}
