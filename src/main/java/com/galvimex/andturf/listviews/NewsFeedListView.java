/*
 * List view for the news feed. It names the GET_NEWS_FEED worker and adds the alert type to each
 * request bundle it is given.
 */
package com.galvimex.andturf.listviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andturf.abstracts.IListView;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.worker.PeriodType;

public class NewsFeedListView extends IListView {
	
	/**
	 * Every constructor sets this to PeriodType.TYPE_ONE, and this class never changes it
	 * afterwards.
	 */
	private int alertType;
	
	public NewsFeedListView(Context context) {
		super(context);
		alertType = PeriodType.TYPE_ONE;
	}

	public NewsFeedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		alertType = PeriodType.TYPE_ONE;
	}
	
	public NewsFeedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		alertType = PeriodType.TYPE_ONE;
	}
	
	@Override
	protected WorkerType getWorkerType() {
		return WorkerType.GET_NEWS_FEED;
	}

	@Override
	public Bundle getRequestBundle(Bundle bundle) {
		// The extra holds alertType minus one, not alertType itself. The bundle is changed in
		// place and also returned.
		bundle.putInt("AlertTypeExtra", alertType - 1);
		return bundle;
	}

}
