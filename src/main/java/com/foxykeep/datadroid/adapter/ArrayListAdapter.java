package com.foxykeep.datadroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList: one row layout, filled by the subclass. removeItem and clear
 * change the very list given to the constructor.
 */
public abstract class ArrayListAdapter extends BaseAdapter {

	private final ArrayList<?> mItems;

	public ArrayListAdapter(ArrayList<?> items) {
		mItems = items;
	}

	/** Fills the row view (inflated from getLayoutId() when none was recycled) and returns it. */
	public abstract View bindView(View recycledView, ViewGroup parent, Object item);

	public abstract int getLayoutId();

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
		}
		return bindView(convertView, parent, getItem(position));
	}

	public void removeItem(int position) {
		mItems.remove(position);
		notifyDataSetChanged();
	}

	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}
}
