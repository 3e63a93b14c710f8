// Stand-in for the JPush Android client's cn.jpush.android.api.JPushInterface. There is no push server:
// init only logs, when debug mode is on, that no messages will arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "init: no push server in this build, no messages will arrive");
        }
    }
}
