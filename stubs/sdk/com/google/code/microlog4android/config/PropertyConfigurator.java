// Stand-in for microlog4android's com.google.code.microlog4android.config.PropertyConfigurator. The
// stand-in Logger always writes to android.util.Log, so there are no appenders or levels to configure.
package com.google.code.microlog4android.config;

import android.content.Context;

public class PropertyConfigurator {

    private PropertyConfigurator() {
    }

    public static PropertyConfigurator getConfigurator(Context context) {
        return new PropertyConfigurator();
    }

    public void configure() {
    }
}
