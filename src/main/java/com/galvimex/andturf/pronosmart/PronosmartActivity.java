/*
 * Shows a server-ranked prediction for one race and lets the user re-rank the runners with six
 * weight sliders. onCreate requests data for the course id in the intent, then wires clicks, the
 * drawer listeners and a one-time tutorial. When the request succeeds, the list is stored and
 * copied into mPronosPerso, and the numbers, images, synthesis and slider labels are filled in.
 * Pressing new_prono closes the drawer and calls calculateNewProno, which turns slider positions
 * into weights through getCriterionWeight and CriteriaMaps, rescores and sorts mPronosPerso, and
 * shows the personal ranking. Tapping one of the six numbers shows that horse's name in a tooltip,
 * read from whichever list is on screen.
 */
package com.galvimex.andturf.pronosmart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoNoTitleDataActivity;
import com.galvimex.andturf.bo.Prono;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.views.PronosmartSeekBar;
import com.galvimex.tooltip.TooltipPopup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Pronosmart activity.
 */
public class PronosmartActivity extends NetcoNoTitleDataActivity implements View.OnClickListener {
	/**
	 * Intent extra holding the course id as a long; when it is absent, onCreate requests with -1.
	 */
	public static final String EXTRA_COURSE_ID = "CourseIdExtra";

	private static final String PRONOSMART = "Pronosmart";
	/**
	 * Formatted with 1 to 6 and resolved by name through getIdentifier, so the layout needs ids
	 * result_number_1 to 6 and horse_1 to 6.
	 */
	private static final String RESOURCE_NUMBER_ID = "result_number_%1$d";
	private static final String HORSE_IMAGE_ID = "horse_%1$d";
	private static final String IMAGE_CHEVAL_TROT_ID = "ic_cheval_trot_%1$d";
	private static final String IMAGE_CHEVAL_ID = "ic_cheval_%1$d";
	private static final String IMAGE_CHEVAL_ATTELE_ID = "ic_cheval_attele_%1$d";
	private static final String ID = "id";
	private static final String DRAWABLE = "drawable";
	/**
	 * Three characters long, which is why both synthesis methods cut the last 3 characters.
	 */
	private static final String DASH = " - ";
	/**
	 * Compared, ignoring case, with the discipline and sub-specialty strings from the response.
	 */
	private static final String TROT = "T";
	private static final String ATTELE = "A";

	/**
	 * Chooses which list showQuickText reads: false after a load, true once a personal prono has
	 * been calculated.
	 */
	private boolean displayPersoProno = false;
	private boolean mIsTrot;
	private boolean mIsTrotAttele;

	/**
	 * mPronos keeps the server order, while mPronosPerso is a shallow copy that calculateNewProno
	 * reorders, so both lists hold the same Prono objects.
	 */
	private ArrayList<Prono> mPronos;
	private ArrayList<Prono> mPronosPerso;

	/**
	 * Shared by both synthesis methods; each one clears it before building.
	 */
	private StringBuilder mStringBuilder;

