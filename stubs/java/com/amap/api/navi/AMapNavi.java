// Stand-in for the AMap navigation SDK: the navigation engine. A drive route is the straight line
// from the start through the way points to the end (length by the haversine formula); results are
// reported to the listeners on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    private static AMapNavi instance;

    private Handler handler = new Handler(Looper.getMainLooper());
    private List<AMapNaviListener> listeners = new ArrayList<>();
    private int routeId;
    private float routeLength;
    private boolean naviStarted;

    private AMapNavi() {
    }

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /**
     * 新监听者随后（主线程）收到引擎就绪onInitNaviSuccess。
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * 各偏好按位组合成策略号：躲避拥堵1，不走高速2，避免收费4，高速优先8，多路线16。
     */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway, boolean multipleRoute) {
        return (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0) | (highway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * The strategy argument is ignored in this stub, while AMap plans road routes according to it.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        points.addAll(wayPoints);
        points.add(to.get(0));
        routeLength = 0;
        for (int i = 1; i < points.size(); i++) {
            routeLength += AMapUtils.calculateLineDistance(
                    new LatLng(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude()),
                    new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
        }
        routeId++;
        final int[] ids = new int[]{routeId};
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteSuccess(ids);
                }
            }
        });
        return true;
    }

    /**
     * Here the call only sets a flag, and no guidance or position callbacks follow, unlike AMap,
     * which starts turn-by-turn navigation.
     */
    public boolean startNavi(int naviType) {
        naviStarted = true;
        return true;
    }

    /**
     * 结束导航并释放引擎，下次getInstance得到新的引擎。
     */
    public void destroy() {
        naviStarted = false;
        listeners.clear();
        instance = null;
    }
}
