// Stand-in for the KeepLive library: startWork keeps the configuration and starts
// KeepAliveForegroundService, which shows the notification and reports to the KeepLiveService.
package com.fanjun.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public class KeepLive {
    // 保活模式不影响结果：都用同一个前台服务
    public enum RunMode {
        ENERGY
    }

    static ForegroundNotification foregroundNotification;
    static KeepLiveService keepLiveService;

    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification, KeepLiveService keepLiveService) {
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
        Intent intent = new Intent(application, KeepAliveForegroundService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
    }
}
