/*
 * Queries the server for the records bound to the logged-in user's mobile number and reports the
 * outcome to AcctMessageActivity through its handler. buildRequest assembles the request and
 * parseResponse turns the JSON reply into a BindQueryResultInfo. onSuccess or onError then post a
 * handler message: what 0 carries the result object, and what 1 carries a display string.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class BindQueryTask extends BaseRequestTask {

	final AcctMessageActivity activity;

	BindQueryTask(AcctMessageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		// With no logged-in user, the DATA map is sent empty.
		if (JdaApplication.user != null) {
			params.put("mobile", JdaApplication.user.getMobile());
		}
		param.setDATA(params);
		param.setSERVICE_ID("RCC108");
		String url = "https://service.utility.example/rest/restful/restApp";
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				url, param, null, null);
	}

	public void dispatchResult(BindQueryResultInfo result) {
		// CODE "0" counts as success, and any other code forwards the server's DESC text. A null
		// result posts no message at all.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else {
			if (result != null) {
				activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		dispatchResult((BindQueryResultInfo) result);
	}

	@Override
	public void onError(String errorMsg) {
		activity.handler.obtainMessage(1, errorMsg).sendToTarget();
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	public BindQueryResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new BindQueryTypeToken().getType());
	}

}
