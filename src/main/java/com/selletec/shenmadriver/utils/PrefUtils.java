/*
 * Wraps one private preferences file shared by every caller, so the token read by the request
 * helpers is whatever was last written under that key.
 */
package com.selletec.shenmadriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存（SharedPreferences文件"config"）
 */
public class PrefUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void clear(Context context) {
        // Removes every key in the file, the token included.
        sp(context).edit().clear().apply();
    }
}
