/*
 * Drives an expandable list where each group is a PronosmartListItem. The group header shows its
 * Reunion: hippodrome, PMU number, bet-type icons, an orange or green badge for past or upcoming,
 * and an arrow for the expanded state. The children are that group's races, each with its name, a
 * discipline icon and bet-type icons. Counts and items are read straight from the groups list and
 * each group's races list, so neither may be null. Both row methods reuse recycled views and set
 * every field they touch.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PronosmartListItem;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;

import java.util.ArrayList;

public final class PronosmartExpandableAdapter extends BaseExpandableListAdapter {
    private final Context mContext;

    /**
     * Held by reference, so the list's contents at draw time are what is shown.
     */
    private final ArrayList<PronosmartListItem> groups;

    public PronosmartExpandableAdapter(Context aContext,
            ArrayList<PronosmartListItem> aGroupsList) {
        groups = aGroupsList;
        mContext = aContext;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // The group's races list must not be null, or this throws.
        return groups.get(groupPosition).races.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).races.get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds is false, so the ids carry no meaning.
        return 0;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_pronosmart_list_parent, null);
        }

        ImageView indicator = (ImageView) convertView.findViewById(R.id.indicator);
        // Set on every call, because convertView may come from a group in the other state.
        if (isExpanded) {
            indicator.setImageResource(R.drawable.ic_arrow_bottom_expandable);
        } else {
            indicator.setImageResource(R.drawable.ic_arrow_right);
        }

        Reunion item = groups.get(groupPosition).reunion;

        TextView reunionName = (TextView) convertView.findViewById(R.id.reunion_name);
        // The header is labelled by the hippodrome, with the PMU number in its own badge below.
        reunionName.setText(item.hippodrome);

        // GONE removes an icon from the layout, so the remaining icons close up.
        int multiType = item.multi ? View.VISIBLE : View.GONE;
        int pick5Type = item.pick5 ? View.VISIBLE : View.GONE;
        int quinteType = item.quinte ? View.VISIBLE : View.GONE;
        int cinqType = item.hasQuinteOrPick5 ? View.VISIBLE : View.GONE;

        convertView.findViewById(R.id.multiPic).setVisibility(multiType);
        convertView.findViewById(R.id.pick5Pic).setVisibility(pick5Type);
        convertView.findViewById(R.id.quintePic).setVisibility(quinteType);
        convertView.findViewById(R.id.cinqPic).setVisibility(cinqType);

        TextView nbPmuReunion = (TextView) convertView.findViewById(R.id.nbPmuReunion);
        // Shows the meeting's PMU number through the reunion_name_r string.
        nbPmuReunion.setText(mContext.getString(R.string.reunion_name_r, item.pmuNumber));

        // Past meetings get the orange badge and all others the green one.
        if (item.past) {
            nbPmuReunion.setBackgroundResource(R.drawable.pmu_indicator_orange);
        } else {
            nbPmuReunion.setBackgroundResource(R.drawable.pmu_indicator_green);
        }

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_pronosmart_list_child, null);
        }

        Race item = groups.get(groupPosition).races.get(childPosition);

        TextView courseName = (TextView) convertView.findViewById(R.id.course_name);
        // Each race line shows its PMU number and name through the number_pmu_course string.
        courseName.setText(mContext.getString(R.string.number_pmu_course, item.numPmu, item.name));

        // With fields "A", "B", "C" the name becomes "ic_pronosmart_abc" after lower-casing below.
        String drawableName = String.format("ic_pronosmart_%1$s%2$s%3$s", item.discipline, item.specialite,
                item.ssSpecialite);

        // The id goes in the left compound slot; when no drawable matches, getIdentifier gives 0
        // and the slot stays empty.
        courseName.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getResources().getIdentifier(drawableName.toLowerCase(),
                        "drawable", mContext.getPackageName()), 0, 0, 0);

        // Keeps the text centred vertically beside the icon.
        courseName.setGravity(Gravity.CENTER_VERTICAL);

        // The same four bet-type flags as the header, here taken from the race.
        int multiVisibility = item.hasMulti ? View.VISIBLE : View.GONE;
        int pick5Visibility = item.hasPick5 ? View.VISIBLE : View.GONE;
        int quinteVisibility = item.hasQuinte ? View.VISIBLE : View.GONE;
        int cinqVisibility = item.hasQuinteOrPick5 ? View.VISIBLE : View.GONE;

        convertView.findViewById(R.id.multi_icon).setVisibility(multiVisibility);
        convertView.findViewById(R.id.pick5_icon).setVisibility(pick5Visibility);
        convertView.findViewById(R.id.quinte_icon).setVisibility(quinteVisibility);
        convertView.findViewById(R.id.cinq_icon).setVisibility(cinqVisibility);

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list reports taps on races.
        return true;
    }

}
