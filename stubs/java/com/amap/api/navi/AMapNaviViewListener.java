// Stand-in for the AMap navigation SDK: what the navigation view reports.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    /**
     * 用户点了“退出导航”。
     */
    void onNaviCancel();
}
