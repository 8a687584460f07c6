/*
 * Public static fields that any class can read and write, holding shared app state: Bluetooth
 * flags and address, user name, and bike number and type.
 */
package com.selletec.shenmadriver.constant;

public class Globals {
    public static boolean isBleConnected = false;
    public static boolean isBleFeature = false;
    public static String tempStr = "";
    public static boolean ISLOCALSTATE=false;
    public static boolean BLE_INIT = true; //蓝牙初始化

    public static String USERNAME = "";

    public static String BLE_ADDRESS = ""; //蓝牙地址

    public static String bikeNo = ""; //车牌号
    public static int bType = 0;
}
