// Stand-in for the AMap navigation SDK: the navigation mode (real GPS).
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
