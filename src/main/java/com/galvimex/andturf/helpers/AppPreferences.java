package com.galvimex.andturf.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.bo.PushAlertCheval;
import com.galvimex.andturf.bo.PushAlertCourse;

import java.util.ArrayList;

/**
 * Keeps favourites and premium state in the "PREFS" file. The course and horse lists are
 * comma-separated id strings, for example "12,45,7".
 */
public final class AppPreferences {

    /**
     * Gets the device's Android ID
     * 
     * @param context
     * 
     * @return Android ID
     */
    public static String getUUID(Context context) {
        // This is the ANDROID_ID setting, not a generated UUID.
        return Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * returns list of courses
     * 
     * @param c
     *            - context
     * @return list of saved courses
     */
    public static String getCourseList(Context c) {
        // Returns "" when nothing has been saved.
        return c.getSharedPreferences("PREFS", 0).getString("liste_courses", "");
    }

    /**
     * adds course
     * 
     * @param c
     *            - context
     * @param courseId
     *            - course id
     * @return list of saved courses
     */
    public static String addCourse(Context c, long courseId) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        String course_list = sharedPreferences.getString("liste_courses", "");
        if (!TextUtils.isEmpty(course_list)) {
            boolean alreadyExist = false;
            String listCourses = c.getSharedPreferences("PREFS", 0).getString("liste_courses", "");
            if (!TextUtils.isEmpty(listCourses)) {
                final String[] splittedString = listCourses.split(",");
                String courseStringId = String.valueOf(courseId);
                for (String currentCourse : splittedString) {
                    // Compares whole entries, so "7" does not match "17".
                    if (!TextUtils.isEmpty(currentCourse) && currentCourse.equals(courseStringId)) {
                        alreadyExist = true;
                        break;
                    }
                }
            }
            // New ids go at the end after a comma, for example "12,45" plus 7 gives "12,45,7". An
            // id that is already present leaves the list unchanged.
            course_list = !alreadyExist ? course_list + "," + courseId : course_list;
        } else {
            // The first id is stored without a leading comma.
            course_list = String.valueOf(courseId);
        }
        // apply() writes to disk in the background. The returned string is the new list.
        sharedPreferences.edit().putString("liste_courses", course_list).apply();
        return course_list;
    }

