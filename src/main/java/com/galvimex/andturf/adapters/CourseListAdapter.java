/*
 * Renders one row per Race: PMU number and name, runner and non-runner counts, bet-type icons, the
 * arrival result or a video marker, the start time, and a logo looked up by name among the
 * drawables. setRaces swaps the list and asks the list view to redraw. getView does all the
 * binding on possibly recycled rows, so each branch sets every view it may have changed. A null
 * list shows no rows.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.Race;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class CourseListAdapter extends BaseAdapter {
    private ArrayList<Race> races;

    /**
     * Holds the arrival TextView of the most recently bound row; getView reassigns it on each
     * call.
     */
    private TextView arrivalView;

    private Context context;

    /**
     * Hours, a literal "h", then minutes, so 9:05 shows as "09h05". One instance is shared by all
     * adapters.
     */
    private static final SimpleDateFormat raceTimeFormat = new SimpleDateFormat("HH'h'mm");

    public CourseListAdapter(Context context, ArrayList<Race> races) {
        this.races = races;
        this.context = context;
    }

    /**
     * The new list is kept by reference, and notifyDataSetChanged makes the list call getView
     * again for the visible rows.
     */
    public final void setRaces(ArrayList<Race> newRaces) {
        this.races = newRaces;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return races != null ? races.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return races != null ? races.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are not used; every row reports 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courses, null, false);
        }

        // A null races list returns null here, but getCount is 0 then, so getView is not reached.
        Race item = (Race) getItem(position);

        TextView title = (TextView) convertView.findViewById(R.id.titre);
        TextView partants = (TextView) convertView.findViewById(R.id.partants);
        TextView nonPartants = (TextView) convertView.findViewById(R.id.non_partants);
        arrivalView = (TextView) convertView.findViewById(R.id.arrive);
        TextView raceTime = (TextView) convertView.findViewById(R.id.date);
        ImageView logo = (ImageView) convertView.findViewById(R.id.img_logo_base);
        LinearLayout type = (LinearLayout) convertView.findViewById(R.id.img_pari_container);

        // The arrival starts as visible only when the status and the list are both present and the
        // list is not the text "null"; the block further down sets it again from the list alone.
        int arrivalVisibility = View.GONE;
        if (!TextUtils.isEmpty(item.arriveeStatus) && !TextUtils.isEmpty(item.arriveeListePmu) && !"null".equals(item.arriveeListePmu))
            arrivalVisibility = View.VISIBLE;

        // GONE rather than INVISIBLE lets the icons that remain close up.
        int multiVisibility = item.hasMulti ? View.VISIBLE : View.GONE;
        int pick5Visibility = item.hasPick5 ? View.VISIBLE : View.GONE;
        int quinteVisibility = item.hasQuinte ? View.VISIBLE : View.GONE;
        int cinqVisibility = item.hasQuinteOrPick5 ? View.VISIBLE : View.GONE;

        arrivalView.setVisibility(arrivalVisibility);
        type.findViewById(R.id.multi_icon).setVisibility(multiVisibility);
        type.findViewById(R.id.pick5_icon).setVisibility(pick5Visibility);
        type.findViewById(R.id.quinte_icon).setVisibility(quinteVisibility);
        type.findViewById(R.id.cinq_icon).setVisibility(cinqVisibility);

        title.setText(context.getString(R.string.number_pmu_course, item.numPmu, item.name));

        partants.setText(context.getString(R.string.partants, item.partantCount));

        // The literal text "null" counts as no non-runners, just like an empty or null value.
        if (TextUtils.isEmpty(item.nonPartants) || "null".equals(item.nonPartants)) {
            nonPartants.setVisibility(View.GONE);
        } else {
            nonPartants.setText(context.getString(R.string.non_partants, item.nonPartants));
            nonPartants.setVisibility(View.VISIBLE);
        }

        // With no arrival list, the video marker follows hasVideo; INVISIBLE keeps its space so
        // the row layout does not shift.
        if (TextUtils.isEmpty(item.arriveeListePmu) || "null".equals(item.arriveeListePmu)) {
            arrivalView.setVisibility(View.GONE);
            if (item.hasVideo) {
                convertView.findViewById(R.id.prono_video).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.prono_video).setVisibility(View.INVISIBLE);
            }

        } else {
            // For example, status "S" and list "3-7-1" give "S : 3-7-1".
            arrivalView.setText(String.format("%1$s : %2$s", item.arriveeStatus, item.arriveeListePmu));
            arrivalView.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.prono_video).setVisibility(View.INVISIBLE);
        }

        // date is passed straight to SimpleDateFormat.format.
        raceTime.setText(raceTimeFormat.format(item.date));

        // The logo drawable name is built from three fields of the race
        String drawableName = String.format("ic_cheval_%1$s%2$s%3$s", item.discipline, item.specialite, item.ssSpecialite);
        // Resource names are lower case, hence toLowerCase; with fields "A", "B", "C" the name is
        // "ic_cheval_abc". getIdentifier returns 0 when no drawable has that name.
        logo.setImageResource(context.getResources().getIdentifier(
                        drawableName.toLowerCase(), "drawable", context.getPackageName()));

        return convertView;
    }

}
