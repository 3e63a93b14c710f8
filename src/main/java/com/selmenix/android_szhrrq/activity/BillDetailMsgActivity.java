/*
 * Shows gas usage broken down by install location, as a pie chart with one slice per location and
 * a list of records grouped by location. groupByLocation collects the GasInfo lists from
 * JdaApplication.gasDateInfo and keys them by location in first-seen order. flattenGroups then
 * tags each record with its location and group index, totals each group, and fills the shared
 * pieEntries, pieLabels and totalGas fields. initData must create those lists before loading, then
 * posts the flattened list to a handler; refreshList pushes the pie data and list rows to the
 * views. Tapping a slice scrolls the list to the first record whose parent position equals the
 * slice index.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.charts.PieChart;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.GasBillAdapter;
import com.selmenix.android_szhrrq.common.ChartColors;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.GasDateInfo;
import com.selmenix.android_szhrrq.domain.GasFeeRecordInfo;
import com.selmenix.android_szhrrq.domain.GasInfo;
import com.selmenix.android_szhrrq.domain.GasPositionInfo;
import com.selmenix.android_szhrrq.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单详情信息
 * @说明该界面是账单详情信息
 */
public class BillDetailMsgActivity extends BaseFinalActivity implements View.OnClickListener, com.github.mikephil.charting.interfaces.OnChartValueSelectedListener {
	PieChart pieChart;
	/**
	 * 用户燃气信息
	 * */
	List<GasInfo> gasInfos;
	/**
	 * 饼图动态数据集合
	 * */
	private ArrayList<Entry> pieEntries;
	/**
	 * 饼图静态数据集合
	 * */
	private ArrayList<String> pieLabels;
	private ListView listView;
	private GasBillAdapter adapter;
	/**
	 * Sum of every group's usage, accumulated by flattenGroups; while it is zero, refreshList
	 * leaves the center text at its initial "0".
	 */
	private double totalGas = 0;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new BillDetailMsgHandler(this);
	
	/**
	 * Placeholder labels for populatePie; initData's single starting slice uses the first one.
	 */
	protected String[] partyNames = new String[] { "数据未初始化", "卧室40立方", "洗间40立方",
			"客厅40立方", "Party E", "Party F", "Party G", "Party H" };

	/**
	 * 用随机数据填充饼图
	 * @param count
	 * @param range
	 */
	private void populatePie(int count,float range){
		
		ArrayList<Entry> entries = new ArrayList<Entry>();

		// Builds count + 1 entries. For example, populatePie(0, 100f) gives one entry whose value
		// lies in [20, 120): range/5 plus a random amount below range.
		for (int i = 0; i < count + 1; i++) {

			float mult = range ;
			float val = (float) (Math.random() * mult) + mult / 5;
			entries.add(new Entry(val, i));
		}

		ArrayList<String> xVals = new ArrayList<String>();

		// Labels cycle through partyNames by modulo, so counts larger than the array still get a
		// label.
		for (int i = 0; i < count + 1; i++)
			xVals.add(partyNames[i % partyNames.length]);

		PieDataSet dataSet = new PieDataSet(
			entries, "Election Results");
		dataSet.setSliceSpace(3f);
		
		dataSet.setColors(ChartColors.colors);
		
		PieData data = new PieData(xVals, dataSet);
		
		pieChart.setData(data);
	
		pieChart.setValueTextColor(Color.BLACK);
		pieChart.invalidate();	
	}
	
	/**
	 * 取出该位置的燃气集合，没有则新建
	 * @param location
	 * @param groups
	 * @return
	 */
	public List<GasInfo> getOrCreateGasList(String location,Map<String,List<GasInfo>> groups){
		//处理数据为空的情况
		if(groups == null){
			return null;
		}
		List<GasInfo> tempInfo = groups.get(location);
		// A newly created list is not stored here; the caller must put it into the map, as
		// groupByLocation does.
		if(tempInfo == null){
			tempInfo = new ArrayList<GasInfo>();
		}
		return tempInfo;
	}
	
