/*
 * Draws a driving route on an AMap as markers plus one polyline and keeps handles to them so they
 * can be removed together. addToMap converts the stored service points to map LatLng values and
 * adds the start and end markers, then the through points when enabled, then a polyline through
 * the path's points. removeFromMap removes whatever it holds and empties its handles, so calling
 * it with nothing on the map does nothing.
 */
package com.selletec.shenmadriver.widget.maputils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点标记、终点标记、途经点标记和路线。
 * 起点标记最先加入，地图页在它上面显示信息窗。
 */
public class DrivingRouteOverlay {

    private AMap aMap;
    private DrivePath drivePath;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;

    private List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap aMap, boolean isToPickup, DrivePath drivePath,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPoints = throughPoints;
    }

    /**
     * 是否显示途经点标记。
     */
    public void setNodeIconVisibility(boolean visible) {
        // Only addToMap reads this, so it must be set before the overlay is added.
        nodeIconVisible = visible;
    }

    /**
     * 路线没有路况信息，所以线总是单色的。
     */
    public void setIsColorfulline(boolean colorful) {
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list and nulling the polyline keep a second call from touching objects
        // already removed.
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void addToMap() {
        // Each addToMap call adds new objects, so removeFromMap must run before adding again, or
        // the map shows duplicates.
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(startPoint))));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(endPoint))));
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
        List<LatLng> points = new ArrayList<>();
        for (LatLonPoint point : drivePath.getPolyline()) {
            points.add(toLatLng(point));
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points));
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
