/*
 * Sends a service request for one account number and reports the outcome to AcctMessageActivity
 * through its handler. buildRequest packs mobile and consNo, parseResponse yields a ResultInfo,
 * onSuccess hands it to handleResult, and onError forwards the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class AcctUnbindRequest extends BaseRequestTask {

	final AcctMessageActivity activity;

	private final String consNo;

	AcctUnbindRequest(AcctMessageActivity activity, Context context, String consNo) {
		super(context);
		this.activity = activity;
		this.consNo = consNo;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo info = new ParamInfo();
		Map<String, Object> param = new HashMap<String, Object>();
		// Without a signed-in user, only consNo is sent.
		if (JdaApplication.user != null)
			param.put("mobile", JdaApplication.user.getMobile());
		param.put("consNo", this.consNo);
		info.setDATA(param);
		info.setSERVICE_ID("RCC114");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.gas-company.example/lsRest/restful/restApp", info, null, null);
	}

	public void handleResult(ResultInfo result) {
		// CODE "0" posts message 5 with the ResultInfo, and other codes post message 1 with DESC.
		// A null result posts nothing, so the activity hears nothing back.
		if (result != null
				&& "0".equals(result
						.getCODE())) {
			this.activity.handler.obtainMessage(5, result).sendToTarget();
		} else if (result != null) {
			this.activity.handler.obtainMessage(1, result.getDESC())
					.sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((ResultInfo) result);
	}

	@Override
	public void onError(String message) {
		// Uses the same code 1 as a server rejection, with the error text as obj.
		this.activity.handler.obtainMessage(1, message).sendToTarget();
	}

	public ResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response,
				new AcctUnbindTypeToken().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

}
