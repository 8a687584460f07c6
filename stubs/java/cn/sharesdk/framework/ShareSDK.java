// Stand-in for ShareSDK: hands out the sign-in platform of the given name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
