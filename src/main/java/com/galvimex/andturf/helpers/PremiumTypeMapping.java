/*
 * Table indexed by premium code minus one: week 1 gives 1, month 2, week 2 3. grantPremium treats
 * 1 and 3 as seven days and 2 as thirty, so a month code gets thirty days.
 */
package com.galvimex.andturf.helpers;

// Maps a premium type to its duration case in AppPreferences.grantPremium
final class PremiumTypeMapping {

    static final int[] premiumTypeIndex = new int[PremiumType.getTypes().length];

    static {
        try {
            premiumTypeIndex[PremiumType.PREMIUM_WEEK_1 - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            premiumTypeIndex[PremiumType.PREMIUM_MONTH - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            premiumTypeIndex[PremiumType.PREMIUM_WEEK_2 - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
