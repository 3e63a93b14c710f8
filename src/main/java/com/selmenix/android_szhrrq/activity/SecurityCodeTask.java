/*
 * Requests a verification code for the phone number typed in ForgetPasswordActivity and reports
 * the reply to that activity's handler. On CODE "0" it posts what 2, which ForgetPasswordHandler
 * answers by calling refreshUI. Other codes post what 1 with the server's DESC, and transport
 * errors post what 1 with the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class SecurityCodeTask extends BaseRequestTask {

	final ForgetPasswordActivity activity;

	SecurityCodeTask(ForgetPasswordActivity a, Context c) {
		super(c);
		activity = a;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", activity.phoneEdit.getText().toString());
		params.put("serviceChan", "04");
		// orgNo is added only when JdaApplication.cityInfo is set; otherwise the request carries
		// just mobile and serviceChan.
		if (JdaApplication.cityInfo != null) {
			params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		param.setDATA(params);
		param.setSERVICE_ID("RCC107");
		String url = "https://service.utility.example/rest/restful/restApp";
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				url, param, null, null);
	}

	public void dispatchResult(SecurityCodeResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(2, result).sendToTarget();
		} else {
			if (result != null) {
				activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		dispatchResult((SecurityCodeResultInfo) result);
	}

	@Override
	public void onError(String errorMsg) {
		activity.handler.obtainMessage(1, errorMsg).sendToTarget();
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	public SecurityCodeResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new SecurityCodeResultToken().getType());
	}

}
