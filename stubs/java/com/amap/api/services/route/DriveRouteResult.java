// Stand-in for the AMap search SDK: the answer to a drive route search.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<DrivePath> paths = new ArrayList<>();

    /**
     * Always one path here, where a real AMap drive search can return several.
     */
    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, DrivePath path) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        paths.add(path);
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
