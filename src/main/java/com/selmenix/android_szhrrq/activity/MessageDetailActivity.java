/*
 * Shows one message passed in by intent and, if it is still unread, tells the server it has been
 * read. onBeforeInit reads the serializable "MessageInfo" extra, and initData fills the subject,
 * send-time and content views from it. onAfterInit sends the read-state update through
 * TaskLauncher with this activity's handler. onMarkReadResult then posts an EventBus notification
 * so that other screens can refresh message states.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MessageInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情.
 */
public class MessageDetailActivity extends BaseFinalActivity {

	/** Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new MessageDetailHandler(this);

	/** 标题 */
	private TextView titleText;
	/** 日期 */
	private TextView dateText;
	/** 内容 */
	private TextView contentText;

	/** 消息 */
	private MessageInfo messageInfo;

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_message_detail);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		// Without extras messageInfo stays null, so the views stay blank and no read update is
		// sent.
		if(getIntent() != null && getIntent().getExtras() != null) {
			messageInfo = (MessageInfo) getIntent().getExtras().getSerializable("MessageInfo");
		}
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		titleText = (TextView) findViewById(R.id.message_detail_title_txt);
		dateText = (TextView) findViewById(R.id.message_detail_date_txt);
		contentText = (TextView) findViewById(R.id.message_detail_content_txt);
	}

	@Override
	public void initData() {
		setTitle("消息详情");
		
		if(messageInfo != null) {
			titleText.setText(messageInfo.getMessageSubject());
			dateText.setText(messageInfo.getSendTime());
			contentText.setText(messageInfo.getMessageContent());
		}
	}
	
	@Override
	public void onAfterInit() {
		// Only state "01" triggers the update. Any other state, and a null message, send nothing.
		if (messageInfo != null && "01".equals(messageInfo.getMessageState())) {
			// 改变消息状态
			ParamInfo paramInfo = new ParamInfo();
			Map<String, Object> paramMap = new HashMap<String, Object>();

			paramMap.put("messageId", messageInfo.getMessageId());
			paramMap.put("messageState", "02"); // 更新为已读
			// The request carries the message id and target state "02", under service id "RCC133".
			paramInfo.setDATA(paramMap);
			paramInfo.setSERVICE_ID("RCC133");

			// The reply goes to handler, whose result is handled in onMarkReadResult.
			TaskLauncher.login(this, handler, paramInfo);
		}
	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void query() {
		
	}

	@Override
	public void submit() {

	}

	@Override
	public void refreshUI() {
		
	}
	
	/**
	 * 处理设置读取结果.
	 * 
	 * @param result
	 */
	public void onMarkReadResult(ResultInfo result) {
		// Subscribers on the default EventBus receive a map whose "key" entry is
		// "updateMessageStatus". The result contents themselves are not inspected.
		Map<String, String> notification = new HashMap<String, String>();
		notification.put("key", "updateMessageStatus");
		de.greenrobot.event.EventBus.getDefault().post(notification);
	}
}
