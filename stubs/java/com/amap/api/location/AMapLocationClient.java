// Stand-in for the AMap location SDK: the client hands on to Android's LocationManager (GPS provider)
// and reports each fix to the listener as an AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {

    private LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    // 把系统定位结果转成AMapLocation交给监听者
    private LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Fixes here are raw WGS-84 GPS positions, unlike AMap's client, which also uses network
     * positioning and reports GCJ-02 coordinates within China.
     */
    public void startLocation() {
        if (option.onceLocation) {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, systemListener, Looper.getMainLooper());
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, systemListener, Looper.getMainLooper());
        }
    }

    public void onDestroy() {
        locationManager.removeUpdates(systemListener);
    }
}
