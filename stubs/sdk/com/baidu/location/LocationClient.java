// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient. There is no positioning
// service: once started it hands a fixed device position (FIX_*) to its registered listeners on the
// main thread, again every scan span (if 1000 ms or more) while started and someone listens.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final double FIX_LATITUDE = 39.915119;
    public static final double FIX_LONGITUDE = 116.403963;
    public static final float FIX_RADIUS = 40f;
    public static final String FIX_PROVINCE = "北京市";
    public static final String FIX_CITY = "北京市";
    public static final String FIX_ADDRESS = "北京市东城区东长安街";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.getScanSpan() >= 1000 && !listeners.isEmpty()) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context is ignored in this stub, while the Baidu client needs it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentFix() {
        BDLocation location = new BDLocation();
        location.setLatitude(FIX_LATITUDE);
        location.setLongitude(FIX_LONGITUDE);
        location.setRadius(FIX_RADIUS);
        if ("all".equals(option.getAddrType())) {
            location.setProvince(FIX_PROVINCE);
            location.setCity(FIX_CITY);
            location.setAddrStr(FIX_ADDRESS);
        }
        return location;
    }
}
