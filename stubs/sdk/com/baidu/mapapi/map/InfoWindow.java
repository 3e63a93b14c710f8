// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.InfoWindow: a view shown over the map. The
// stand-in map has no projection, so the position and offset do not place it (BaiduMap centres it).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
