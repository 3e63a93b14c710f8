// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocationListener (4.x/5.x API).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
