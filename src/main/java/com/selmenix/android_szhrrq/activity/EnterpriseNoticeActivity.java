/*
 * Lists company news items for the chosen city and opens one in WebShowActivity when it is tapped.
 * query packs the service id and paging parameters into a ParamInfo and hands it, with handler, to
 * TaskLauncher.releaseMessage. showNotices then replaces the list contents and refreshes
 * ServicePromiseAdapter. The list loads once after init if a city is already chosen, and again on
 * every city selection.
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
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseNoticeActivity extends BaseFinalActivity implements AdapterView.OnItemClickListener {

	private ListView noticeList;
	
	private List<MsgReleInfo> notices;
	
	private ServicePromiseAdapter noticeAdapter;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new EnterpriseNoticeHandler(this);
	
	/**
	 * The list is emptied before the result is checked, so missing DATA, a null list or an empty
	 * list all leave the screen empty. The adapter is notified in every case. notices is created
	 * in initData, so this method depends on initData having run.
	 */
	final void showNotices(MsgReleResultInfo result) {
		MsgReleData data = result.getDATA();
		notices.clear();
		if (data != null && data.getResult() != null
				&& !data.getResult().isEmpty()) {
			List<MsgReleInfo> temp = data.getResult();
			notices.addAll(temp);
		}
		else {
			notices.clear();
		}
		noticeAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		noticeList = (ListView) findViewById(R.id.enterprise_notice_listv);
	}
	
	@Override
	public void initData() {
		setTitle("企业动态");
		getCityLilayout().setVisibility(View.VISIBLE);
		
		notices = new ArrayList<MsgReleInfo>();
		noticeAdapter = new ServicePromiseAdapter(getApplicationContext(),
				notices);
		noticeList.setAdapter(noticeAdapter);
	}

	@Override
	public void onAfterInit() {
		// Without a chosen city, no request is sent and a toast asks for one. onSelectCity
		// triggers the load later.
		if(JdaApplication.cityInfo == null) {
			ToastUtil.showToast("请选择城市！");
			return;
		}
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item goes to WebShowActivity as a Serializable extra under the key
		// "MsgReleInfo", and that activity must read it with the same key.
		MsgReleInfo item = (MsgReleInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(this,WebShowActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("MsgReleInfo", item);
		intent.putExtras(bundle);
		start_Activity(intent);
	}

	@Override
	public void onSelectCity() {
		query();
	}
	
	@Override
	public void query() {
		ParamInfo request = new ParamInfo();
		Map<String, Object> param = new HashMap<String,Object>();
		// orgNo is added only when a city is set; otherwise the request is sent without it.
		if(JdaApplication.cityInfo != null) {
			param.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		param.put("outReleStyle", "03");
		param.put("outType", "08");
		// Only the first page of 20 rows is requested, and nothing here asks for later pages.
		param.put("pageNum", "1");
		param.put("rowNum", "20");
		request.setDATA(param);
		request.setSERVICE_ID("RCC104");
		TaskLauncher.releaseMessage(this, handler, request);
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_enterprise_notice);
	}

	@Override
	public void setListener() {
		noticeList.setOnItemClickListener(this);
	}

	@Override
	public void submit() {

	}

}