	/**
	 * 将Map的值压（按照Key）为集合
	 * @param groups
	 * @return
	 */
	public List<GasInfo> flattenGroups(Map<String,List<GasInfo>> groups){
		//处理数据为空的情况
		if(groups == null || groups.isEmpty()){
			return  null;
		}
		
		List<GasInfo> infos = new ArrayList<GasInfo>();

		int index = 0;
		// groups comes from a LinkedHashMap in groupByLocation, so slice indexes follow the order
		// in which locations first appeared.
		for(Map.Entry<String, List<GasInfo>> entry: groups.entrySet()) {
			String location = entry.getKey();
			List<GasInfo> tempInfos = entry.getValue();
			//添加组里面
			if(tempInfos != null && !tempInfos.isEmpty()){
				// This local shadows the field: it holds one group's total, which is added to the
				// field after the loop.
				double totalGas = 0.0;
				for (int i = 0; i <tempInfos.size(); i++) {
					GasInfo info = tempInfos.get(i);
					
					//setInsLocation
					info.setInstLoc(location);
					
					// The parent position equals the pie slice's x-index, which is how
					// onValueSelected maps a slice back to list rows.
					info.setParentPosition(index);
					totalGas+=info.getTgq();
				}
				// Only the first record of a group carries the group total. For example, records
				// of 3 and 5 give the first record 8.0, a slice of 8, and add 8 to the overall
				// total.
				tempInfos.get(0).setTotalGas(totalGas);
				
				infos.addAll(tempInfos);
				pieLabels.add(location);
				pieEntries.add(new Entry((float)totalGas, index));
				this.totalGas += totalGas;
				// Null or empty groups are skipped without using up an index, so slice indexes
				// stay contiguous.
				index++;
			}
		}
		
		return infos;
	}
	
	/**
	 * 用户使用立方数group
	 * @param gasDateInfo
	 * @return
	 */
	public Map<String,List<GasInfo>> groupByLocation(GasDateInfo gasDateInfo){
		//处理数据为空的情况
		if(gasDateInfo == null){
			return null;
		}
		
		Map<String,List<GasInfo>> groups = new LinkedHashMap<String, List<GasInfo>>();
		List<GasFeeRecordInfo> countInfo = gasDateInfo.getFeeRecord();
		for (int i = 0; countInfo != null && i < countInfo.size(); i++) {
			GasFeeRecordInfo info = countInfo.get(i);
			if(info != null){
				List<GasPositionInfo> positions = info.getResult();
				
				for (int j = 0; positions != null && j < positions.size(); j++) {
					GasPositionInfo position = positions.get(j);
					// Positions without records are skipped. Records from different fee records
					// that share a location are merged into one list.
					if(position != null && position.getLocList() != null && !position.getLocList().isEmpty()){
						List<GasInfo> tempList = getOrCreateGasList(position.getInstLoc(), groups);
						if(tempList != null){
							tempList.addAll(position.getLocList());
							groups.put(position.getInstLoc(), tempList);
						}
					}
				}
			}
		}
		return groups;
	}

	@Override
	public void onNothingSelected() {
		
	}
	
