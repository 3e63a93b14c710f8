/*
 * Reacts to a map marker tap in NetDotActivity. It inflates a label from view_net_dot_marker and
 * fills it with the name of the NetDotInfo stored on the marker. It then opens the activity's
 * detail popup and shows the label as an info window at the marker's position. The label gets its
 * own click listener, which holds this listener and the marker.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.NetDotInfo;

/**
 * 网点查询 marker 点击事件处理类.
 */
class NetDotMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	/** 上下文 */
	final NetDotActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	NetDotMarkerClickListener(NetDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		View netDotMarker = activity.inflater.inflate(R.layout.view_net_dot_marker, null);
		TextView txtName = (TextView) netDotMarker
				.findViewById(R.id.net_dot_marker_name_txt);
		Bundle bundle = marker.getExtraInfo();
		// A marker without extra info still gets an info window, but its label stays unfilled and
		// no popup is opened.
		if (bundle != null) {
			NetDotInfo info = (NetDotInfo) bundle.getSerializable("NetDotInfo");
			txtName.setText(info.getWebName());
			activity.showPopup(info);
		}

		// Keeps a reference back to this listener so the info-window click can reach the same
		// activity.
		netDotMarker.setOnClickListener(new NetDotMarkerInfoClickListener(this, marker));

		LatLng latLng = marker.getPosition();
		activity.infoWindow = new InfoWindow(netDotMarker, latLng, -47);
		activity.baiduMap.showInfoWindow(activity.infoWindow);

		// Returning true marks the tap as handled by this listener.
		return true;
	}
}
