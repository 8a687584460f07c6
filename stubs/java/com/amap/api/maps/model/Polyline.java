// Stand-in for the AMap 3D map SDK: a line on an AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Polyline {

    private AMap map;

    public Polyline(AMap map) {
        this.map = map;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
