/*
 * Receives location fixes for NetDotActivity and shows each one as the map's my-location data.
 * While autoCenter is set, it also clears the flag and unregisters the activity's locationListener
 * from its locationClient.
 */
package com.selmenix.android_szhrrq.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.selmenix.android_szhrrq.util.Logger;

/**
 * 网点查询 定位结果监听类.
 */
public class NetDotLocationListener implements BDLocationListener {
	final NetDotActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	public NetDotLocationListener(NetDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A fix is dropped while the activity's mapView is null.
		if (location == null || activity.mapView == null) {
			return;
		}
		// Accuracy comes from the fix radius, while direction is always the fixed value 100 rather
		// than a value read from the fix.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		Logger.logInfo("得到getAddrStr：" + location.getAddrStr() + "  getCity:"
				+ location.getCity() + "  getProvince:"
				+ location.getProvince());
		activity.baiduMap.setMyLocationData(locData);
		// The flag is cleared before unregistering, so this branch runs at most once per time
		// autoCenter is set.
		if (activity.autoCenter) {
			activity.autoCenter = false;
			activity.locationClient
					.unRegisterLocationListener(activity.locationListener);
		}
	}
}
