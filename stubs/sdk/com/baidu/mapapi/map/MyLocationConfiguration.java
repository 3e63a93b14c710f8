// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MyLocationConfiguration: how the device's own
// position is shown. Only the display mode is used.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        /**
         * Only NORMAL exists in this stub; the Baidu enum also has FOLLOWING and COMPASS.
         */
        NORMAL
    }
}
