/*
 * Fetches the logged-in user's business records and hands them to MyBusinessActivity through that
 * activity's handler. buildRequest sends only the user's account number. parseResponse parses the
 * JSON reply into a BusinessResultInfo, which onSuccess casts back. A server code of "0" posts
 * code 0 with the result, and any other code or a transport error posts code 1 with a dialog text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步请求用户的业务信息
 * 
 */
class MyBusinessRequest extends BaseRequestTask {

	final MyBusinessActivity activity;

	MyBusinessRequest(MyBusinessActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo request = new ParamInfo();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// With no logged-in user, the request is sent with an empty data map.
		if (JdaApplication.user != null) {
			dataMap.put("accountNo", JdaApplication.user.getAccountNo());
		}
		request.setDATA(dataMap);
		request.setSERVICE_ID("RCC146");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.utility.example/appRest/restful/restApp", request, null,
				null);
	}

	/**
	 * 处理结果MSG
	 * 
	 * @param result
	 *            需要处理的结果对象
	 */
	public void handleResult(final BusinessResultInfo result) {
		// Only CODE "0" is success. A null result posts nothing, so the screen stays unchanged.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			// A non-zero code forwards the server's DESC as the dialog text.
			activity.handler.obtainMessage(1, result.getDESC())
					.sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object body) {
		handleResult((BusinessResultInfo) body);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * 结果转换
	 */
	public BusinessResultInfo parseResult(String body) {
		// The TypeToken subclass gives Gson the BusinessResultInfo type to build.
		return JsonUtils.fromJson(body,
				new MyBusinessResultToken().getType());
	}

	@Override
	public Object parseResponse(String body) {
		return parseResult(body);
	}

}
