// Stand-in for ShareSDK: a sign-in platform. showUser authorizes and completes on the main looper
// with the user id this stand-in keeps per platform (made once from a random UUID and stored in
// SharedPreferences until removeAccount clears it).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("sharesdk_platforms", Context.MODE_PRIVATE);
    }

    public String getName() {
        return name;
    }

    // 本地替身没有客户端需要安装
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return prefs().contains(name);
    }

    public void removeAccount(boolean removeCookie) {
        prefs().edit().remove(name).apply();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // 只有一种授权方式，SSO设置不影响结果
    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return new PlatformDb(this);
    }

    public void showUser(String account) {
        if (!isAuthValid()) {
            prefs().edit().putString(name, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        final HashMap<String, Object> res = new HashMap<>();
        res.put("id", getDb().getUserId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }
}
