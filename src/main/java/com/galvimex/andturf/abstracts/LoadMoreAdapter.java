/*
 * Adapts a growing list for a ListView with one extra trailing row: a loader row while more may
 * come, then a no-results row if finishLoading finds no items. Subclasses draw only real items
 * through getItemView, while getView picks the row kind from getItemViewType, which treats
 * position items.size() as the trailing row. Call addItems as pages arrive, finishLoading after
 * the last one, and clear to start over.
 */
package com.galvimex.andturf.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvimex.andturf.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected LayoutInflater mInflater;
    private boolean mIsExtensible;
    protected int loadingLayoutId;
    protected int noResultsLayoutId;
    protected boolean showNoResults;

    public LoadMoreAdapter(Context context) {
        items = new ArrayList<T>();
        mInflater = LayoutInflater.from(context);
        this.loadingLayoutId = R.layout.layout_loader;
        mIsExtensible = true;
        this.noResultsLayoutId = R.layout.list_item_no_results;
        showNoResults = false;
    }

    // 0: item, 1: loader row, 2: no results row
    @Override
    public int getItemViewType(int position) {
        // The trailing row sits at index items.size(); with 3 items, position 3 is the loader
        // until finishLoading, and after it that row exists only when the list was empty.
        if (position == items.size()) {
            return showNoResults ? 2 : 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count += items.size();
        }
        // With 3 items this gives 4 rows while loading and 3 after finishLoading; an empty
        // finished list gives 1, the no-results row.
        if (mIsExtensible || showNoResults) count += 1;
        return count;
    }

    @Override
    public boolean isEmpty() {
        return (getCount() == 0 && !mIsExtensible);
    }

    @Override
    public T getItem(int position) {
        // Positions past the last item, such as the trailing row, give null instead of throwing.
        return items != null && items.size() - 1 >= position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        boolean isEnabled = true;
        switch (getItemViewType(position)) {
        case 1:
        case 2:
            isEnabled = false;
            break;
        default:
            break;
        }
        return isEnabled;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public final void finishLoading() {
        if (items == null || items.size() == 0) {
            showNoResults = true;
        }
        // Only clear sets this back to true, so the loader row returns only after a clear.
        mIsExtensible = false;
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        switch (getItemViewType(position)) {
        case 0:
            rowView = getItemView(position, convertView);
            break;
        case 1:
            rowView = mInflater.inflate(loadingLayoutId, parent, false);
            break;
        case 2:
            // Only the no-results row reuses convertView; the list hands back a view of the same
            // type because getViewTypeCount reports 3.
            rowView = convertView != null ? convertView : mInflater.inflate(noResultsLayoutId,
                    parent, false);
            break;
        default:
            break;
        }
        return rowView;
    }

    public final List<T> getItems() {
        return items;
    }

    public final void addItems(List<T> data) {
        for (T item : data) {
            // Null entries are skipped, so positions match the items actually stored; a null data
            // list throws on iteration.
            if (item != null) items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and puts the loader row back, as before the first load.
     */
    public final void clear() {
        items.clear();
        showNoResults = false;
        mIsExtensible = true;
        notifyDataSetChanged();
    }

    protected abstract View getItemView(int position, View convertView);

}
