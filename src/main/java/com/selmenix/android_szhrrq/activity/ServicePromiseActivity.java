/*
 * Lists service-promise messages for the selected city and opens a tapped one in WebShowActivity.
 * Loading needs a city: if none is chosen at start, the user only sees a toast. query, run at
 * start or from onSelectCity, starts ServicePromiseRequest. updateList replaces the contents of
 * the list the adapter shares, then notifies the adapter so it shows the new rows.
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
import com.selmenix.android_szhrrq.adapter.ServicePromiseAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleData;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户服务-服务承诺界面
 * 
 */
public class ServicePromiseActivity extends BaseFinalActivity implements
		AdapterView.OnItemClickListener {

	// 适配器
	private ServicePromiseAdapter msgAdapter;

	// 页面控件
	private ListView listView;

	// 数据
	private List<MsgReleInfo> msgList;

	@SuppressLint("HandlerLeak")
	Handler handler = new ServicePromiseHandler(this);

	@Override
	public void setContentView() {
		super.setContainerView(R.layout.activity_service_promise);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		listView = (ListView) this.findViewById(R.id.service_promise_msg_listv);
	}

	@Override
	public void initData() {
		this.setTitle("服务承诺");
		getCityLilayout().setVisibility(View.VISIBLE);

		msgList = new ArrayList<MsgReleInfo>();
		// The adapter and the activity share msgList; updateList edits it in place so this binding
		// stays valid.
		msgAdapter = new ServicePromiseAdapter(getApplicationContext(), msgList);
		listView.setAdapter(msgAdapter);
	}

	@Override
	public void onAfterInit() {
		if (JdaApplication.cityInfo == null) {
			ToastUtil.showToast("请选择城市！");
		} else {
			query();
		}
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(this);
	}

	@Override
	public void query() {
		new ServicePromiseRequest(this, this).execute();
	}

	@Override
	public void submit() {

	}

	@Override
	public void refreshUI() {
	}

	@SuppressWarnings("unused")
	final void updateList(MsgReleResultInfo listResult) {

		// listResult must be non-null. The list is cleared before refilling, so an empty or
		// missing result leaves it empty instead of showing earlier rows.
		MsgReleData result = listResult.getDATA();
		msgList.clear();
		if (result != null && result.getResult() != null
				&& !result.getResult().isEmpty()) {
			List<MsgReleInfo> list = result.getResult();

			msgList.addAll(list);
		} else {
			// 没有数据，清空列表
			msgList.clear();
		}
		msgAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSelectCity() {
		// Reloads the list for the newly chosen city.
		query();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MsgReleInfo msg = (MsgReleInfo) parent.getItemAtPosition(position);

		Intent intent = new Intent(this, WebShowActivity.class);
		Bundle bundle = new Bundle();
		// The message is passed under the key "MsgReleInfo" as a Serializable.
		bundle.putSerializable("MsgReleInfo", msg);
		intent.putExtras(bundle);
		start_Activity(intent);
	}
}
