/*
 * Fetches the message types the current account has subscribed to and hands the result to
 * MessageManageActivity through that activity's handler. buildRequest sends only the account
 * number. parseResponse parses the JSON body into a MessageManageResultInfo, which onSuccess casts
 * back. Success posts code 0 with the result, and any failure posts code 1 with a text that
 * MessageManageHandler shows in a dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MessageManageResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步请求消息管理信息
 */
class MessageManageRequest extends BaseRequestTask {

	final MessageManageActivity activity;

	MessageManageRequest(MessageManageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo request = new ParamInfo();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// If no account info is held, the request goes out with an empty data map.
		if (JdaApplication.acctInfo != null) {
			dataMap.put("consNo", JdaApplication.acctInfo.getConsNo());
		}
		request.setDATA(dataMap);
		request.setSERVICE_ID("RCC130");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.utility.example/appRest/restful/restApp", request, null, null);
	}

	/**
	 * 处理结果MSG
	 * 
	 * @param result
	 *            需要处理的结果对象
	 */
	public void handleResult(final MessageManageResultInfo result) {
		// Only CODE "0" counts as success. A null result posts nothing, so neither the list nor a
		// dialog appears.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result)
					.sendToTarget();
		} else if (result != null) {
			// A non-zero code sends the server's DESC as the dialog text.
			activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object body) {
		handleResult((MessageManageResultInfo) body);
	}
	
	@Override
	public void onError(String error) {
		// Transport errors take the same code-1 dialog path as server-side failures.
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * 结果转换
	 */
	public MessageManageResultInfo parseResult(String body) {
		// The TypeToken subclass gives Gson the MessageManageResultInfo type to build.
		return JsonUtils.fromJson(body,
				new MessageManageResultToken().getType());
	}

	@Override
	public Object parseResponse(String body) {
		return parseResult(body);
	}

}
