/*
 * Shows a bill screen with an AChartEngine pie chart and a list of bill rows. initData builds the
 * pie from fixed values and labels with one renderer per slice color, adds the chart view to a
 * container, and binds an adapter to the shared items list. onAfterInit then posts five sample
 * rows to a handler, and refreshList copies a delivered list into items and notifies the adapter.
 * setListener attaches a click listener to chartView, so initData must have created the chart
 * first.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.BillDetailAdapter;
import com.selmenix.android_szhrrq.common.ColorPalette;
import com.selmenix.android_szhrrq.domain.BillDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单信息
 * @说明该界面是账单信息界面
 */
public class BillMsgActivity extends BaseFinalActivity implements View.OnClickListener {
	
	private LinearLayout pieContainer;
	org.achartengine.GraphicalView chartView;
	private ListView listView;
	/**
	 * Shared by reference with the adapter; refreshList changes it in place instead of replacing
	 * it.
	 */
	private List<BillDetailInfo> items;
	private BillDetailAdapter adapter;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new BillMsgHandler(this);
	
	void refreshList(List<BillDetailInfo> list){
		// A null or empty list keeps the existing rows, but the adapter is still notified.
		if(list != null && !list.isEmpty()){
			items.clear();
			items.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}
	
	
	protected org.achartengine.model.CategorySeries buildPieData(String note,double[] yDatas,String[] xDatas) {
		org.achartengine.model.CategorySeries result = new org.achartengine.model.CategorySeries(note);
		int index = 0;
		// Pairs each value with the label at the same index; xDatas must be at least as long as
		// yDatas, or the lookup throws ArrayIndexOutOfBoundsException.
		for (double y : yDatas) {
			result.add(xDatas[index], y);
			index++;
		}
		return result;
	}

	/**
	 * 构建饼图的渲染样式，每种颜色对应一个扇区
	 */
	protected org.achartengine.renderer.DefaultRenderer buildPieStyle(int[] colors) {
		org.achartengine.renderer.DefaultRenderer result = new org.achartengine.renderer.DefaultRenderer();

		result.setZoomButtonsVisible(true);
		result.setZoomEnabled(true);
		result.setChartTitleTextSize(20.0f);
		// A fixed title string that does not come from the chart data.
		result.setChartTitle("共使用   30  立方");
		result.setChartTitleTextSize(20.0f);
		result.setPanEnabled(false);
		// This later call overrides the earlier true, so the zoom buttons end up hidden.
		result.setZoomButtonsVisible(false);
		result.setDisplayValues(true);

		result.setLabelsColor(getResources().getColor(R.color.black));

		result.setLabelsTextSize(20f);
		result.setLegendTextSize(20f);
		result.setShowLegend(false);
		result.setClickEnabled(true);

		result.isZoomButtonsVisible();
		result.setZoomButtonsVisible(result.isZoomButtonsVisible());

		// AChartEngine reads margins in the order top, left, bottom, right.
		result.setMargins(new int[] { 20, 30, 25, 0 });

		// AChartEngine colors slice i with renderer i, so the number of colors should match the
		// number of slices.
		for (int color : colors) {
			org.achartengine.renderer.SimpleSeriesRenderer seriesRenderer = new org.achartengine.renderer.SimpleSeriesRenderer();

			seriesRenderer.setColor(color);
			result.addSeriesRenderer(seriesRenderer);
		}
		return result;
	}
	
	public void loadSampleData() {
		List<BillDetailInfo> datas = new ArrayList<BillDetailInfo>();
		datas.add(new BillDetailInfo("厨房","10立方","100","120","39元"));
		datas.add(new BillDetailInfo("卧室","20立方","130","120","48元"));
		datas.add(new BillDetailInfo("房间","10立方","230","330","80元"));
		datas.add(new BillDetailInfo("厨房","69立方","100","120","39元"));
		datas.add(new BillDetailInfo("厨房","34立方","330","120","73元"));
		// Delivered as message 0; handling happens later through the handler, not inside this
		// call.
		handler.obtainMessage(0, datas).sendToTarget();
	}

 
	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_bill_msg);
		
	}

	@Override
	public void query() {

	}

	@Override
	public void submit() {

	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		pieContainer = (LinearLayout)findViewById(R.id.bill_msg_pie_lilayout);
		listView = (ListView)findViewById(R.id.bill_msg_msg_listv);
		
	}

	@Override
	public void initData() {
		setTitle("账单信息");
		int[] colors;
		double[] datas = new double[] {12f,14f,11f,10f,19f,1f };
		// Sized to the data length, so each of the six slices gets its own color.
		colors = ColorPalette.getColors(datas.length);
		String[] labels = new String[] {"百度","腾讯","360","网易","搜狐","新浪" };
		
		org.achartengine.renderer.DefaultRenderer pieStyle = buildPieStyle(colors);
		chartView = org.achartengine.ChartFactory.getPieChartView(
				this, buildPieData("控件", datas,labels),pieStyle);
		
		// The chart fills the container's width and wraps its height.
		pieContainer.addView(chartView,new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// Created here so that the sample rows posted from onAfterInit find items and the adapter
		// already in place.
		items = new ArrayList<BillDetailInfo>();
		adapter = new BillDetailAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void onAfterInit() {
		//模拟数据
		loadSampleData();
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}

	@Override
	public void setListener() {
		// Requires chartView, which initData creates; if this ran first, the call would fail on
		// null.
		chartView.setOnClickListener(new BillMsgPieClickListener(this));
		
	}

}
