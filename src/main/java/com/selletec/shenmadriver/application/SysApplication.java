/*
 * Keeps one shared list of open Activities so exit() can finish them together; getInstance creates
 * the single instance on its first call, under the class lock. addActivity skips an Activity that
 * is already listed. exit() finishes only those not already finishing, then empties the list.
 */
package com.selletec.shenmadriver.application;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的Activity，exit()时全部关闭（不结束进程）。
 */
public class SysApplication {

    private static SysApplication instance;
    private List<Activity> activities = new LinkedList<>();

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
