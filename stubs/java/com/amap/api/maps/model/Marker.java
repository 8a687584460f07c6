// Stand-in for the AMap 3D map SDK: a marker on an AMap with title, snippet and position.
// showInfoWindow asks the map's InfoWindowAdapter for the window view and keeps it.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {

    private AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * 先用getInfoWindow，返回null时用getInfoContents。
     */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    /**
     * 最近一次showInfoWindow得到的窗口。
     */
    public View getInfoWindowView() {
        return infoWindow;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
