package com.galvimex.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Simple class that allow to check if a package is installed or not
 */
public final class AppInstalledChecker {


    /**
     * Returns true when the package manager resolves packagename. NameNotFoundException means the
     * package is not installed, and the method returns false.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packagename, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
