/*
 * Reads a string-array resource by id from the application's resources.
 */
package com.selletec.shenmadriver.utils;

import org.xutils.x;

public class CommonUtils {

    public static String[] getStringArray(int id) {
        return x.app().getResources().getStringArray(id);
    }
}