	@Override
	public void onValueSelected(Entry rs, int dataSetIndex) {
		Logger.logInfo("位置：" + dataSetIndex);
		Logger.logInfo("XIndex位置：" + rs.getXIndex());
		// Stays 0 when no record matches, so the list then scrolls to the top.
		int targetIndexPosition = 0 ;
		for (int i = 0; gasInfos != null && i < gasInfos.size(); i++) {
			GasInfo gasInfo = gasInfos.get(i);
			if(rs.getXIndex() == gasInfo.getParentPosition()){
				targetIndexPosition = i;
				break;
			}
		}
		
		// An offset of 0 puts the matched row at the top edge of the list.
		listView.setSelectionFromTop(targetIndexPosition, 0);
	}
	
	
	/**
	 * 刷新扇形图
	 * */
	public void updatePieChart(ArrayList<Entry> entries, ArrayList<String> lables){
		PieDataSet dataSet = new PieDataSet(
				entries, "Election Results");
			dataSet.setSliceSpace(3f);
			
			dataSet.setColors(ChartColors.colors);
			
			PieData data = new PieData(lables, dataSet);
			
			pieChart.setData(data);
		
			pieChart.setValueTextColor(Color.BLACK);
			pieChart.invalidate();
	}
	
	
	

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_bill_detail_msg);
		
	}

	@Override
	public void query() {

	}

	@Override
	public void submit() {

	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		pieChart = (PieChart) findViewById(R.id.bill_detail_msg_piechart);
		listView = (ListView)findViewById(R.id.bill_detail_msg_msg_listv);
		
	}
	
	/**
	 * listView刷新
	 * */
	public void refreshList(List<GasInfo> list){
		
		//piechart
		updatePieChart(pieEntries, pieLabels);
		//listview
		if(list != null && !list.isEmpty()){
			// The contents are replaced in place because the adapter holds this same list. A null
			// or empty input keeps the old rows, though the adapter is still notified.
			gasInfos.clear();
			gasInfos.addAll(list);
		}
		if(totalGas != 0){
			// Shows the overall total in the center; for example, a total of 8.0 displays as "8.0
			// ".
			pieChart.setCenterText(String.valueOf(totalGas)+ " ");
		}
		adapter.notifyDataSetChanged();

	}
	
	public List<GasInfo> loadGasInfos(){
		// Returns null when no gas data is loaded; flattenGroups also returns null when there are
		// no groups, so the handler may receive null.
		Map<String, List<GasInfo>> groups = groupByLocation(JdaApplication.gasDateInfo);
		if(groups == null){
			return null;
		}
		return flattenGroups(groups);
	}

	@Override
	public void initData() {
		setTitle("气量详情");
		pieChart.setHoleColorTransparent(true);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		
		pieChart.setValueTypeface(tf);
		pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(),
                "OpenSans-Light.ttf"));
		
		pieChart.setHoleRadius(75f);
		pieChart.setDescription("");
		
		pieChart.setDrawYValues(true);
		pieChart.setDrawCenterText(true);

		pieChart.setDrawHoleEnabled(true);
		
		pieChart.setRotationAngle(0);

		// draws the corresponding description value into the slice
		pieChart.setDrawXValues(true);

		// enable rotation of the pieChart by touch
		pieChart.setRotationEnabled(true);
		// Slice values are displayed as percentages of the whole rather than as raw usage.
		pieChart.setUsePercentValues(true);

		pieChart.setDrawYValues(false);

		pieChart.setValueTextSize(12f);
		
		pieChart.setDrawUnitsInChart(true);
		
		// pie的触碰事件回调
		pieChart.setOnChartValueSelectedListener(this);
		
		pieChart.setCenterText("0");
		pieChart.setCenterTextSize(10);
		
		Typeface tf1 = Typeface.createFromAsset(getAssets(),
                "OpenSans-Bold.ttf");
		pieChart.setCenterTextTypeface(tf1);
		
		//fill the pie
		populatePie(0, 100f);
	
		pieChart.animateXY(0, 0);
		
		float xC = pieChart.getCenter().x + 50;
		float yC = pieChart.getCenter().y - 50;
		float r = pieChart.getAngleForPoint(xC, yC);
		int index = pieChart.getIndexForAngle(r);
		new com.github.mikephil.charting.utils.Highlight(index, 0);

		com.github.mikephil.charting.utils.Legend legend = pieChart.getLegend();
		legend.setPosition(com.github.mikephil.charting.utils.Legend.LegendPosition.NONE);
		legend.setXEntrySpace(7f);
		legend.setYEntrySpace(5f);
		
		// These must exist before loadGasInfos runs, because flattenGroups appends to pieEntries
		// and pieLabels and the adapter is bound to gasInfos.
		pieEntries = new ArrayList<Entry>();
		pieLabels = new ArrayList<String>();
		gasInfos = new ArrayList<GasInfo>();
		adapter = new GasBillAdapter(BillDetailMsgActivity.this, gasInfos);
		listView.setAdapter(adapter);
		
		//load pie-data and list-data
		List<GasInfo> tempGasInfos = loadGasInfos();
		// The list, possibly null, is queued as message 0 for the handler rather than applied to
		// the views inline.
		handler.obtainMessage(0, tempGasInfos).sendToTarget();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void setListener() {
		listView.setOnScrollListener(new BillDetailScrollListener(this));
	}

}
