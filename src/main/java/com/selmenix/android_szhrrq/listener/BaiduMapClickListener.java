/*
 * Map click listener holding one BaiduMap; a plain map tap hides its info window.
 */
package com.selmenix.android_szhrrq.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图点击: a tap on the map outside a marker closes the open info window.
 */
public class BaiduMapClickListener implements BaiduMap.OnMapClickListener {
	private final BaiduMap baiduMap;

	public BaiduMapClickListener(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		// POI taps leave the info window open, since only onMapClick hides it.
		return false;
	}
}
