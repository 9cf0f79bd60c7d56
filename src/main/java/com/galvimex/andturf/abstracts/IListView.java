package com.galvimex.andturf.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.List;

/**
 * The {@link IListView} defines a {@link ListView} layout composed of a OnItemClickListener listener attached to an adapter for data display, 
 * and an OnScrollListener listener to populate latest adapter data when scroll listView contents.
 */
public abstract class IListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Save key for whether items are currently loading
	 */
	protected static final String SAVE_IS_LOADING = "saveIsLoading";
	/**
	 * Save key for whether more items can be loaded
	 */
	protected static final String SAVE_IS_EXTENSIBLE = "saveIsExtensible";

	/**
	 * Indicates if listView is already loading items (avoid duplicates)
	 */
	protected volatile boolean mIsLoading = false;
	/**
	 * Indicates whether listView can be populated anymore (avoid loading infinitly if no items)
	 */
	protected volatile boolean mIsExtensible = true;
	/**
	 * Indicates the number of items to load with request
	 */
	public final static int LIMIT = 25;

	/**
	 * Read or set by outside code; nothing in this class calls it.
	 */
	public MenuItem.OnMenuItemClickListener itemClickListener;
	/**
	 * Item loader to fill listView items
	 */
	protected ItemLoader mListViewLoader;
	
	/**
	 * Total item count reported by the server, or -1 while unknown. Only the first reported value
	 * is kept.
	 */
	protected int totalItems = -1;
	
	/**
	 * Set by reload until its first result arrives. Old items stay visible until then.
	 */
	protected volatile boolean isReloading = false;

	public IListView(Context context) {
		super(context);
	}

	public IListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Init listView showing items in listview defined by adapter, with the given click listener, and the item loader.
	 * 
	 * @param listViewAdapter {@link LoadMoreAdapter}
	 * @param clickListener {@link AdapterView.OnItemClickListener}
	 * @param itemLoader {@link ItemLoader}
	 */
	public void initListView(final LoadMoreAdapter listViewAdapter, final AdapterView.OnItemClickListener clickListener,
			final ItemLoader itemLoader) {
		// The adapter must be a LoadMoreAdapter; later code casts getAdapter() to it.
		setAdapter(listViewAdapter);
		initializeListViewListeners(clickListener);
		setListViewLoader(itemLoader);
		setOnScrollListener(this);
	}

	/**
	 * Set the item loader to populate in lisview
	 * 
	 * @param loader {@link ItemLoader}
	 */
	public void setListViewLoader(final ItemLoader loader) {
		mListViewLoader = loader;
	}

	/**
	 * Indicates whether listView is loading items to populate in it
	 * 
	 * @return Return if listview is loading items
	 */
	public boolean isLoading() {
		return mIsLoading;
	}

	/**
	 * Indicates whether listView can load more items.
	 * 
	 * @param isExtensible true to allow items loading, false otherwise.
	 */
	public void setExtensible(final boolean isExtensible) {
		mIsExtensible = isExtensible;
	}

	/**
	 * Populate listView with items using {@link ItemLoader}
	 * 
	 * @param count number of items already in the list, used to compute the requested page.
	 * */
	protected void populateList(int count) {
		Bundle bundle = new Bundle();
		// Pages start at 1. For example, count 0 gives page 1, count 25 gives page 2 and count 49
		// gives page 2.
		bundle.putInt("page", count / LIMIT + 1);
		bundle.putInt("limit", LIMIT);

		mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(adapter);
		// If loading already ended, a new adapter is told so at once, so it does not wait for
		// more.
		if (!mIsExtensible) {
			((LoadMoreAdapter) adapter).finishLoading();
		}
	}

	/**
	 * Initialize listvies listeners
	 * 
	 * @param listener {@link AdapterView}
	 */
	public void initializeListViewListeners(final AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	/**
	 * Reset listView loading to its originale state (allowed to load items without any restrictions)
	 */
	public void reset() {
		mIsExtensible = true;
		mIsLoading = false;
	}

	/**
	 * Reload listView items from the first page; current items are cleared when the result arrives.
	 */
	public void reload() {
		// Ignores repeat calls until the pending reload result comes back.
		if(!isReloading) {
			isReloading = true;
			populateList(0);
		}
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Fires when the last row becomes visible. mIsLoading is set before the request so later
		// scroll events cannot start a second one; onRequestFinished clears it.
		if (!mIsLoading && mIsExtensible && getVisibility() == View.VISIBLE && (firstVisibleItem + visibleItemCount) == totalItemCount) {
			mIsLoading = true;
			// Uses one less than the row count, so 26 rows gives count 25 and requests page 2.
			populateList((totalItemCount == 0) ? 0 : (totalItemCount - 1));
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// Image loading is paused only during a fling and resumed for every other scroll state.
		searchAsyncImageViews(view, (scrollState == OnScrollListener.SCROLL_STATE_FLING ? true : false));
	}

	/**
	 * Looks only in the list's current child rows, for an AsyncImageView with id image inside
	 * each.
	 */
	private void searchAsyncImageViews(final ViewGroup root, final boolean paused) {
		final int childCount = root.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View childView = root.getChildAt(i);
			final AsyncImageView thumb = (AsyncImageView) childView.findViewById(R.id.image);

			if (thumb != null) {
				thumb.setPaused(paused);
			}
		}
	}

	/**
	 * Workertype of the request to run to populate listviews data.
	 * 
	 * @return Returns the WorkerType
	 */
	protected abstract WorkerType getWorkerType();

	/**
	 * Fill items data to the loader stored in a {@link android.os.Bundle}
	 * 
	 * @param bundle empty request params bundle
	 * @return Values for request params
	 */
	public abstract Bundle getRequestBundle(Bundle bundle);
	
	/**
	 * Notify that request finished (or not). Should set isLoading to false after adding items, if datas passed are under limit, call finishloading on its listadapter.
	 * 
	 * @param finishedValues
	 *            The array of data fetched from request. Populate list with values. If values is null, make sure to finish loading.
	 */
	public void onRequestFinished(final List finishedValues) {
		// With no known total, loading stops only on an empty page or one shorter than LIMIT.
		onRequestFinished(finishedValues, -1, LIMIT);
	}
	
	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List finishedValues, final int limit) {
		onRequestFinished(finishedValues, -1, limit);
	}
	
	/**
	 * Notify that request finished (or not). Should set isLoading to false after adding items, if datas passed are under limit, call finishloading on its listadapter.
	 * 
	 * @param finishedValues
	 *            The array of data fetched from request. Populate list with values. If values is null, make sure to finish loading.
	 * @param totalItems
	 *            Total number of items available, or -1 if unknown.
	 * @param limit
	 *            Expected number of items per page, or -1 if unknown.
	 */
	@SuppressWarnings("unchecked")
	public void onRequestFinished(final List finishedValues, final int totalItems, final int limit) {
		try {
			// Only the first known total is stored; values from later pages are ignored.
			if (this.totalItems == -1)
				this.totalItems = totalItems;
			final LoadMoreAdapter adapter = (LoadMoreAdapter) getAdapter();
			
			// An empty or null result ends loading. On a reload, old items are cleared first, so
			// the no-results row shows as on a first load.
			if (finishedValues == null || finishedValues.size() == 0) {
				if(isReloading) {
					adapter.clear();
					isReloading = false;
				}
				adapter.finishLoading();
				mIsExtensible = false;
				mIsLoading = false;
				return;
			}
			
			// Old items are cleared only now that new ones have arrived, so a reload never shows
			// an empty list in between. Loading may go on again, as on a first load.
			if (isReloading) {
				adapter.clear();
				mIsExtensible = true;
				isReloading = false;
			}

			adapter.addItems(finishedValues);
			
			// Stops once the list holds the total, or when a page is short, e.g. 12 items with
			// limit 25.
			if (this.totalItems != -1 && getCount() >= this.totalItems) {
				adapter.finishLoading();
				mIsExtensible = false;
			} else if (limit != -1 && finishedValues.size() < limit) { 
				adapter.finishLoading();
				mIsExtensible = false;
			}
			
			mIsLoading = false;
		} catch (Exception e) {
			e.printStackTrace();
			((LoadMoreAdapter) getAdapter()).finishLoading();
			mIsExtensible = false;
			mIsLoading = false;
		}
	}
}
