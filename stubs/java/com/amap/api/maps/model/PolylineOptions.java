// Stand-in for the AMap 3D map SDK: options of a new line; the map draws nothing, so it holds nothing.
package com.amap.api.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }
}
