// Stand-in for the AMap 3D map SDK: a camera move; the map draws nothing, so it holds nothing.
package com.amap.api.maps;

public class CameraUpdate {
}
