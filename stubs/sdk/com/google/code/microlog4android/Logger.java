// Stand-in for microlog4android's com.google.code.microlog4android.Logger. The app makes one
// (JdaApplication.log) but writes nothing through it, so it has no methods.
package com.google.code.microlog4android;

public class Logger {

    Logger() {
    }
}
