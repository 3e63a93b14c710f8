// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer. The stand-in map needs no native
// engine or key check, so initialising only records that it happened.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
