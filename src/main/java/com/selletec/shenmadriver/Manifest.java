/*
 * Declares the app's custom permission name as a string constant.
 */
package com.selletec.shenmadriver;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="cn.smgogo.shenmadriver.permission.JPUSH_MESSAGE";
    }
}
