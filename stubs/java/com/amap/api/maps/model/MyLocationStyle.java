// Stand-in for the AMap 3D map SDK: how my location is shown. Only the interval counts: the map
// asks Android's LocationManager for fixes at it. No location dot is drawn, so the rest changes nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private long interval = 1000;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
