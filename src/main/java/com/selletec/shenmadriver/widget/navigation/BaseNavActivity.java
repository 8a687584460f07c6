/*
 * Ties the navigation engine and a subclass's navigation view to the activity lifecycle: the
 * engine is fetched and listened to in onCreate, the view is resumed and paused with the activity,
 * and both are released in onDestroy.
 */
package com.selletec.shenmadriver.widget.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页基类：取得导航引擎并监听它，起终点放在sList / eList里。
 * 子类在onCreate里设置mAMapNaviView和起终点坐标；引擎就绪的onInitNaviSuccess
 * 在onCreate之后才到。
 */
public class BaseNavActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected NaviLatLng mStartLatlng = new NaviLatLng();
    protected NaviLatLng mEndLatlng = new NaviLatLng();
    protected List<NaviLatLng> sList = new ArrayList<>();
    protected List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists hold these very objects, so setting coordinates on mStartLatlng and mEndLatlng
        // changes what the lists carry; assigning new objects to the fields would not.
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // The listener is removed before destroy so the engine keeps no reference to this finished
        // activity.
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    /**
     * 退出导航即关闭页面。
     */
    @Override
    public void onNaviCancel() {
        finish();
    }
}
