/*
 * Lists charge standard messages for the selected city and opens a tapped one in WebShowActivity.
 * query sends an RCC104 request through TaskLauncher.releaseMessage with handler. updateMsgList
 * refills msgList, which the adapter holds, and notifies the adapter. Nothing is queried until a
 * city is chosen, and a city change queries again.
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

/**
 * 收费标准Activity
 * 
 */
public class ChargeStandardActivity extends BaseFinalActivity implements AdapterView.OnItemClickListener{

    /** 显示列表 */
    private ListView msgListView;
    /** 标题列表 */
	private List<MsgReleInfo> msgList;
	/**
	 * Wraps msgList itself, so the list is refilled in place and never replaced.
	 */
	private ServicePromiseAdapter msgAdapter;

	/**
	 * 消息处理器
	 * 
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ChargeStandardHandler(this);

	/**
	 * 更新显示数据
	 */
	final void updateMsgList(MsgReleResultInfo resultInfo) {
	    MsgReleData f1Data = resultInfo.getDATA();
		// Cleared first, so a missing or empty result leaves an empty list.
		msgList.clear();
		if (f1Data == null || f1Data.getResult() == null|| f1Data.getResult().isEmpty()) {
			msgList.clear();
		} else {
            List<MsgReleInfo> f3Data = f1Data.getResult();
            msgList.addAll(f3Data);
        }
		// Without this the ListView keeps showing the previous rows.
		msgAdapter.notifyDataSetChanged();
	}
	@Override
	public void onBeforeInit(Bundle savedInstanceState){
		
	}
	
	@Override
	public void setListener() {
		msgListView.setOnItemClickListener(this);
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void query() {
		// 查询收费标准
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> datas = new HashMap<String, Object>();
        // Without a city the request has no orgNo key.
        if (JdaApplication.cityInfo != null) {
            datas.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        datas.put("outReleStyle", "03");
        datas.put("outType", "05");
        // Asks for page 1 with rowNum 20; this class never requests a later page.
        datas.put("pageNum", "1");
        datas.put("rowNum", "20");
        paramInfo.setDATA(datas);
        paramInfo.setSERVICE_ID("RCC104");
        TaskLauncher.releaseMessage(this, handler, paramInfo);
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_charge_standard);
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
	    msgListView = (ListView) findViewById(R.id.charge_standard_msg_listv);
	}

	@Override
	public void initData() {
		setTitle("收费标准");
        getCityLilayout().setVisibility(View.VISIBLE);
		msgList = new ArrayList<MsgReleInfo>();
		msgAdapter = new ServicePromiseAdapter(getApplicationContext(),msgList);
        msgListView.setAdapter(msgAdapter);
	}

	@Override
	public void submit() {
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The cast relies on the adapter returning MsgReleInfo items.
		MsgReleInfo item = (MsgReleInfo) parent.getItemAtPosition(position);//消息列表中选中的项目
		Intent intent = new Intent(this,WebShowActivity.class);
		Bundle bundle = new Bundle();
		// Same key that WebShowActivity receives from BusinessGuideActivity.
		bundle.putSerializable("MsgReleInfo", item);
		intent.putExtras(bundle);
		start_Activity(intent);
	}
	@Override
	public void onAfterInit() {
		// Without a city only a toast is shown, and onSelectCity triggers the first query.
		if(JdaApplication.cityInfo==null){
			ToastUtil.showToast("请选择城市！");
		}else{
			query();
		}
	}
	@Override
	public void onSelectCity() {
		query();
	}
}
