/*
 * Shows service points for the chosen city as markers on a Baidu map, with a toggle to a list
 * fragment and a bottom popup of details. initData sets up the map and starts a location client
 * that asks for a fix every second. onAfterInit queries only once a city is set, and choosing a
 * city clears the markers and queries again. addResult copies results into netDots, adds one
 * marker per point carrying its NetDotInfo, and passes the list to the fragment if it exists. The
 * home button flips between map and list through switchTab.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.NetDotData;
import com.selmenix.android_szhrrq.domain.NetDotInfo;
import com.selmenix.android_szhrrq.domain.NetDotResultInfo;
import com.selmenix.android_szhrrq.fragment.NetDotListFragment;
import com.selmenix.android_szhrrq.listener.BaiduMapClickListener;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业网点
 * 
 */
public class NetDotActivity extends BaseFinalActivity implements View.OnClickListener {

	LayoutInflater inflater;

	MapView mapView;
	PopupWindow popupWindow;
	BaiduMap baiduMap;

	InfoWindow infoWindow;

	/**
	 * Refilled in place by addResult. The same instance is handed to the list fragment.
	 */
	public List<NetDotInfo> netDots;

	/** 网点列表容器 */
	private LinearLayout contentLayout;

	/**
	 * 当前地址详情
	 */
	private TextView popupAddressText;
	/**
	 * 当前联系电话
	 */
	TextView popupContactTelText;
	/**
	 * 当前营业时间
	 */
	private TextView popupOpenTimeText;
	/**
	 * 当前提供服务
	 */
	private TextView popupServiceText;

	/**
	 * Created on the first switch to the list, then only shown or hidden. While null, addResult
	 * has no list to update.
	 */
	private Fragment listFragment;

	/** 是否已经显示地图 */
	private boolean isMapShown = true;

	/** 定位主类 */
	LocationClient locationClient;

	/** 定位监听对象 */
	NetDotLocationListener locationListener = new NetDotLocationListener(this);

	boolean autoCenter = true;

	/** 定位模式 */
	private LocationMode locationMode;

	/** 标注图标 */
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

	@SuppressLint("HandlerLeak")
	Handler handler = new NetDotHandler(this);

	/**
	 * Hides both panes so switchTab can show exactly one. The list is hidden only once it exists.
	 */
	private void detachContent(FragmentTransaction transaction) {
		if (listFragment != null) {
			transaction.hide(listFragment);
			contentLayout.setVisibility(View.GONE);
		}
		mapView.setVisibility(View.GONE);
	}

