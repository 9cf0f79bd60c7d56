package com.galvimex.andturf.pronosmart;

/**
 * Maps each criterion id to the case label used by getCriterionWeight. For example, the seventh
 * criterion maps to 1.
 */
final class CriteriaMaps {

	/**
	 * Indexed by criterion id minus one, so it holds 9 slots for ids 1..9. A slot left at 0
	 * matches no case in getCriterionWeight, so it yields -1.
	 */
	static final int[] seekBarIndexByCriteria = new int[Criteria.getCriterionIds().length];

	static {
		// Each assignment is wrapped separately, so one failing constant lookup leaves only its
		// own slot at 0.
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_SEVENTH - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_EIGHTH - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_FIRST - 1] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_SECOND - 1] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_THIRD - 1] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_NINTH - 1] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_FIFTH - 1] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_FOURTH - 1] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			seekBarIndexByCriteria[Criteria.CRITERION_SIXTH - 1] = 9;
		} catch (NoSuchFieldError e) {
		}
	}
}
