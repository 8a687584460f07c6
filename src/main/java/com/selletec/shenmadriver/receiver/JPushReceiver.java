package com.selletec.shenmadriver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selletec.shenmadriver.bean.JpushEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送接收: a custom push message's extras (JSON) become a sticky JpushEvent for the screens
 * that subscribe to it.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            JpushEvent event = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JpushEvent.class);
            EventBus.getDefault().postSticky(event);
        }
    }
}
