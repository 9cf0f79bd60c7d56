/*
 * Builds intents for sharing text by mail or through two social apps, each falling back to a plain
 * text share chooser when its target is absent. isAppInstalled chooses between a send aimed at one
 * package and the chooser, while the mail builders first ask the package manager whether any
 * activity accepts the mailto intent. Callers start the returned intent; nothing is started here.
 */
package com.galvimex.andturf.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;

import com.galvimex.andturf.R;

import java.util.List;

/**
 * mail / twitter / facebook share functions
 * 
 * 
 */
public final class ShareIntents {

    public static String getPlayStoreUrl() {
        // Joins the store base and the app id into a details page address.
        return String.format("%s/details?id=%s", "https://play.google.com/store/apps", "com.example.andturf");
    }

    private static Intent buildEmailIntent(String mailAddress, String subject, String message) {
        // SENDTO with a mailto URI limits handlers to mail apps; newlines become br tags because
        // Html.fromHtml would otherwise collapse them into spaces.
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message.replace("\n", "<br />")));
    }

    /**
     * 
     * @param packageName
     *            - app package name
     * @param context
     * @return Is app installed
     */
    private static boolean isAppInstalled(String packageName, Context context) {
        boolean isAppInstalled = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which leaves the result false.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    packageName, 0);
            if (appInfo != null) {
                isAppInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isAppInstalled;
    }

    /**
     * @param context
     * @param subject
     * @param message
     * @return Twitter intent
     */
    public static Intent buildTwitterIntent(Context context, String subject, String message) {
        Intent intent = null;
        if (isAppInstalled("com.twitter.android", context)) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Naming the package sends the text straight to that app, with no chooser shown.
            intent.setPackage("com.twitter.android");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
        } else {
            // When the app is missing, the user picks any text handler instead, so callers always
            // get a startable intent.
            intent = buildShareChooser(subject, message);
        }
        return intent;
    }

    /**
     * @param context
     * @param subject
     * @param message
     * @return Facebook intent
     */
    public static Intent buildFacebookIntent(Context context, String subject, String message) {
        Intent intent = null;

        // Same pattern as buildTwitterIntent, checked against a different package.
        if (isAppInstalled("com.facebook.katana", context)) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setPackage("com.facebook.katana");
        } else {
            intent = buildShareChooser(subject, message);
        }
        return intent;
    }

    /**
     * Build share chooser
     * 
     * @param shareTitle
     *            - title
     * @param installMessage
     *            - message to be shared
     * @return - created intent
     */
    public static Intent buildShareChooser(String shareTitle, String installMessage) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, installMessage);
        shareIntent.setType("text/plain");
        // No chooser title is passed here, unlike the mail choosers, which use string resources.
        return Intent.createChooser(shareIntent, null);
    }

    /**
     * @param context
     * @param shareTitle
     * @param installMessage
     * @return Builds email chooser
     */
    public static Intent buildEmailChooser(Context context, String shareTitle, String installMessage) {
        // An empty address builds a mailto intent with no recipient filled in.
        Intent emailIntent = buildEmailIntent("", shareTitle, installMessage);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(emailIntent, 0);
        // When no activity handles mailto, the generic text chooser is returned, so the caller
        // still gets something to start.
        if (activities.size() == 0) {
            return buildShareChooser(shareTitle, installMessage);
        }
        return Intent.createChooser(emailIntent, context.getString(R.string.share_title));
    }

    /**
     * 
     * @param context
     * @param mailAdress
     * @param subject
     * @param message
     * @return Builds mail chooser
     */
    public static Intent buildMailChooser(Context context, String mailAdress, String subject, String message) {
        // Same as buildEmailChooser, but with the given recipient and the choose string as the
        // chooser title.
        Intent emailIntent = buildEmailIntent(mailAdress, subject, message);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(emailIntent, 0);
        if (activities.size() == 0) {
            return buildShareChooser(subject, message);
        }
        return Intent.createChooser(
                emailIntent,
                context.getString(R.string.choose));
    }
}
