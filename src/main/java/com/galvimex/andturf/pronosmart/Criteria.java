/*
 * Holds the nine criterion ids, 1 to 9, that the Pronosmart screen passes to getCriterionWeight.
 * It also exposes them as an array, whose length sizes the criterion-to-seekbar table.
 */
package com.galvimex.andturf.pronosmart;

final class Criteria {

	/** Criteria IDs */
	public static final int CRITERION_FIRST, CRITERION_SECOND, CRITERION_THIRD, CRITERION_FOURTH, CRITERION_FIFTH, CRITERION_SIXTH, CRITERION_SEVENTH,
			CRITERION_EIGHTH, CRITERION_NINTH;

	static {
		CRITERION_FIRST = 1;
		CRITERION_SECOND = 2;
		CRITERION_THIRD = 3;
		CRITERION_FOURTH = 4;
		CRITERION_FIFTH = 5;
		CRITERION_SIXTH = 6;
		CRITERION_SEVENTH = 7;
		CRITERION_EIGHTH = 8;
		CRITERION_NINTH = 9;
	}

	private static final int[] CRITERION_IDS = new int[] { CRITERION_FIRST, CRITERION_SECOND, CRITERION_THIRD, CRITERION_FOURTH, CRITERION_FIFTH,
			CRITERION_SIXTH, CRITERION_SEVENTH, CRITERION_EIGHTH, CRITERION_NINTH };

	public static int[] getCriterionIds() {
		// Returns a clone, so callers cannot alter the shared array.
		return CRITERION_IDS.clone();
	}

	protected Criteria() {}
}
