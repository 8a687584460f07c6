// Stand-in for the AMap 3D map SDK: a line on an AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polyline {

    private AMap map;
    private List<LatLng> points;
    private int color;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        points = options.points;
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
