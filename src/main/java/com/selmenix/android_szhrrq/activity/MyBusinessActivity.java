/*
 * Shows a scrollable list of business records and opens a detail screen for the tapped record.
 * After init, and again whenever onSelectUser receives another account, query() starts a
 * MyBusinessRequest. The results are passed to showBusinessResult, which refills businessList (the
 * list the adapter was built over) and tells the adapter to redraw.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.BusinessAdapter;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BusinessDataInfo;
import com.selmenix.android_szhrrq.domain.BusinessInfo;
import com.selmenix.android_szhrrq.domain.BusinessResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的业务
 *
 */
public class MyBusinessActivity extends BaseFinalActivity implements AdapterView.OnItemClickListener {

	private ListView businessListView;

	/**
	 * The adapter holds this same list instance, so it is only ever cleared and refilled in place;
	 * assigning a new list here would leave the adapter drawing the old one.
	 */
	private List<BusinessInfo> businessList;

	private BusinessAdapter adapter;

	@SuppressLint("HandlerLeak")
	Handler handler = new MyBusinessHandler(this);

	@SuppressWarnings("unchecked")
	final void showBusinessResult(BusinessResultInfo businessResultInfo) {
		BusinessDataInfo data = businessResultInfo.getDATA();
		List<BusinessInfo> dataList = null;
		// A missing DATA, a missing record list or an empty record list all end in an empty list,
		// so records from an earlier query never linger on screen.
		if (data == null || data.getBusiRecord() == null || data.getBusiRecord().isEmpty()) {
			businessList.clear();
		} else {
			dataList = data.getBusiRecord();
			businessList.clear();
			businessList.addAll(dataList);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		businessListView = (ListView) findViewById(R.id.my_business_msg_listv);
	}

	@Override
	public void initData() {
		setTitle("我的业务");
		businessList = new ArrayList<BusinessInfo>();
		adapter = new BusinessAdapter(getApplicationContext(), businessList);
		businessListView.setAdapter(adapter);
	}

	@Override
	public void onAfterInit() {
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The record is passed as a Serializable extra under "BusinessInfo", the key
		// MyBusinessDetailActivity reads in onBeforeInit.
		BusinessInfo info = (BusinessInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, MyBusinessDetailActivity.class);
		intent.putExtra("BusinessInfo", info);
		start_Activity(intent);
	}

	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		super.onSelectUser(acctInfo);
		// Re-queries so that the list follows the newly selected account.
		query();
	}

	@Override
	public void query() {
		new MyBusinessRequest(this, this).execute();
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_my_business);
	}

	@Override
	public void setListener() {
		businessListView.setOnItemClickListener(this);
	}

	@Override
	public void submit() {
	}

}
