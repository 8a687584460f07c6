// Stand-in for the AMap 3D map SDK: an icon; the map draws nothing, so it holds nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
