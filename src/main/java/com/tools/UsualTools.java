/*
 * Reads the app's version name from its own package info.
 */
package com.tools;

import android.content.Context;

public class UsualTools {

    // 版本名，取不到时返回""
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
