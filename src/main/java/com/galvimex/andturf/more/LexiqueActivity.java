/*
 * Glossary screen in the MORE section. Its list gets a LexiqueAdapter built with this activity,
 * and a successful GET_FIL_INFOS request fills the alerts bar. The icons and definitions arrays
 * hold 21 entries each, listed in matching order, so index i of one goes with index i of the
 * other.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;
import android.widget.ListView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

public class LexiqueActivity extends NetcoDataActivity {

	/**
	 * Assigned in setContentView(). onCreate reads it right after super.onCreate returns, so by
	 * then the layout must have been set and this field filled.
	 */
	private ListView list;

	/**
	 * Holds 21 drawables in the same order as definitions. The last one, index 20, is
	 * ic_default_casaque.
	 */
	final int[] icons = new int[] { R.drawable.ic_cheval_goh,
			R.drawable.ic_cheval_gos, R.drawable.ic_cheval_gpp,
			R.drawable.ic_cheval_tta, R.drawable.ic_cheval_ttm,
			R.drawable.ic_cheval_repere, R.drawable.ic_cheval_specialiste,
			R.drawable.ic_oeilleres_a_big, R.drawable.ic_oeilleres_o_big,
			R.drawable.ic_oeilleres_pa_big, R.drawable.ic_oeilleres_po_big,
			R.drawable.ic_deferre_a_big, R.drawable.ic_deferre_p_big,
			R.drawable.ic_deferre_q_big, R.drawable.ic_deferre_pa_big,
			R.drawable.ic_deferre_pp_big, R.drawable.ic_deferre_pq_big,
			R.drawable.ic_multi, R.drawable.ic_pick5,
			R.drawable.ic_quinte_plus, R.drawable.ic_default_casaque };

	/**
	 * Holds 21 string ids that match icons index by index. For example, index 0 pairs
	 * ic_cheval_goh with course_oh_description, and index 20 pairs ic_default_casaque with
	 * casaque_defaut.
	 */
	final int[] definitions = new int[] { R.string.course_oh_description,
			R.string.course_os_description, R.string.course_gp_description,
			R.string.course_ta_description, R.string.course_tm_description,
			R.string.repere_description, R.string.specialiste_description,
			R.string.oeilleres_a_description,
			R.string.oeilleres_o_description,
			R.string.oeilleres_ap_description,
			R.string.oeilleres_op_description,
			R.string.deferre_2a_description, R.string.deferre_2p_description,
			R.string.deferre_4_description, R.string.deferre_2ap_description,
			R.string.deferre_2pp_description, R.string.deferre_4p_description,
			R.string.multi_description, R.string.pick5_description,
			R.string.quinte_description, R.string.casaque_defaut };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If setContentView() had not yet run, list would still be null and this call would throw
		// a NullPointerException.
		list.setAdapter(new LexiqueAdapter(this));
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle bundle) {
		switch (workerType) {

		case GET_FIL_INFOS:

			Navigation.showFilInfos(bundle,
					(ScrollingTextView) findViewById(R.id.alerts_bar));
			break;
		}
	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle bundle) {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_lexique);

		// The lookup must come after the layout is inflated; before that, findViewById finds no
		// list view.
		list = (ListView) findViewById(R.id.list);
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
		return "Lexique";
	}
}
