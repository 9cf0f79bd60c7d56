/*
 * Shows each ResolveInfo as a row with the target app's icon and label, both loaded from the
 * PackageManager on every getView call. Recycled rows arrive through convertView. Rows that are
 * EvenRelativeLayout also receive their position's parity.
 */
package com.galvimex.share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.res.LayoutIds;
import com.galvimex.res.ViewIds;
import com.galvimex.utils.EvenRelativeLayout;

import java.util.List;

public final class ShareTargetAdapter extends BaseAdapter {

    /**
     * Assigned by reference. ShareFragment indexes this same list in onItemClick.
     */
    private List<ResolveInfo> mInfos;

    private PackageManager packageManager;

    public ShareTargetAdapter(PackageManager packageManager, List<ResolveInfo> infos) {
        mInfos = infos;
        this.packageManager = packageManager;
    }

    @Override
    public final int getCount() {
        // A null list shows as empty.
        return mInfos != null ? mInfos.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return mInfos != null ? mInfos.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row has id 0. Callers look up items by position.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.LAYOUT_TARGET_ROW, parent, false);
        }

        ImageView image = (ImageView) row.findViewById(ViewIds.image);
        TextView text = (TextView) row.findViewById(ViewIds.text);

        ResolveInfo info = ((ResolveInfo) getItem(position));

        image.setImageDrawable(info.loadIcon(packageManager));
        text.setText(info.loadLabel(packageManager));

        // The parity is set on every bind, recycled rows included, so a reused row never keeps its
        // old value. For example, position 3 gets false.
        if (row instanceof EvenRelativeLayout) {
            ((EvenRelativeLayout) row).setEven(position % 2 == 0);
        }

        return row;
    }
}
