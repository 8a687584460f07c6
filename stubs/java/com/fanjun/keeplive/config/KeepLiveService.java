// Stand-in for the KeepLive library: told when the keep-alive service starts working and stops.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
