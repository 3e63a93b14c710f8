// Stand-in for the JPush Android client's cn.jpush.android.api.JPushInterface. There is no push server:
// init only records that push was set up, and logs so when debug mode is on.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d("JPush", "init: no push server in this build, no messages will arrive");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
