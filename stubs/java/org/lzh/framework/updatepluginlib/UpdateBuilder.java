// Stand-in for the UpdatePlugin library: check() posts to the config's URL (xUtils), parses the
// reply with the config's parser and, when its version code is above the app's, shows a dialog on
// the activity in front with the version name and content; confirming opens the update URL.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.lzh.framework.updatepluginlib.model.Update;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateBuilder {
    private static final String TAG = "UpdateBuilder";
    // 当前在前台的Activity，弹框用
    private static Application trackedApp;
    private static Activity resumed;

    private final UpdateConfig config;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        trackActivities(x.app());
        return new UpdateBuilder(config);
    }

    public void check() {
        x.http().post(new RequestParams(config.url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Update update = config.parser.parse(result);
                    int current = x.app().getPackageManager().getPackageInfo(x.app().getPackageName(), 0).versionCode;
                    if (update.getVersionCode() > current && resumed != null) {
                        showDialog(resumed, update);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "update check failed", e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "update check failed", ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static void showDialog(final Activity activity, final Update update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The library downloads the APK and starts its installation, but this stub
                        // only hands the URL to whichever app handles ACTION_VIEW, such as a
                        // browser.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl())));
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private static void trackActivities(Application app) {
        if (trackedApp == app) {
            return;
        }
        trackedApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