	void showPopup(NetDotInfo netDotInfo) {
		// The popup and its text views are built on the first call and reused after that. The
		// text-view fields stay null until then, which is why fillPopup runs only after this
		// block.
		if (popupWindow == null) {

			View view = getLayoutInflater().inflate(R.layout.popupwindow_net_dot, null);
			popupAddressText = (TextView) view.findViewById(R.id.popupwindow_address_txt);
			popupContactTelText = (TextView) view.findViewById(R.id.popupwindow_contact_tel_txt);
			popupOpenTimeText = (TextView) view.findViewById(R.id.popupwindow_open_time_txt);
			popupServiceText = (TextView) view.findViewById(R.id.popupwindow_service_content_txt);

			popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.setAnimationStyle(R.style.AnimBottom);
			popupWindow.showAtLocation((View) findViewById(R.id.net_dot_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// Touches on the popup's root view go to NetDotDismissListener. The phone number gets
			// its own click listener.
			view.setOnTouchListener(new NetDotDismissListener(this));
			popupContactTelText.setOnClickListener(new PopupClickListener(this));
		} else {
			popupWindow.showAtLocation((View) findViewById(R.id.net_dot_lilayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		// Runs on every call so that a reused popup shows the point just tapped.
		fillPopup(netDotInfo);
	}

	@SuppressWarnings("unchecked")
	void addResult(NetDotResultInfo netDotResultInfo) {
		NetDotData data = netDotResultInfo.getDATA();
		List<NetDotInfo> dataList = null;
		if (data != null) {
			dataList = data.getResult();
			// A missing or empty result leaves netDots and the current markers as they were.
			// Markers are never removed here; onSelectCity clears them before querying again.
			if (dataList != null && !dataList.isEmpty()) {
				netDots.clear();
				netDots.addAll(dataList);
				addMarkers(netDots);
				// If the list has never been opened there is no fragment to update.
				if (listFragment != null) {
					((NetDotListFragment) listFragment).showNetDots(netDots);
				}
			}
		}
	}

	private void fillPopup(NetDotInfo netDot) {
		// A null point leaves the popup showing the previous point's text.
		if (netDot != null) {
			popupAddressText.setText(netDot.getDetailAddr());
			popupContactTelText.setText(netDot.getContactTel());
			popupOpenTimeText.setText(netDot.getOpenTime());
			popupServiceText.setText(netDot.getSrvContent());
		}
	}

	public void clearOverlays() {
		baiduMap.clear();
	}

	/**
	 * Index 0 shows the list and 1 shows the map. Any other value leaves both panes hidden,
	 * because detachContent has already hidden them. The hide, add or show steps are committed
	 * together as one transaction.
	 */
	public void switchTab(int index) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		detachContent(transaction);
		switch (index) {
		case 0:
			contentLayout.setVisibility(View.VISIBLE);
			// The button icon follows the pane on screen, matching the map icon set in setListener
			// while the map shows.
			getHomeBtn().setBackgroundResource(R.drawable.net_dot_list_icon);
			if (listFragment == null) {
				listFragment = new NetDotListFragment();
				// The fragment is added to the container only once. Later switches show the
				// existing instance, so its state survives.
				transaction.add(R.id.net_dot_content_lilayout, listFragment);
			} else {
				transaction.show(listFragment);
			}
			break;
		case 1:
			Logger.logInfo("地图.....");
			getHomeBtn().setBackgroundResource(R.drawable.net_dot_map_icon);
			mapView.setVisibility(View.VISIBLE);
			break;
		}
		transaction.commit();
	}

	@SuppressLint("NewApi")
	public void addMarkers(List<NetDotInfo> locations) {
		// isDestroyed needs API level 17. It stops a result that arrives after destruction from
		// touching the map.
		if (isDestroyed()) {
			return;
		}
		NetDotInfo netDotInfo = null;
		// A null list skips the loop. netDotInfo then stays null and the camera does not move.
		for (int i = 0; locations != null && i < locations.size(); i++) {
			netDotInfo = locations.get(i);
			LatLng point = new LatLng(netDotInfo.getLatitude(), netDotInfo.getLongitude());
			MarkerOptions option = new MarkerOptions().position(point).icon(markerIcon).perspective(false).zIndex(7);
			Marker marker = (Marker) baiduMap.addOverlay(option);
			Bundle bundle = new Bundle();
			// Attaches the point to its marker under "NetDotInfo", so a handler given the marker
			// can get the point back.
			bundle.putSerializable("NetDotInfo", netDotInfo);
			marker.setExtraInfo(bundle);
		}
		// The camera pans to the last point in the list. With three points it centres on the
		// third.
		if (netDotInfo != null) {
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(netDotInfo.getLatitude(), netDotInfo.getLongitude()));
			baiduMap.animateMapStatus(update);
		}
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.bmapView);
		contentLayout = (LinearLayout) findViewById(R.id.net_dot_content_lilayout);
	}

	@Override
	public void initData() {
		setTitle("营业网点");
		netDots = new ArrayList<NetDotInfo>();
		getCityLilayout().setVisibility(View.VISIBLE);
		inflater = LayoutInflater.from(this);
		locationMode = LocationMode.NORMAL;
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a location fix every 1000 ms in the "bd09ll" coordinate type. The client keeps
		// running until onDestroy stops it.
		option.setScanSpan(1000);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onAfterInit() {
		// With no city chosen the user only gets a toast. The query then runs from onSelectCity.
		if (JdaApplication.cityInfo == null) {
			ToastUtil.showToast("请选择城市！");
		} else {
			query();
		}
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	/**
	 * isMapShown starts true, as the map shows first, so the first tap switches to the list and each
	 * later tap alternates.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.basefinal_home_btn:
			if (isMapShown) {
				isMapShown = false;
				switchTab(0);
			} else {
				isMapShown = true;
				switchTab(1);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Location updates stop and the my-location layer is turned off before the map view is
		// destroyed. mapView is null afterwards, so only code that checks isDestroyed first may
		// still run.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView needs the activity's pause and resume forwarded to it.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSelectCity() {
		super.onSelectCity();
		// addMarkers only adds markers, so the old city's markers are removed before the new
		// query.
		clearOverlays();
		query();
	}

	@Override
	public void query() {
		new NetDotRequestTask(this, this).execute();
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_net_dot);
	}

	@Override
	public void setListener() {
		baiduMap.setOnMarkerClickListener(new NetDotMarkerClickListener(this));
		baiduMap.setOnMapClickListener(new BaiduMapClickListener(baiduMap));
		// The base home button becomes an icon-only toggle for the map and list, handled in
		// onClick.
		getHomeBtn().setVisibility(View.VISIBLE);
		getHomeBtn().setText("");
		getHomeBtn().setBackgroundResource(R.drawable.net_dot_map_icon);
		getHomeBtn().setOnClickListener(this);
	}

	@Override
	public void submit() {
	}

}
