/*
 * Loads the system parameter ns_crbank_queryurl from service RCC145 for PayActivity. A CODE of "0"
 * posts the result to the activity's handler as what 4, where onPayParamLoaded receives it. Any
 * other CODE posts the server's DESC as what 1, and a failed request posts the error text as what
 * 1.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class PayParamRequestTask extends BaseRequestTask {
	final PayActivity activity;

	PayParamRequestTask(PayActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paramId", "ns_crbank_queryurl");

		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC145");

		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.example/lsRest/restful/restApp", paramInfo, null, null);
	}

	@Override
	public Object parseResponse(String result) {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((SystemParamResultInfo) result);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * A null parse result posts no message, so the activity gets no reply in that case.
	 */
	public void handleResult(SystemParamResultInfo resultInfo) {
		if (resultInfo != null
				&& "0".equals(resultInfo.getCODE())) {
			activity.handler
					.obtainMessage(4, resultInfo).sendToTarget();
		} else if (resultInfo != null) {
			activity.handler
					.obtainMessage(1, resultInfo.getDESC())
					.sendToTarget();
		}
	}

	public SystemParamResultInfo parseResult(String result) {
		// The PaySystemParamResultType token gives JsonUtils.fromJson the SystemParamResultInfo
		// target type.
		return JsonUtils.fromJson(result, new PaySystemParamResultType()
				.getType());
	}
}
