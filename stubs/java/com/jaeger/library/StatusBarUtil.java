// Stand-in for the StatusBarUtil library: colours the status bar (API 21+).
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Sets the colour exactly as given and does nothing below API 21; StatusBarUtil's
            // setColor blends it with a default alpha and also tints on KitKat.
            window.setStatusBarColor(color);
        }
    }
}
