/*
 * Shows the home-screen meetings, each row with the hippodrome, a PMU badge coloured by state, the
 * ground, and the next race as a label plus either its start time or a live countdown. Times are
 * compared on the server clock by adding timeOffset to the device's seconds. Countdowns live in
 * countDownTimers keyed by list position and outlast row recycling. getView first unhooks any
 * timer from the recycled time view, then reuses that position's timer or starts a new one.
 * setReunions replaces the data and detaches and drops every timer.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.HomeReunion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class ReunionListAdapter extends BaseAdapter {

    private ArrayList<HomeReunion> reunions;

    /**
     * serverTime minus KTime.currentTimeSeconds() at construction. Adding it to later
     * KTime.currentTimeSeconds() values keeps the times in step with serverTime.
     */
    private long timeOffset;

    /**
     * Resolved once: textColor for plain start times, countdownColor for countdowns and races
     * under way.
     */
    private int textColor;
    private int countdownColor;

    /**
     * One timer per list position. It is created once and kept until setReunions, and writes into
     * the row that last showed its position.
     */
    private HashMap<Integer, ReunionCountDownTimer> countDownTimers;

    /**
     * 24-hour clock; it is given milliseconds, so timestamps in seconds are multiplied by 1000
     * first.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");

    public ReunionListAdapter(Context context, ArrayList<HomeReunion> reunions, long serverTime) {
        this.reunions = reunions;

        textColor = context.getResources().getColor(R.color.reunion_race_text_color);
        countdownColor = context.getResources().getColor(R.color.reunion_race_countdown);

        countDownTimers = new HashMap<Integer, ReunionCountDownTimer>();

        // For example, server 1000 s and device 990 s give an offset of 10, so a later device
        // reading of 1050 becomes 1060.
        timeOffset = serverTime - KTime.currentTimeSeconds();
    }

    public final void setReunions(ArrayList<HomeReunion> newReunions) {
        this.reunions = newReunions;
        notifyDataSetChanged();

        // remove the countdownTimers
        for (ReunionCountDownTimer timer : countDownTimers.values())
            timer.detach();

        // The map is emptied, so getView starts new timers for the new list's positions.
        countDownTimers.clear();
    }

    @Override
    public final int getCount() {
        return reunions != null ? reunions.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return reunions != null ? reunions.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are not used; every row reports 0.
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_home_reunion, null, false);
        }

        HomeReunion item = (HomeReunion) getItem(position);

        ((TextView) convertView.findViewById(R.id.reunion_place)).setText(item.hippodrome);

        TextView pmu = (TextView) convertView.findViewById(R.id.pmu_number);
        pmu.setText(parent.getContext().getString(R.string.number_pmu, item.numReunionPmu));

        // hasNoNextCourse wins over isPast; only a meeting with neither flag gets green.
        if (item.hasNoNextCourse)
            pmu.setBackgroundResource(R.drawable.pmu_indicator_red);
        else if (item.isPast)
            pmu.setBackgroundResource(R.drawable.pmu_indicator_orange);
        else
            pmu.setBackgroundResource(R.drawable.pmu_indicator_green);

        TextView terrain = (TextView) convertView.findViewById(R.id.reunion_terrain);
        // The literal text "null" counts as no ground; the text is cleared so a recycled row drops
        // its old value.
        if (!TextUtils.isEmpty(item.terrain) && !item.terrain.equals("null")) {
            terrain.setText(parent.getContext().getString(R.string.terrain, item.terrain));
        } else {
            terrain.setText("");
        }

        TextView nextRace = (TextView) convertView.findViewById(R.id.reunion_race);
        TextView nextRaceTime = (TextView) convertView.findViewById(R.id.reunion_race_time);
        // A recycled row no longer gets the countdown of the position it showed before.
        for (ReunionCountDownTimer timer : countDownTimers.values())
            if (timer.textView == nextRaceTime) timer.textView = null;
        // Now, in seconds, on the server clock.
        long currentTime = KTime.currentTimeSeconds() + timeOffset;

        if (item.nextCourse != null) {
            // debut_des_operations is shown only before the meeting's own timestamp and only when
            // isFirst is set; otherwise prochaine_course.
            if (currentTime < item.timestamp && item.isFirst) {
                nextRace.setText(R.string.debut_des_operations);
            } else {
                nextRace.setText(R.string.prochaine_course);
            }

            // The quinte flag shows or hides both the cinq and quinte icons together.
            if (item.quinte) {
                convertView.findViewById(R.id.cinqPic).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.quintePic).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.cinqPic).setVisibility(View.GONE);
                convertView.findViewById(R.id.quintePic).setVisibility(View.GONE);
            }

            // if more than 5 minutes away, show the time instead of a countdown
            if ((item.nextCourse.timestamp - currentTime) > 300) {
                // Reached with more than 300 s left, e.g. 301; exactly 300 goes to the countdown
                // branch.
                nextRaceTime.setText(sDateFormat.format(item.nextCourse.timestamp * 1000L));
                nextRaceTime.setTextColor(textColor);
            } else {
                // A start time already passed shows en_cours with no timer; a start equal to now
                // goes on to a timer of 0 ms.
                if (item.nextCourse.timestamp < currentTime) {
                    nextRaceTime.setText(R.string.en_cours);
                    nextRaceTime.setTextColor(countdownColor);
                } else {
                    nextRaceTime.setTextColor(countdownColor);

                    ReunionCountDownTimer countDownTimer = countDownTimers.get(position);
                    // A position that already has a timer keeps it, so scrolling does not restart
                    // the countdown; the timer moves to the row now showing that position.
                    if (countDownTimer == null) {
                        // Seconds left become milliseconds, so 240 s gives 240000 ms.
                        countDownTimer = new ReunionCountDownTimer(this,
                                (item.nextCourse.timestamp - currentTime) * 1000, nextRaceTime,
                                parent.getContext());
                        countDownTimers.put(position, countDownTimer);
                        countDownTimer.start();
                    } else {
                        countDownTimer.textView = nextRaceTime;
                    }
                }
            }
        } else {
            // No next race left in this meeting: no time and no quinté icons.
            nextRace.setText(R.string.fin_des_operations);
            // Cleared so that a recycled row does not keep an old time.
            nextRaceTime.setText("");
            convertView.findViewById(R.id.cinqPic).setVisibility(View.GONE);
            convertView.findViewById(R.id.quintePic).setVisibility(View.GONE);
        }

        return convertView;
    }

}
