/*
 * Runs turn-by-turn GPS driving navigation in an AMapNaviView between two coordinates passed as
 * intent extras, and closes itself when a matching cancellation push event arrives. onCreate binds
 * the view and copies the coordinates into the base class's start and end points. Once the
 * navigator reports it is ready, onInitNaviSuccess requests a driving route, and
 * onCalculateRouteSuccess starts GPS navigation on it. The activity stays registered on the
 * default EventBus from onCreate until onDestroy.
 */
package com.selletec.shenmadriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.JpushEvent;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.selletec.shenmadriver.widget.navigation.BaseNavActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用AMapNaviView实现导航功能
 */
public class NavigationActivity extends BaseNavActivity {



    /**
     * Launches this screen with start (slat, slng) and end (elat, elng) coordinates, the extras
     * that onCreate reads back.
     */
    public static void startActivity(Context context,double slat, double slng,double elat, double elng) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra("slat",slat);
        intent.putExtra("slng",slng);
        intent.putExtra("elat",elat);
        intent.putExtra("elng",elng);
        context.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        //获取 AmapNaviView 实例
        mAMapNaviView = findViewById(R.id.naviView);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // A missing extra falls back to 0.
        mStartLatlng.setLatitude(getIntent().getDoubleExtra("slat", 0));
        mStartLatlng.setLongitude(getIntent().getDoubleExtra("slng", 0));
        mEndLatlng.setLatitude(getIntent().getDoubleExtra("elat", 0));
        mEndLatlng.setLongitude(getIntent().getDoubleExtra("elng", 0));
        SysApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // If strategyConvert throws, strategy stays 0 and the route is still calculated with it.
        int strategy=0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        }catch(Exception e) {
            e.printStackTrace();
        }

        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        mAMapNavi.startNavi(NaviType.GPS);
    }


    /**
     * Sticky, so a cancellation posted before register in onCreate is still delivered; it runs on
     * the main thread so it can show a toast and finish. When the intent has no order_id extra,
     * the match fails and the event is ignored.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushEvent jpushEvent) {
        String orderId = getIntent().getStringExtra("order_id");
        if ("2".equals(jpushEvent.getType())&& orderId != null && orderId.equals(jpushEvent.getOrder_id())){
            ToastUtils.showShort(this,"用户取消了订单");
            finish();
        }

    }
}
