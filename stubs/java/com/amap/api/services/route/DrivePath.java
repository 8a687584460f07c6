// Stand-in for the AMap search SDK: a drive path as the straight line between two points; length
// in metres by the haversine formula, duration in seconds at 40 km/h.
package com.amap.api.services.route;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    /**
     * 设定车速，米/秒（40 km/h）。
     */
    public static final float SPEED = 40000f / 3600;

    private float distance;
    private long duration;
    private List<LatLonPoint> polyline = new ArrayList<>();

    public DrivePath(LatLonPoint from, LatLonPoint to) {
        distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
        duration = Math.round(distance / SPEED);
        polyline.add(from);
        polyline.add(to);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
