// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer. The stand-in map needs no native
// engine or key check, so there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
