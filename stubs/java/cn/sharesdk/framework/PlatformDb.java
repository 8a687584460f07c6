// Stand-in for ShareSDK: the stored authorization of one platform.
package cn.sharesdk.framework;

public class PlatformDb {
    private final Platform platform;

    PlatformDb(Platform platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return platform.prefs().getString(platform.getName(), null);
    }
}
