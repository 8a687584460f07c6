/*
 * Base for the app's screens. Each subclass gets a white status bar and keeps the screen on at
 * creation, and tracks whether it is in front through isForeground, which onResume sets and
 * onPause clears. getCode reads the "status" of a server JSON reply. For any status other than 1
 * it toasts "msg" through showMsg, and status 1000 also clears stored preferences, exits through
 * SysApplication and opens LoginActivity. Other helpers repeat a toast on timers, reset the stored
 * user id, and check whether a process is showing.
 */
package com.selletec.shenmadriver.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.MyApp;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.utils.PrefUtils;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

	public static int width;
	public static int height;

	public boolean isForeground = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	/**
	 * 解析json并且弹出页信息
	 * 
	 * @param result
	 */
	public void showMsg(String result) {
		try {
			// If the text is not JSON or has no "msg", the exception is swallowed and nothing is
			// shown.
			JSONObject jsonObject = new JSONObject(result);
			ToastUtils.showShort(this, jsonObject.getString("msg"));
		} catch (JSONException e) {
		}
	}

	public int getCode(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);

			if (1 != jsonObject.getInt("status")) {

				showMsg(result);

				// The stored data is cleared and the app exit is called before LoginActivity is
				// started from this activity's context.
				if (1000 == jsonObject.getInt("status")) {
					PrefUtils.clear(this);
					SysApplication.getInstance().exit();
					// 跳转登陆页
					Intent intent = new Intent(this, LoginActivity.class);

					startActivity(intent);

				}
			}
			// The raw status is returned even after the 1000 handling, so callers only need to
			// compare it with 1.
			return jsonObject.getInt("status");
		} catch (JSONException e) {
		}
		// A body that is not JSON, or has no integer "status", counts as failure (0).
		return 0;
	}

	/**
	 * Shows the toast every 3000 ms from time 0 until duration ms pass, then cancels both. For example,
	 * duration 7000 shows it at 0, 3000 and 6000 ms.
	 */
	public void showMyToast(final Toast toast, final int duration) {

		final Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.show();
			}
		}, 0, 3000);

		// A one-shot timer stops the toast and the repeating timer after duration ms.
		new Timer().schedule(new TimerTask() {

			@Override
			public void run() {
				toast.cancel();
				timer.cancel();
			}
		}, duration);

	}

	/**
	 * 退出程序，清除账号信息
	 * 
	 * @param activity
	 */
	public void exitLogin(Context activity, final String phoneNum) {
		SysApplication.getInstance().exit();
		// The logged-out state is marked by "-1" in both the preference and the in-memory
		// MyApp.userId.
		PrefUtils.setString(this, "user_id", "-1");
		MyApp.userId = "-1";

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isForeground) {
			isForeground = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	/**
	 * 判断应用是否处于前台或可见状态
	 *
	 * @param packageName
	 * @param context
	 * @return
	 */
	public static boolean isApplicationShowing(String packageName,
			Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		boolean showing = false;
		// A null process list leaves the result false. Otherwise the result is true if any process
		// whose name equals packageName is foreground or visible.
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)) {
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
							|| appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
						showing = true;
					}
				}
			}
		}
		return showing;
	}

}
