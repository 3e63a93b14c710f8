/*
 * Compares the results of successive safety checks for one application number taken from the
 * intent. query starts the request. showResult refills the item list shown by the adapter. From
 * the first item's first detail it fills up to three date columns in contentLayout. Each of the
 * first three children of contentLayout is expected to be a LinearLayout whose first two children
 * are TextViews for the year and for the month and day.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.CompareSecuItemAdapter;
import com.selmenix.android_szhrrq.domain.CheckResultCompareComResult;
import com.selmenix.android_szhrrq.domain.CheckResultCompareDATA;
import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;
import com.selmenix.android_szhrrq.domain.CheckResultCompareSecuDetail;
import com.selmenix.android_szhrrq.domain.CheckResultCompareSecuItem;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CheckResultCompareActivity extends BaseFinalEventBusActivity {

	private ListView listView;
	private CompareSecuItemAdapter adapter;
	private List<CheckResultCompareSecuItem> items;
	
	private LinearLayout contentLayout;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new CheckResultCompareHandler(this);

	/**
	 * Read from the "secuAppNo" extra. It is null when the extra is absent.
	 */
	String appNo;
	
	/**
	 * Only the first item's first detail is read, and at most its first three results. Result i
	 * makes column i of contentLayout visible. Example: two results show columns 0 and 1 and leave
	 * column 2 untouched. The caller must pass a non-empty list, because get(0) is called without
	 * a check.
	 */
	private void showSecuItems(List<CheckResultCompareSecuItem> items){
		CheckResultCompareSecuItem securItem=items.get(0);
		if (securItem!=null&&securItem.getSecuDetail()!=null&&!securItem.getSecuDetail().isEmpty()) {
			CheckResultCompareSecuDetail securItemDetail=(CheckResultCompareSecuDetail) securItem.getSecuDetail().get(0);
			
			List<CheckResultCompareComResult> comResults=securItemDetail.getComResult();
			if (comResults!=null&&!comResults.isEmpty()) {
				for (int i = 0; i < 3&&i < comResults.size(); i++) {
					CheckResultCompareComResult comResult=comResults.get(i);
					LinearLayout tempLilayout=(LinearLayout) contentLayout.getChildAt(i);
					tempLilayout.setVisibility(View.VISIBLE);
					// A null result or an empty date still makes the column visible but leaves its
					// labels as they were.
					if (comResult!=null&&CommonUtils.isNotEmpty(comResult.getSecuDate())) {
						setDateLabels(tempLilayout, comResult.getSecuDate());
					}
				}
			}
			
		}
	}
	
	/**
	 * Parses a yyyyMMdd string and writes the year with 年 in the first label. Month and day go in
	 * the second label with 月 and 日; Calendar months start at 0, so 1 is added.
	 */
	public void setDateLabels(LinearLayout dateName, String dateStr){
		Date date=DateUtils.parseDate(dateStr, "yyyyMMdd");
		Calendar cal=Calendar.getInstance();
		cal.setTime(date);
		
		// Labels are written only when the column has at least two children.
		if (dateName != null && dateName.getChildCount() >= 2) {
			((TextView) dateName.getChildAt(0)).setText(cal.get(Calendar.YEAR) + "年");
			((TextView) dateName.getChildAt(1)).setText((cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日");
		}
	}
	
	public void showResult(CheckResultCompareResultInfo checkResultCompareResultInfo) {
		// The list is cleared first, so each result replaces the previous one. When no items
		// arrive the list ends up empty and the date columns are left as they were.
		items.clear();
		CheckResultCompareDATA data=checkResultCompareResultInfo.getDATA();
		if (data!=null) {
			List<CheckResultCompareSecuItem> tempItems=data.getSecuRstDtl();
			if (tempItems!=null&&!tempItems.isEmpty()) {
				items.addAll(tempItems);
				showSecuItems(tempItems);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		listView = (ListView) findViewById(R.id.check_result_compare_msg_listv);
		contentLayout = (LinearLayout) findViewById(R.id.check_result_compare_content_lilayout);
	}

	@Override
	public void initData() {
		setTitle("安检结果对比");
		items=new ArrayList<CheckResultCompareSecuItem>();
		adapter = new CompareSecuItemAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onAfterInit() {
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		appNo=getIntent().getStringExtra("secuAppNo");
	}

	@Override
	public void onEvent(Map<String, String> data) {

	}

	@Override
	public void query() {
		CheckResultCompareRequest request=new CheckResultCompareRequest(this, this);
		request.execute();
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_check_result_compare);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void submit() {

	}

}