    /**
     * 
     * @param c
     *            - context
     * @param ids
     *            - course ids
     * @return list of saved courses
     */
    public static String removeCourses(Context c, long... ids) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        String course_list = sharedPreferences.getString("liste_courses", "");
        StringBuilder listCourses = new StringBuilder();
        if (!TextUtils.isEmpty(course_list)) {
            final String[] splittedString = course_list.split(",");
            for (String currentCourse : splittedString) {
                if (!TextUtils.isEmpty(currentCourse)) {
                    boolean alreadyExist = false;
                    for (long id : ids) {
                        // Parsing happens inside the ids loop, so with no ids every entry is kept
                        // unparsed. A non-numeric entry throws NumberFormatException when ids are
                        // given.
                        long stringCourseId = Long.valueOf(currentCourse);
                        if (stringCourseId == id) {
                            alreadyExist = true;
                            break;
                        }
                    }
                    if (!alreadyExist) {
                        // Remaining entries are joined again and empty entries are dropped. For
                        // example, "12,,45,7" minus 45 gives "12,7".
                        listCourses.append(currentCourse).append(",");
                    }
                }
            }
        }
        // Removes the trailing comma.
        if (listCourses.length() > 0) listCourses.setLength(listCourses.length() - 1);
        sharedPreferences.edit().putString("liste_courses", listCourses.toString()).apply();
        return listCourses.toString();
    }

    /**
     * 
     * @param c
     *            - context
     * @param ids
     *            - horse ids
     * @return list of saved horses
     */
    public static String removeHorses(Context c, long... ids) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        // Works like removeCourses, but on the "liste_chevaux" key.
        String horse_list = sharedPreferences.getString("liste_chevaux", "");
        StringBuilder listCourses = new StringBuilder();
        if (!TextUtils.isEmpty(horse_list)) {
            final String[] splittedString = horse_list.split(",");
            for (String currentCourse : splittedString) {
                if (!TextUtils.isEmpty(currentCourse)) {
                    boolean alreadyExist = false;
                    for (long id : ids) {
                        long stringCourseId = Long.valueOf(currentCourse);
                        if (stringCourseId == id) {
                            alreadyExist = true;
                            break;
                        }
                    }
                    if (!alreadyExist) {
                        listCourses.append(currentCourse).append(",");
                    }
                }
            }
        }
        if (listCourses.length() > 0) listCourses.setLength(listCourses.length() - 1);
        sharedPreferences.edit().putString("liste_chevaux", listCourses.toString()).apply();
        return listCourses.toString();
    }

    /**
     * returns list of horses
     * 
     * @param c
     *            - context
     * @return list of saved horses
     */
    public static String getHorseList(Context c) {
        return c.getSharedPreferences("PREFS", 0).getString("liste_chevaux", "");
    }

    /**
     * adds horse
     * 
     * @param c
     *            - context
     * @param horseId
     *            - horse id
     * @return list of saved horses
     */
    public static String addHorse(Context c, long horseId) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        String horse_list = sharedPreferences.getString("liste_chevaux", "");
        if (!TextUtils.isEmpty(horse_list)) {
            boolean alreadyExist = false;
            String horseList = c.getSharedPreferences("PREFS", 0).getString("liste_chevaux", "");
            if (!TextUtils.isEmpty(horseList)) {
                final String[] splittedString = horseList.split(",");
                String horseStringId = String.valueOf(horseId);
                for (String currentCourse : splittedString) {
                    // Compares whole entries, so "7" does not match "17".
                    if (!TextUtils.isEmpty(currentCourse) && currentCourse.equals(horseStringId)) {
                        alreadyExist = true;
                        break;
                    }
                }
            }
            // Appends with a comma only if the id is new, as in addCourse.
            horse_list = !alreadyExist ? horse_list + "," + horseId : horse_list;
        } else {
            horse_list = String.valueOf(horseId);
        }
        sharedPreferences.edit().putString("liste_chevaux", horse_list).apply();
        return horse_list;
    }

    /**
     * replace horse list
     * 
     * @param c
     *            - context
     * @param horses
     *            - list of PushAlertCheval - to be saved
     * @return previously saved list of horses
     */
    public static String replaceHorseList(Context c, ArrayList<PushAlertCheval> horses) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        String horse_list = sharedPreferences.getString("liste_chevaux", "");
        StringBuilder listHorses = new StringBuilder();
        // horses must not be null.
        if (horses.size() != 0) {
            for (PushAlertCheval horse : horses) {
                // Ids are written in list order and duplicates are kept.
                listHorses.append(horse.id).append(",");
            }
        }
        if (listHorses.length() > 0) {
            listHorses.setLength(listHorses.length() - 1);
            sharedPreferences.edit().putString("liste_chevaux", listHorses.toString()).apply();
        } else {
            // An empty list stores "" rather than removing the key.
            sharedPreferences.edit().putString("liste_chevaux", "").apply();
        }
        // Returns the list stored before the replacement, not the new one.
        return horse_list;
    }

    /**
     * replace course list
     * 
     * @param c
     *            - context
     * @param courses
     *            - list of PushAlertCourse - to be saved
     * @return previously saved list of courses
     */
    public static String replaceCourseList(Context c, ArrayList<PushAlertCourse> courses) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        String course_list = sharedPreferences.getString("liste_courses", "");
        StringBuilder listCourses = new StringBuilder();
        if (courses.size() != 0) {
            for (PushAlertCourse course : courses) {
                // Ids are written in list order and duplicates are kept.
                listCourses.append(course.id).append(",");
            }
        }
        if (listCourses.length() > 0) {
            listCourses.setLength(listCourses.length() - 1);
            sharedPreferences.edit().putString("liste_courses", listCourses.toString()).apply();
        } else {
            sharedPreferences.edit().putString("liste_courses", "").apply();
        }
        // Returns the list stored before the replacement, not the new one.
        return course_list;
    }

    /*
     * Pronosmart
     */

    /**
     * 
     * @param c
     * @return Shared pref is subscription active
     */
    public static boolean isSubscriptionActive(Context c) {
        return c.getSharedPreferences("PREFS", 0).getBoolean("IS_SUBSCRIPTION_ACTIVE", false);
    }

    /**
     * 
     * @param c
     * @param isSubscriptionActive
     *            Shared pref is subscription active
     */
    public static void setSubscriptionActive(Context c, boolean isSubscriptionActive) {
        c.getSharedPreferences("PREFS", 0)
                .edit()
                .putBoolean("IS_SUBSCRIPTION_ACTIVE", isSubscriptionActive)
                .apply();
    }

    /*
     * Premium
     */

    /**
     * 
     * @param c
     *            Context
     * @return Is registration done (Shared pref)
     */
    public static boolean isRegistered(Context c) {
        // Only saveRegistration sets this, and nothing in this class clears it.
        return c.getSharedPreferences("PREFS", 0).getBoolean("isRegistered", false);
    }

    /**
     * saves registration data
     * 
     * @param c
     *            Context
     * @param name
     *            Shared pref lastname
     * @param firstName
     *            Shared pref firstname
     * @param zipCode
     *            Shared pref zipcode
     * @param phoneNumber
     *            Shared pref phone number
     * @param login
     *            Shared pref login
     */
    public static void saveRegistration(Context c, String name, String firstName, String zipCode,
            String phoneNumber, String login) {
        // All fields go into one apply, so they are stored together.
        c.getSharedPreferences("PREFS", 0)
                .edit()
                .putBoolean("isRegistered", true)
                .putString("name", name)
                .putString("prenom", firstName)
                .putString("codePostal", zipCode)
                .putString("login", login)
                .putString("phoneNumber", phoneNumber)
                .apply();
    }

    /**
     * 
     * @param c
     *            Context
     * @return Shared pref login
     */
    public static String getLogin(Context c) {
        return c.getSharedPreferences("PREFS", 0).getString("login", "");
    }

    /**
     * 
     * @param c
     *            Context
     * @return has premium
     */
    public static boolean hasPremium(Context c) {
        Long endDate = c.getSharedPreferences("PREFS", 0).getLong(
                "PremiumEndDatePref", 0L);
        // Premium holds while the stored end is above the value from KTime.currentTime(), or while the
        // subscription flag is set.
        return (endDate > 0 && endDate > KTime.currentTime()) || isSubscriptionActive(c);
    }

    /**
     * 
     * @param c
     *            Context
     * @param timeLeft
     *            delay
     */
    public static void setPremiumFromNow(Context c, long timeLeft) {
        // timeLeft is in seconds, for example 3600 adds 3,600,000. This overwrites the end even
        // when the new end is earlier, unlike grantPremium.
        c.getSharedPreferences("PREFS", 0).edit()
                .putLong("PremiumEndDatePref", KTime.currentTime() + (1000L * timeLeft)).apply();
    }

    /**
     * 
     * @param c
     *            Context
     * @param PremiumType
     *            Shared pref Premium type
     * @param endDate
     *            Shared pref Premium end date
     */
    public static void grantPremium(Context c, int PremiumType, long endDate) {
        final SharedPreferences sharedPreferences = c.getSharedPreferences("PREFS", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        long interval = 0;
        // PremiumType must be between 1 and 3. PremiumTypeMapping turns it into a case: 1 and 3
        // are 7 days, 2 is 30 days.
        switch (PremiumTypeMapping.premiumTypeIndex[PremiumType - 1]) {
        case 1:
        case 3:
            // 7 days is 604,800,000 ms. The long literal matters for the 30-day case:
            // 2,592,000,000 does not fit in an int.
            interval = 1000L * 60 * 60 * 24 * 7;
            break;
        case 2:
            // The flag is written by its own apply, even when the end date below is not updated.
            setSubscriptionActive(c, true);
            interval = 1000L * 60 * 60 * 24 * 30;
            break;
        }

        final long premiumEndDate = sharedPreferences.getLong("PremiumEndDatePref", 0L);
        // Only extends premium. The end becomes endDate plus interval, and is written only if it
        // is later than the stored end.
        if (premiumEndDate < endDate + interval) {
            // The stored type is zero-based, so it is PremiumType minus 1.
            edit.putInt("PremiumTypePref", PremiumType - 1);
            edit.putLong("PremiumEndDatePref", interval + endDate);
            edit.apply();
        }
    }

}
