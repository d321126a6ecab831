/*
 * Static helpers with no shared state: calendar fields of the current moment, display width and
 * density read from the context's resources, and the version name read from the package manager.
 */
package com.gartazo.answer.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;

/**
 * Date parts of today, screen size and unit conversion, and the app's version.
 */
public class Tool {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 1080 px at density 2.75 gives
        // 392.7, plus 0.5, cast to 393.
        return (int) (px / density + 0.5f);
    }

    /**
     * The version name from the manifest, shown as text.
     */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
