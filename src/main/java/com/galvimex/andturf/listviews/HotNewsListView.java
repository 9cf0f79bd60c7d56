/*
 * List view that asks its base class for hot news. It names the GET_HOT_NEWS worker and adds no
 * request parameters.
 */
package com.galvimex.andturf.listviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andturf.abstracts.IListView;
import com.galvimex.andturf.data.WorkerType;

public class HotNewsListView extends IListView {
	
	public HotNewsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public HotNewsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HotNewsListView(Context context) {
		super(context);
	}
	
	@Override
	protected WorkerType getWorkerType() {
		return WorkerType.GET_HOT_NEWS;
	}

	@Override
	public Bundle getRequestBundle(Bundle bundle) {
		// There are no extra parameters, so the caller's bundle is passed through as is.
		return bundle;
	}
}
