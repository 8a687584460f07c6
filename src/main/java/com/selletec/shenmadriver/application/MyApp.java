/*
 * Application subclass that starts the app's libraries once per process and exposes static
 * accessors for the app instance, its context and the TTS controller. onCreate sets up xUtils,
 * MobSDK, Bugly crash reporting and JPush, stores the application context and instance, reads the
 * installed version code, starts the TTS controller and then starts KeepLive with a foreground
 * notification. getInstance, getContext and getTTs return null until onCreate has run.
 * createNewConfig builds an update check configuration whose parser turns the server's JSON reply
 * into an Update.
 */
package com.selletec.shenmadriver.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.UpdateInfo;
import com.selletec.shenmadriver.widget.navigation.TTSController;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.ForegroundNotificationClickListener;
import com.fanjun.keeplive.config.KeepLiveService;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;
import org.xutils.x;

public class MyApp extends Application {
    private static Context mContext;
    private static MyApp app;
    private int version_code;
    public static String userId = "";
    public static boolean isLogout = false;
    /**
     * Set once in onCreate and handed out by getTTs.
     */
    protected static TTSController mTtsManager;


    // 分包在用到库的类之前装好
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils must be initialised first, because the x.app() calls below read the application
        // that init stores.
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志
        MobSDK.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        mContext = getApplicationContext();
        app = this;
        // If the package lookup fails, the stack trace is printed and version_code keeps its int
        // default of 0.
        try {
            version_code = x.app().getPackageManager()
                    .getPackageInfo(x.app().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Built with the application context rather than an Activity, so the controller can live
        // as long as the process.
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        // The click handler is empty, so tapping the foreground notification does nothing in this
        // code.
        ForegroundNotification foregroundNotification = new ForegroundNotification("畅达出行司机端", "畅达出行司机端正在运行中", R.mipmap.ic_launcher, new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {

            }
        });
        // KeepLive runs in ENERGY mode; onWorking and onStop are both empty, so no work runs here
        // when the keep-alive service starts or stops.
        KeepLive.startWork(this, KeepLive.RunMode.ENERGY, foregroundNotification, new KeepLiveService() {
            /**
             * 运行中
             */
            @Override
            public void onWorking() {

            }

            /**
             * 服务终止时
             */
            @Override
            public void onStop() {

            }
        });
    }

    private UpdateConfig createNewConfig() {
        return UpdateConfig.createConfig().setUrl("https://www.app.example/api/driver/checkVersion").
                setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        //在这里对返回数据进行解析, 生成一个更新实体类
                        Log.e("test", httpResponse);
                        Gson gson = new Gson();
                        // Gson maps the reply into UpdateInfo, and a reply without a data object
                        // makes the next lines throw, which leaves parse through its throws
                        // clause.
                        UpdateInfo updateInfo = gson.fromJson(httpResponse, UpdateInfo.class);
                        Update update = new Update();
                        // downloadurl is appended to the server's base address, so it has to be a
                        // path on that server.
                        update.setUpdateUrl("https://www.app.example" + updateInfo.data.downloadurl);
                        update.setVersionCode(updateInfo.data.version_code);
                        update.setVersionName(updateInfo.data.newversion);
                        update.setUpdateContent(updateInfo.data.content);
                        // Only enforce equal to 1 marks the update as forced; 0 or any other value
                        // leaves it optional, and ignoring is always turned off.
                        update.setForced(updateInfo.data.enforce == 1);
                        update.setIgnore(false);
                        return update;
                    }
                });
    }

    /**
     * Returns the instance stored in onCreate, or null before then.
     */
    public static MyApp getInstance() {
        return app;
    }

    public static Context getContext() {
        return mContext;
    }

    public static TTSController getTTs() {
        return mTtsManager;
    }
}
