/*
 * Lists the message types available to the current account and submits the user's subscription
 * choices. initData binds one list instance to the adapter, and query fills it through
 * onMessageListResult, which also shows the submit button only when types came back. Submitting
 * sends the chosen types, which getSubscribedTypeIds joins into a comma-separated id string, and
 * onSubmitResult closes the screen. Switching accounts reloads the list.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.MessageManageAdapter;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.MessageManageInfo;
import com.selmenix.android_szhrrq.domain.MessageManageResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息维护.
 */
public class MessageManageActivity extends BaseFinalActivity implements View.OnClickListener {

	/** Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new MessageManageHandler(this);

	/** 列表视图 */
	private ListView listView;
	
	/** 提交按钮 */
	private Button submitButton;

	/** 我的消息 */
	private List<MessageManageInfo> messages;
	
	/**
	 * Holds the same list object as messages, so changes to messages show after
	 * notifyDataSetChanged.
	 */
	private MessageManageAdapter adapter;

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_message_manage);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		listView = (ListView) findViewById(R.id.message_manage_msg_listv);
		submitButton = (Button) findViewById(R.id.message_manage_submit_btn);
	}

	@Override
	public void initData() {
		setTitle("消息维护");
		getUsersBtn().setVisibility(View.VISIBLE);
		
		// The list is created once and only cleared or refilled later. Replacing it would detach
		// it from the adapter.
		messages = new ArrayList<MessageManageInfo>();
		adapter = new MessageManageAdapter(this, messages);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onAfterInit() {
		// 消息列表
		query();
	}
	
	@Override
	public void setListener() {
		submitButton.setOnClickListener(this);
	}

	@Override
	public void query() {
		new MessageManageRequest(this, this).execute();
	}
	
	@Override
	public void submit() {
		new MessageManageDetailRequest(this, this).execute();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.message_manage_submit_btn:
			// With no message types loaded, the button does nothing.
			if(messages != null && !messages.isEmpty()) {
				submit();
			}
			break;
		}
	}

	@Override
	public void refreshUI() {
		
	}
	
	/**
	 * 处理切换账户的请求.
	 */
	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		// The list is fetched again for the newly selected account.
		super.onSelectUser(acctInfo);
		// 重新查询列表数据
		query();
	}
	
	/**
	 * 获取当前用户订阅的消息类型，用逗号分隔.
	 * 
	 */
	public String getSubscribedTypeIds() {
		StringBuilder ids = new StringBuilder();
		// Null entries are skipped, and so is any type whose IsSubscribe is not "1". For example,
		// types A (1), B (0) and C (1) give "A,C".
		for (int i = 0; messages != null && i < messages.size(); i++) {
			MessageManageInfo messageInfo = messages.get(i);
			if (messageInfo != null && ("1").equals(messageInfo.getIsSubscribe())) {
				ids.append(messageInfo.getMessageTypeId()).append(",");
			}
		}

		// 去掉末尾逗号
		if (CommonUtils.isNotEmpty(ids.toString())) {
			ids.deleteCharAt(ids.length() - 1);
		}
		return ids.toString();
	}
	
	/**
	 * 处理回调的消息列表.
	 * 
	 */
	public void onMessageListResult(MessageManageResultInfo messageListInfo) {
		// Old entries are removed first so a reply without data leaves an empty list rather than
		// stale rows.
		messages.clear();
		if (messageListInfo.getDATA() != null
				&& messageListInfo.getDATA().getResult() != null) {
			messages.addAll(messageListInfo.getDATA().getResult());
			submitButton.setVisibility(View.VISIBLE);
		} else {
			// 消息类型为空，不能提交.
			submitButton.setVisibility(View.GONE);
		}
		// Needed because the adapter shares the mutated list.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 提交完成后处理
	 */
	public void onSubmitResult(ResultInfo result) {
		// The screen closes once any submit result arrives, without inspecting it.
		finish_Activity();
	}
}
