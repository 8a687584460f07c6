// Stand-in for the AMap 3D map SDK: an icon, given by its drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
