/*
 * Turns pushed custom messages into sticky JpushEvent posts on the default EventBus; other
 * broadcast actions are ignored.
 */
package com.selletec.shenmadriver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selletec.shenmadriver.bean.JpushEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送接收：自定义消息的附加字段（JSON）转成粘性JpushEvent，交给订阅它的页面。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Gson maps the JSON keys of the extra onto the fields of JpushEvent.
            JpushEvent event = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JpushEvent.class);
            // A sticky post keeps the latest event, so a page that registers after the broadcast
            // still receives it.
            EventBus.getDefault().postSticky(event);
        }
    }
}
