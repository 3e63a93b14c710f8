/*
 * Fetches the list from service RCC134 for the BusinessApply screen, using the current account's
 * orgNo. It parses the JSON into a BusinessApplyResultInfo and reports to activity.handler: code 0
 * with the result when CODE is "0", or code 1 with the server's DESC or a transport error text.
 * BusinessApplyHandler receives these on its own thread.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class BusinessApplyConnectTask extends BaseRequestTask {
	final BusinessApply activity;

	BusinessApplyConnectTask(BusinessApply activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> map = new HashMap<String, Object>();
		// Without a current account the DATA map is sent empty.
		if (JdaApplication.acctInfo != null) {
			map.put("orgNo", JdaApplication.acctInfo.getOrgNo());
		}

		paramInfo.setDATA(map);
		paramInfo.setSERVICE_ID("RCC134");
		return new WebConnectInfo(
				WebConnectInfo.GETSPECIAL, "https://service.utility.example/lsRest/restful/restApp", paramInfo,
				null, null);
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((BusinessApplyResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message)
				.sendToTarget();
	}

	public void handleResult(BusinessApplyResultInfo result) {
		// A non-zero CODE passes the server's own DESC text on to the alert, unlike the fixed text
		// in the bill query. A null result posts nothing.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0,
					result).sendToTarget();
			return;
		}

		if (result != null) {
			activity.handler.obtainMessage(1,
					result.getDESC()).sendToTarget();
		}
	}

	public BusinessApplyResultInfo parseResult(String response) {
		// BusinessApplyTypeToken supplies the generic target type to Gson.
		return JsonUtils.fromJson(response,
				new BusinessApplyTypeToken().getType());
	}
}
