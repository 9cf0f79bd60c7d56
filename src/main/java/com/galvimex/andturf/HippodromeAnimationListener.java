package com.galvimex.andturf;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the hippodrome panel once the race screen has slid down to make room for it.
 */
final class HippodromeAnimationListener implements Animation.AnimationListener {

    final CourseDetailActivity activity;
    final View panel;

    HippodromeAnimationListener(CourseDetailActivity activity, View panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
