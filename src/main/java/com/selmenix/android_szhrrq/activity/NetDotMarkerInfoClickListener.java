/*
 * Handles a tap on a marker's info-window label. It reads the NetDotInfo from the marker's extra
 * bundle, logs it, and opens the detail popup through the owning marker listener's activity. The
 * info window is hidden afterwards, whether or not the bundle was present.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.selmenix.android_szhrrq.domain.NetDotInfo;
import com.selmenix.android_szhrrq.util.Logger;

/**
 * 网点查询 Marker Info 点击事件处理类.
 */
class NetDotMarkerInfoClickListener implements View.OnClickListener {
	final NetDotMarkerClickListener markerListener;
	private final Marker marker;

	NetDotMarkerInfoClickListener(
			NetDotMarkerClickListener markerListener, Marker marker) {
		this.markerListener = markerListener;
		this.marker = marker;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = marker.getExtraInfo();
		if (bundle != null) {
			NetDotInfo info = (NetDotInfo) bundle.getSerializable("NetDotInfo");
			Logger.logInfo("数据：" + info.toString());
			markerListener.activity.showPopup(info);
		}

		markerListener.activity.baiduMap.hideInfoWindow();
	}
}
