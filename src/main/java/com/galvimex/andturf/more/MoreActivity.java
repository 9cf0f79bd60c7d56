/*
 * Menu screen for the MORE section. createMenu fills three parallel lists of names, intents and
 * drawable ids, one entry per row, and hands them to a MoreMenuAdapter on R.id.list.
 * setMenuItemClick then attaches MoreItemClickListener. The menu_prono_video row gets a null
 * intent when AppPreferences.hasPremium is false, so that row's position holds null in mIntents.
 */
package com.galvimex.andturf.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvimex.andturf.ProgramActivity;
import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoAppActivity;
import com.galvimex.andturf.helpers.AppPreferences;

import java.util.ArrayList;

public class MoreActivity extends NetcoAppActivity implements
		View.OnClickListener {

	/**
	 * mNames, mDrawableIds and mIntents are created lazily and always grow together, so index i in
	 * each describes the same row.
	 */
	private ArrayList<String> mNames;
	private ArrayList<Integer> mDrawableIds;
	private ArrayList<Intent> mIntents;
	ListView namesListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.other);
		// createMenu looks up R.id.list, so the layout must already be set. setMenuItemClick must
		// come after it because it uses namesListView.
		createMenu();
		setMenuItemClick();
	}

	private void createMenu() {

		// The order of these calls is the row order: 0 menu_result, 1 menu_prono_video, 2
		// menu_audiotel, 3 menu_share, 4 menu_credit, 5 menu_alerts, 6 menu_lexique.
		myCustomAddElementListViewAdapter(getString(R.string.menu_result),
				getIntentForItem(ProgramActivity.class, null),
				R.drawable.ic_results);
		
		myCustomAddElementListViewAdapter(getString(R.string.menu_prono_video),
				getIntentForPaidActivity(PronosVideosActivity.class, null),
				R.drawable.ic_prono_video);

		myCustomAddElementListViewAdapter(getString(R.string.menu_audiotel),
				getIntentForItem(AudiotelActivity.class, null),
				R.drawable.ic_audiotel);
		myCustomAddElementListViewAdapter(getString(R.string.menu_share),
                getIntentForItem(ShareActivity.class, null),
                R.drawable.ic_share);
		myCustomAddElementListViewAdapter(getString(R.string.menu_credit),
				getIntentForItem(CreditActivity.class, null),
				R.drawable.ic_credits);
        myCustomAddElementListViewAdapter(getString(R.string.menu_alerts),
                getIntentForItem(MonCompteActivity.class, null),
                R.drawable.ic_account);
		myCustomAddElementListViewAdapter(getString(R.string.menu_lexique),
                getIntentForItem(LexiqueActivity.class, null),
                R.drawable.ic_lexique);
		// This lookup and the adapter run only after all seven rows have been added, so the
		// adapter gets complete lists.
		namesListView = (ListView) findViewById(R.id.list);
        namesListView.setAdapter(new MoreMenuAdapter(this, this, mNames, mDrawableIds, mIntents));
	}

	// Returns null when the user has no premium access
	private Intent getIntentForPaidActivity(Class<?> cls, Bundle extras) {
		// For example, without premium this stays null and is still added at index 1, which keeps
		// the three lists aligned.
		Intent intent = null;
		if (AppPreferences.hasPremium(this)) {
			intent = new Intent(this, cls);
			if (extras != null)
				intent.putExtras(extras);
		}
		return intent;
	}

	private Intent getIntentForItem(Class<?> cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}

	private void myCustomAddElementListViewAdapter(final String pString,
			final Intent pIntent, final int pDrawableId) {
		// Lazy creation lets the first call start the lists. The three adds below keep every list
		// at the same length.
		if (mNames == null) {
			mNames = new ArrayList<String>();
		}
		if (mIntents == null) {
			mIntents = new ArrayList<Intent>();
		}
		if (mDrawableIds == null) {
			mDrawableIds = new ArrayList<Integer>();
		}
		mNames.add(pString);
		mIntents.add(pIntent);
		mDrawableIds.add(pDrawableId);
	}

	/**
	 * Permet la gestion du clic sur les items de la liste
	 */
	private void setMenuItemClick() {
		namesListView
				.setOnItemClickListener(new MoreItemClickListener(this));
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_more_activity);
	}

	@Override
	public boolean hasTopBar() {
		return true;
	}

	@Override
	public int getActivityType() {
		return ActivityType.MORE;
	}

	@Override
	public String getGoogleAnalyticsPageName() {
		return "More";
	}

}
