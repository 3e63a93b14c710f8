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
	b.a.b_2 chartView;
	private ListView listView;
	private List<BillDetailInfo> items;
	private BillDetailAdapter adapter;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new BillMsgHandler(this);
	
	/**
	 * The adapter holds this same list instance, so only its contents change. Null or empty input
	 * keeps the old rows.
	 */
	private  void refreshList(List<BillDetailInfo> list){
		if(list != null && !list.isEmpty()){
			items.clear();
			items.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Pairs values with labels by position. xDatas must be at least as long as yDatas, or the loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected b.a.b.a_2 buildPieData(String note,double[] yDatas,String[] xDatas) {
		b.a.b.a_2 result = new b.a.b.a_2(note);
		int index = 0;
		for (double y : yDatas) {
			result.a(xDatas[index], y);
			index++;
		}
		return result;
	}

	/**
	 * 构建饼图的渲染样式，每种颜色对应一个扇区
	 */
	protected b.a.c.b_2 buildPieStyle(int[] colors) {
		b.a.c.b_2 result = new b.a.c.b_2();

		result.c(true);
		result.b(true);
		result.a(20.0f);
		result.a("共使用   30  立方");
		result.a(20.0f);
		result.d(false);
		result.c(false);
		result.f(true);

		result.b(getResources().getColor(R.color.black));

		result.b(20f);
		result.c(20f);
		result.a(false);
		result.e(true);

		result.C();
		result.c(result.C());

		result.a(new int[] { 20, 30, 25, 0 });

		for (int color : colors) {
			b.a.c.c seriesRenderer = new b.a.c.c();

			seriesRenderer.a(color);
			result.a(seriesRenderer);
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
		// The palette is sized to the data length, so each slice gets its own color.
		colors = ColorPalette.getColors(datas.length);
		String[] labels = new String[] {"百度","腾讯","360","网易","搜狐","新浪" };
		
		b.a.c.b_2 pieStyle = buildPieStyle(colors);
		chartView = b.a.a_2.a(
				this, buildPieData("控件", datas,labels),pieStyle);
		
		pieContainer.addView(chartView,new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// onAfterInit posts sample data through the handler, so items and the adapter must exist
		// by then.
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
		// chartView is assigned in initData, so this must run after it or it throws
		// NullPointerException.
		chartView.setOnClickListener(new BillMsgPieClickListener(this));
		
	}

}