	/**
	 * Built on the first number tap and reused afterwards.
	 */
	private TooltipPopup mQuickText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.pronosmart);
		mStringBuilder = new StringBuilder();

		// Get course id
		long courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, -1);

		// Retrieve pronos
		loadRequest(WorkerType.GET_PRONOSMART, RequestBundles.courseIdArgs(courseId));
		// The two buttons and the six number views registered below all go through this class's
		// onClick.
		findViewById(R.id.button_reset).setOnClickListener(this);
		findViewById(R.id.new_prono).setOnClickListener(this);

		// numbers listeners
		for (int i = 1; i <= 6; i++) {
			// Looks up result_number_1 to result_number_6 by name at run time.
			final int id = getResources().getIdentifier(String.format(RESOURCE_NUMBER_ID, i), ID, getPackageName());
			findViewById(id).setOnClickListener(this);
		}

		final SlidingDrawer drawer = (SlidingDrawer) findViewById(R.id.drawer);
		drawer.setOnDrawerOpenListener(new DrawerOpenedListener(this));
		drawer.setOnDrawerCloseListener(new DrawerClosedListener(this));

		// if first use: display tutorial
		final boolean isFirst = this.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getBoolean("IS_FIRST_PRONO_PREF", true);
		// The tutorial is inflated from its stub only while the preference flag is still at its
		// default of true; the flag is then set to false, so later launches skip it.
		if (isFirst) {
			final ViewStub stub = (ViewStub) findViewById(R.id.stub_tuto);
			final View tuto = stub.inflate();
			tuto.setOnClickListener(new TutorialDismissListener(this, tuto));
			this.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_PRONO_PREF", false).apply();
		}
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle result) {
		// Only GET_PRONOSMART is handled; other worker types are ignored.
		switch (type) {
			case GET_PRONOSMART:
				// A null or empty list ends the handling before anything is shown, so the loader
				// stays and mPronosPerso stays unset.
				mPronos = result.getParcelableArrayList("result");
				final String courseName = result.getString("CourseName");
				final String ssSpecialite = result.getString("COURSE_SS_SPECIALITE");
				final String discipline = result.getString("COURSE_DISCIPLINE");

				// begin display
				if (mPronos == null || mPronos.size() == 0) break;

				mPronosPerso = (ArrayList<Prono>) mPronos.clone();

				// discipline and ssSpecialite must be non-null here. "T" selects the trot criteria
				// set and "A" the harnessed trot images.
				mIsTrot = discipline.equalsIgnoreCase(TROT);
				mIsTrotAttele = ssSpecialite.equalsIgnoreCase(ATTELE);
				// title
				((TextView) findViewById(R.id.courseName)).setText(courseName);
				// loader
				findViewById(R.id.loader).setVisibility(View.GONE);

				// view
				findViewById(R.id.linear_bottom_horses).setVisibility(View.VISIBLE);
				findViewById(R.id.second_line_horses).setVisibility(View.VISIBLE);
				findViewById(R.id.linear_numbers).setVisibility(View.VISIBLE);
				findViewById(R.id.linear_pronosmart_synthesis).setVisibility(View.VISIBLE);

				// A fresh load shows server ranks again, so number taps read mPronos.
				displayPersoProno = false;

				// numbers
				setHorseNumbers(mPronos);
				// images
				setHorseImages();
				// pronosmart synthesis
				setSynthesisPronosmart();
				// criterias
				setCriterias();
				break;
		}
	}

	/**
	 * Errors leave the screen as it is.
	 */
	@Override
	public void onRequestFinishedError(WorkerType type, Bundle result) {
	}

	/** Sets the prono synthesis */
	private void setSynthesisPronosmart() {
		mStringBuilder.setLength(0);
		// Joins up to eight PMU numbers; for example, 4, 7, 1 builds "4 - 7 - 1 - " (14
		// characters), and cutting 3 leaves "4 - 7 - 1".
		for (int i = 0; i < 8 && i < mPronos.size(); i++) {
			mStringBuilder.append(mPronos.get(i).ccNumPmu);
			mStringBuilder.append(DASH);
		}
		// remove the last dash
		if (mStringBuilder.length() > 3) {
			// The length check leaves an empty builder alone.
			mStringBuilder.setLength(mStringBuilder.length() - 3);
		}

		((TextView) findViewById(R.id.prono_synthesis)).setText(mStringBuilder.toString());
	}

	/** Sets the personnal prono synthesis */
	private void setSynthesisPerso() {
		mStringBuilder.setLength(0);
		// Starts with the votre_synthese text and adds at most six numbers, against eight in the
		// server synthesis.
		mStringBuilder.append(getString(R.string.votre_synthese));
		for (int i = 0; i < 6 && i < mPronosPerso.size(); i++) {
			mStringBuilder.append(mPronosPerso.get(i).ccNumPmu);
			mStringBuilder.append(DASH);
		}
		// remove the last dash
		if (mStringBuilder.length() > 3) {
			mStringBuilder.setLength(mStringBuilder.length() - 3);
		}

		((TextView) findViewById(R.id.prono_perso_synthesis)).setText(mStringBuilder.toString());
	}

	/** Set the images */
	private void setHorseImages() {
		// Only trot races change the pictures; other disciplines keep the layout's images.
		// Harnessed trot ("A") picks ic_cheval_attele_N and other trot picks ic_cheval_trot_N, for
		// N from 1 to 6.
		if (mIsTrot) {
			for (int i = 0; i < 6; i++) {
				final int horse = getResources().getIdentifier(String.format(HORSE_IMAGE_ID, i + 1), ID, getPackageName());
				final int drawable = getResources().getIdentifier(mIsTrotAttele ? String.format(IMAGE_CHEVAL_ATTELE_ID, i + 1) : String.format(
						IMAGE_CHEVAL_TROT_ID, i + 1), DRAWABLE, getPackageName());
				((ImageView) findViewById(horse)).setImageResource(drawable);
			}
		}
	}

	/** Sets the numbers */
	private void setHorseNumbers(ArrayList<Prono> pronos) {
		// Fills up to six slots from the given list. Slots past its size hide both number and
		// horse image with INVISIBLE, so spacing is kept; for example, a four-runner list hides
		// slots 5 and 6.
		for (int i = 0; i < 6; i++) {
			final int id = getResources().getIdentifier(String.format(RESOURCE_NUMBER_ID, i + 1), ID, getPackageName());
			if (pronos != null && i < pronos.size()) {
				((TextView) findViewById(id).findViewById(R.id.result)).setText(String.valueOf(pronos.get(i).ccNumPmu));
			} else {
				findViewById(id).setVisibility(View.INVISIBLE);
				findViewById(getResources().getIdentifier(String.format(HORSE_IMAGE_ID, i + 1), ID, getPackageName())).setVisibility(View.INVISIBLE);
			}
		}
	}

	private void setCriterias() {
		// Label order must match the seekbar mapping in getCriterionWeight. For non-trot,
		// seek_first is rope aptitude; for trot, seek_first is driver form.
		if (!mIsTrot) {
			((TextView) findViewById(R.id.first_criteria)).setText(R.string.aptitude_corde);
			((TextView) findViewById(R.id.second_criteria)).setText(R.string.aptitude_piste);
			((TextView) findViewById(R.id.third_criteria)).setText(R.string.forme_driver);
			((TextView) findViewById(R.id.fourth_criteria)).setText(R.string.forme_entra_neur);
			((TextView) findViewById(R.id.fifth_criteria)).setText(R.string.gains_moyens_par_course);
			((TextView) findViewById(R.id.sixth_criteria)).setText(R.string.participants_driver);
		} else {
			((TextView) findViewById(R.id.first_criteria)).setText(R.string.forme_driver);
			((TextView) findViewById(R.id.second_criteria)).setText(R.string.forme_entra_neur);
			((TextView) findViewById(R.id.third_criteria)).setText(R.string.gains_moyens_par_course);
			((TextView) findViewById(R.id.fourth_criteria)).setText(R.string.reussite_deferrage);
			((TextView) findViewById(R.id.fifth_criteria)).setText(R.string.reduction_kilometrique);
			((TextView) findViewById(R.id.sixth_criteria)).setText(R.string.reussite_parcours);
		}
	}

	/**
	 * Returns the weight of the given criterion for the current discipline, read from its seekbar position
	 * 
	 * @param criteria one of the Criteria ids
	 * @return -1 if the criterion does not apply to the discipline, position * 25 + 25 else
	 */
	private int getCriterionWeight(int criteria) {
		// Stays -1 when no case matches, for example for a map slot left at 0.
		int progressLvl = -1;
		// The map turns a criterion id into a case label; for example, CRITERION_SEVENTH gives
		// label 1, which reads seek_first outside trot. In trot, label 3 (CRITERION_FIRST) reads
		// seek_first. Labels 1, 2 and 6 apply only outside trot, 7 to 9 only in trot, and 3 to 5
		// in both.
		switch (CriteriaMaps.seekBarIndexByCriteria[criteria - 1]) {
			case 1:
				if (!mIsTrot) {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_first)).getPosition();
				}
				break;
			case 2:
				if (!mIsTrot) {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_second)).getPosition();
				}
				break;
			case 3:
				if (!mIsTrot) {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_third)).getPosition();
				} else {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_first)).getPosition();
				}
				break;
			case 4:
				if (!mIsTrot) {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_fourth)).getPosition();
				} else {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_second)).getPosition();
				}
				break;
			case 5:
				if (!mIsTrot) {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_fifth)).getPosition();
				} else {
					progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_third)).getPosition();
				}
				break;
			case 6:
				if (mIsTrot) {
					// Returning early gives the same -1 as the final expression would.
					return -1;
				}
				progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_sixth)).getPosition();
				break;
			case 7:
				if (!mIsTrot) {
					return -1;
				}
				progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_fifth)).getPosition();
				break;
			case 8:
				if (!mIsTrot) {
					return -1;
				}
				progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_fourth)).getPosition();
				break;
			case 9:
				if (!mIsTrot) {
					return -1;
				}
				progressLvl = ((PronosmartSeekBar) findViewById(R.id.seek_sixth)).getPosition();
				break;
		}
		// Position p becomes 25p + 25: 0 gives 25, 1 gives 50 and 3 gives 100, the value the
		// all-100 test in calculateNewProno looks for. A bar reporting -1 is treated like a
		// criterion that does not apply.
		return (progressLvl != -1) ? ((progressLvl * 25) + 25) : -1;
	}

	@Override
	public String getGoogleAnalyticsPageName() {
		return PRONOSMART;
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_pronosmart);
	}

	@Override
	public boolean hasTopBar() {
		return false;
	}

	@Override
	public int getActivityType() {
		return ActivityType.PRONOSMART;
	}

	/** Calculates a new synthesis prono based on the user selected criterions */
	private void calculateNewProno() {
		((TextView) findViewById(R.id.prono_perso_synthesis)).setVisibility(View.VISIBLE);

		// All nine are read. In trot, 1 to 6 carry weights and 7 to 9 are -1; outside trot, 1, 2,
		// 3, 7, 8 and 9 carry weights and 4 to 6 are -1. The trailing labels fit both disciplines.
		int firstCriterionWeight = getCriterionWeight(Criteria.CRITERION_FIRST); // forme driver
		int secondCriterionWeight = getCriterionWeight(Criteria.CRITERION_SECOND); // forme entr neur
		int thirdCriterionWeight = getCriterionWeight(Criteria.CRITERION_THIRD); // gain / course
		int fourthCriterionWeight = getCriterionWeight(Criteria.CRITERION_FOURTH); // deferrage
		int fifthCriterionWeight = getCriterionWeight(Criteria.CRITERION_FIFTH); // reduction kim
		int sixthCriterionWeight = getCriterionWeight(Criteria.CRITERION_SIXTH); // reussite parcours
		int seventhCriterionWeight = getCriterionWeight(Criteria.CRITERION_SEVENTH); // apt corde
		int eighthCriterionWeight = getCriterionWeight(Criteria.CRITERION_EIGHTH); // apt piste
		int ninthCriterionWeight = getCriterionWeight(Criteria.CRITERION_NINTH); // participants driver

		// With every applicable weight at 100, a copy of the base ranking is reused instead of
		// being recomputed, so a later sort leaves the server ranking as it is. The second test
		// can only pass for non-trot, because criteria 7..9 return -1 in trot.
		if (mIsTrot
				&& (firstCriterionWeight == 100 && secondCriterionWeight == 100 && thirdCriterionWeight == 100 && fourthCriterionWeight == 100
						&& fifthCriterionWeight == 100 && sixthCriterionWeight == 100)) {
			// Copies mPronos to bring back the server order, dropping any earlier personal order.
			mPronosPerso = new ArrayList<Prono>(mPronos);
		} else if ((seventhCriterionWeight == 100 && eighthCriterionWeight == 100 && firstCriterionWeight == 100 && secondCriterionWeight == 100
				&& thirdCriterionWeight == 100 && ninthCriterionWeight == 100)) {
			mPronosPerso = new ArrayList<Prono>(mPronos);
		} else {
			// Scores in place; because the objects are shared with mPronos, the new synthesisRank
			// is seen there too, though that list's order does not change.
			for (Prono prono : mPronosPerso) {
				// trot
				if (mIsTrot) {
					// Each score other than -1 adds score × weight / 100 in integer division. For
					// example, trainerForm 60 at weight 75 adds 45, and 33 at weight 25 adds 8.
					prono.synthesisRank = 0;
					if (prono.trainerForm != -1) {
						prono.synthesisRank += (prono.trainerForm * getCriterionWeight(Criteria.CRITERION_SECOND)) / 100;
					}
					if (prono.gainsPerRace != -1) {
						prono.synthesisRank += (prono.gainsPerRace * getCriterionWeight(Criteria.CRITERION_THIRD)) / 100;
					}
					if (prono.shoeingSuccess != -1) {
						prono.synthesisRank += (prono.shoeingSuccess * getCriterionWeight(Criteria.CRITERION_FOURTH)) / 100;
					}
					if (prono.kilometricReduction != -1) {
						prono.synthesisRank += (prono.kilometricReduction * getCriterionWeight(Criteria.CRITERION_FIFTH)) / 100;
					}
					if (prono.jockeyForm != -1) {
						prono.synthesisRank += (prono.jockeyForm * getCriterionWeight(Criteria.CRITERION_FIRST)) / 100;
					}
					if (prono.courseSuccess != -1) {
						prono.synthesisRank += (prono.courseSuccess * getCriterionWeight(Criteria.CRITERION_SIXTH)) / 100;
					}
				}
				// other disciplines
				else {
					// Same scheme with criteria 7, 8, 1, 2, 3 and 9, the ones that carry weights
					// outside trot.
					prono.synthesisRank = 0;
					if (prono.aptitudeCorde != -1) {
						prono.synthesisRank += (prono.aptitudeCorde * getCriterionWeight(Criteria.CRITERION_SEVENTH)) / 100;
					}
					if (prono.aptitudePiste != -1) {
						prono.synthesisRank += (prono.aptitudePiste * getCriterionWeight(Criteria.CRITERION_EIGHTH)) / 100;
					}
					if (prono.jockeyForm != -1) {
						prono.synthesisRank += (prono.jockeyForm * getCriterionWeight(Criteria.CRITERION_FIRST)) / 100;
					}
					if (prono.trainerForm != -1) {
						prono.synthesisRank += (prono.trainerForm * getCriterionWeight(Criteria.CRITERION_SECOND)) / 100;
					}
					if (prono.gainsPerRace != -1) {
						prono.synthesisRank += (prono.gainsPerRace * getCriterionWeight(Criteria.CRITERION_THIRD)) / 100;
					}
					if (prono.horseJockey != -1) {
						prono.synthesisRank += (prono.horseJockey * getCriterionWeight(Criteria.CRITERION_NINTH)) / 100;
					}
				}
			}
			// Reorders by Prono's natural ordering, which Collections.sort requires Prono to
			// define; only mPronosPerso moves.
			Collections.sort(mPronosPerso);
		}
		// display
		displayPersoProno = true;
		// From here on, number taps read mPronosPerso, and the six slots show the personal order.
		setHorseNumbers(mPronosPerso);
		setSynthesisPerso();
	}

	@Override
	public void onClick(View v) {
		// The parent activity handles every click before the checks below.
		super.onClick(v);

		// reset criteria values
		if (v.getId() == R.id.button_reset) {
			((PronosmartSeekBar) findViewById(R.id.seek_first)).reset();
			((PronosmartSeekBar) findViewById(R.id.seek_second)).reset();
			((PronosmartSeekBar) findViewById(R.id.seek_third)).reset();
			((PronosmartSeekBar) findViewById(R.id.seek_fourth)).reset();
			((PronosmartSeekBar) findViewById(R.id.seek_fifth)).reset();
			((PronosmartSeekBar) findViewById(R.id.seek_sixth)).reset();
		}
		// calculate a new prono
		else if (v.getId() == R.id.new_prono) {
			((SlidingDrawer) findViewById(R.id.drawer)).animateClose();
			// The drawer's close animation starts first; when it ends, the close listener shows
			// the number row again.
			calculateNewProno();
		}
		// quick text
		else if (v.getId() == R.id.result_number_1) {
			// Slot n, from 1 to 6, maps to list index n - 1.
			showQuickText(0, v);
		} else if (v.getId() == R.id.result_number_2) {
			showQuickText(1, v);
		} else if (v.getId() == R.id.result_number_3) {
			showQuickText(2, v);
		} else if (v.getId() == R.id.result_number_4) {
			showQuickText(3, v);
		} else if (v.getId() == R.id.result_number_5) {
			showQuickText(4, v);
		} else if (v.getId() == R.id.result_number_6) {
			showQuickText(5, v);
		}
	}

	/**
	 * Reads whichever list is displayed; a tap on a slot past its size, or on a null entry, does
	 * nothing. The tooltip anchors on the tapped view's result_background child.
	 */
	private void showQuickText(int position, View view) {
		if (displayPersoProno) {
			if (position < mPronosPerso.size() && mPronosPerso.get(position) != null) {
				showQuickText(mPronosPerso.get(position).horseName, view.findViewById(R.id.result_background));
			}
		} else {
			if (position < mPronos.size() && mPronos.get(position) != null) {
				showQuickText(mPronos.get(position).horseName, view.findViewById(R.id.result_background));
			}
		}
	}

	private void showQuickText(String text, View source) {
		// One popup is built on first use with auto-hide enabled and then reused, so only its text
		// and anchor change.
		if (mQuickText == null) {
			mQuickText = new TooltipPopup(this);
			mQuickText.enableAutoHide();
		}
		mQuickText.setText(text);
		mQuickText.showAtAnchor(source);
	}
}
