/*
 * Builds argument Bundles whose keys match the extras that DataService reads back when it
 * dispatches a request.
 */
package com.galvimex.andturf.data;

import android.os.Bundle;

public final class RequestBundles {

    public static Bundle registerUserArgs(String lastname, String firstname, String post_code, String phone, String mail) {
	Bundle args = new Bundle();
	args.putString("name", lastname);
	args.putString("prenom", firstname);
	args.putString("codePostal", post_code);
	args.putString("login", mail);
	args.putString("phone", phone);
	return args;
    }
    public static Bundle subscribeUserArgs(String mail, int type) {
	Bundle args = new Bundle();
	args.putString("login", mail);
	// The type is stored one lower because DataService uses it as a zero-based index into
	// PremiumType.getTypes(): type 1 is sent as 0.
	args.putInt("type", type - 1);
	return args;
    }
    
    public static Bundle courseAlertArgs(long courseId, boolean premiumCourse) {
	Bundle args = new Bundle();
	args.putLong("CourseId", courseId);
	args.putBoolean("premium", premiumCourse);
	return args;
    }
    
    public static Bundle courseIdArgs(long id) {
	Bundle args = new Bundle();
	args.putLong("CourseId", id);
	return args;
    }
}
