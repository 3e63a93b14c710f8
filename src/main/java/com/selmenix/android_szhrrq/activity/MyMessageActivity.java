/*
 * Lists the user's messages in a swipe-to-reveal list and lets a message be set to state "03" on
 * the server. query() runs MyMessageRequest, and refreshUI(MessageResultInfo) rebuilds the
 * adapter's list, leaving out messages already in state "03". submit(MessageInfo) sends service
 * RCC133 through TaskLauncher with the handler. refreshUI(ResultInfo) then removes the row at
 * deletePosition. An event-bus "updateMessageStatus" event recolours currentView.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.MessageActionListener;
import com.selmenix.android_szhrrq.adapter.MessageListAdapter;
import com.selmenix.android_szhrrq.domain.MessageInfo;
import com.selmenix.android_szhrrq.domain.MessageResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.widget.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 * 
 */
public class MyMessageActivity extends BaseFinalEventBusActivity {

	/** 业务消息ListView */
	private SwipeListView msgSwipeListView;
	
	private MessageActionListener deleteListener;

	/**
	 * Only refreshUI(ResultInfo) reads this, so the row of the message passed to submit must be
	 * stored here before the reply arrives.
	 */
	int deletePosition;
	
	List<MessageInfo> list;

	MessageListAdapter adapter;

	@SuppressLint("HandlerLeak")
	Handler handler = new MyMessageHandler(this);

	/** 当前视图对象 */
	View currentView;

	@Override
	public void initComponent(Bundle savedInstanceState) {
		msgSwipeListView = (SwipeListView) findViewById(R.id.my_message_msg_listv);
	}

	@Override
	public void initData() {
		setTitle("我的消息");
		list = new ArrayList<MessageInfo>();
		adapter = new MessageListAdapter(this, list);
		msgSwipeListView.setAdapter(adapter);

		int width = this.getResources().getDisplayMetrics().widthPixels;
		msgSwipeListView.setSwipeMode(SwipeListView.SWIPE_MODE_LEFT);
		msgSwipeListView.setSwipeActionLeft(SwipeListView.SWIPE_ACTION_REVEAL);
		// Multiplying before dividing keeps integer maths from giving 4/6 = 0. On a 1080 px wide
		// screen the offset is 1080*4/6 = 720 px.
		msgSwipeListView.setOffsetLeft(width * 4 / 6);// 设置划开后ListView上方预留的宽度
		msgSwipeListView.setOffsetRight(0);
		msgSwipeListView.setAnimationTime(0); // 设置回弹动画时长
		msgSwipeListView.setSwipeOpenOnLongPress(false);// 长按时不划开
	}

	@Override
	public void onAfterInit() {
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void onEvent(Map<String, String> map) {
		String eventName = map.get("key");
		// Putting the constant first tolerates a map with no "key". The null check covers the case
		// where no row has been chosen yet.
		if ("updateMessageStatus".equals(eventName) && currentView != null) {
			currentView.setBackgroundColor(getResources().getColor(R.color.background));
		}
	}

	@Override
	public void query() {
		new MyMessageRequest(this, this).execute();
	}

	@Override
	public void refreshUI() {
	}

	public void refreshUI(final MessageResultInfo messageList) {
		List<MessageInfo> noDeletedList = null;
		list.clear();
		// If DATA or its result list is null, the list stays cleared and an empty list is shown.
		if (messageList.getDATA() != null && messageList.getDATA().getResult() != null) {
			noDeletedList = new ArrayList<MessageInfo>();
			for (int i = 0; i < messageList.getDATA().getResult().size(); i++) {
				MessageInfo msgInfo = messageList.getDATA().getResult().get(i);
				// A message in state "03" is skipped. For states 01, 03, 02 two rows remain. A
				// null state does not equal "03", so that message is kept.
				if (!"03".equals(msgInfo.getMessageState())) {
					noDeletedList.add(msgInfo);
				}
			}
			list.addAll(noDeletedList);
		}
		adapter.notifyDataSetChanged();
	}

	public void refreshUI(ResultInfo deleteResult) {
		// The row is removed by position alone. Nothing in deleteResult is read here.
		msgSwipeListView.dismiss(deletePosition);
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_my_message);
	}

	@Override
	public void setListener() {
		// The adapter is created in initData, so this must run after initData or
		// adapter.setListener throws.
		msgSwipeListView.setSwipeListViewListener(new MessageListListener(this));
		deleteListener = new MyMessageDeleteListener(this);
		adapter.setListener(deleteListener);
	}

	@Override
	public void submit() {
	}

	public void submit(MessageInfo info) {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("messageId", info.getMessageId());
		// This is the same state refreshUI filters on, so after the change a later query no longer
		// lists the message.
		params.put("messageState", "03");
		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC133");
		TaskLauncher.releaseMessage(this, handler, paramInfo);
	}

}
