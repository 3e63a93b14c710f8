// Stand-in for microlog4android's com.google.code.microlog4android.Logger: logs through android.util.Log
// under the logger's name.
package com.google.code.microlog4android;

import android.util.Log;

public class Logger {
    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void debug(Object message) {
        Log.d(name, String.valueOf(message));
    }

    public void info(Object message) {
        Log.i(name, String.valueOf(message));
    }

    public void error(Object message, Throwable t) {
        Log.e(name, String.valueOf(message), t);
    }
}
