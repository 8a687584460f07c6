// Stand-in for the AMap location SDK: a fix taken from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /**
     * 0 = 定位成功；系统给出的定位总是可用的。
     */
    public int getErrorCode() {
        return 0;
    }
}
