/*
 * Submits a trouble-repair report from TroubleRepairActivity's form and posts the outcome to its
 * handler, as code 0 with the ResultInfo or code 1 with a message. What identifies the reporter
 * depends on hasBoundUser. A bound account sends its number plus the name and organisation stored
 * in JdaApplication.acctInfo; otherwise the account field is sent as the contact name, together
 * with the selected city.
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

class TroubleRepairRequest extends BaseRequestTask {

	final TroubleRepairActivity activity;

	TroubleRepairRequest(TroubleRepairActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo info = new ParamInfo();
		Map<String, Object> param = new HashMap<String, Object>();

		// serviceChan and businessType are fixed codes sent with every report.
		param.put("serviceChan", "04");
		if (JdaApplication.user != null)
			param.put("accountNo", JdaApplication.user.getAccountNo());
		// When hasBoundUser is true, JdaApplication.acctInfo must already be set, because it is
		// read without a null check.
		if (this.activity.hasBoundUser) {
			param.put("consNo", this.activity.accountEdit.getText().toString());
			param.put("contactName", JdaApplication.acctInfo.getTrueConsName());
			param.put("orgNo", JdaApplication.acctInfo.getOrgNo());
		} else {
			// Without a selected city, no orgNo is sent at all.
			if (JdaApplication.cityInfo != null)
				param.put("orgNo", JdaApplication.cityInfo.getOrgNo());
			param.put("contactName", this.activity.accountEdit.getText().toString());
		}
		param.put("businessType", "002");
		param.put("contactTel", this.activity.phoneEdit.getText().toString());
		param.put("contactAddr", this.activity.addressEdit.getText().toString());
		param.put("appContent", this.activity.contentEdit.getText().toString());
		info.setDATA(param);
		info.setSERVICE_ID("RCC122");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.gas-company.example/lsRest/restful/restApp", info, null, null);
	}

	public void handleResult(ResultInfo result) {
		// Failures show the server's DESC, and a null result posts nothing.
		if (result != null
				&& "0".equals(result.getCODE())) {
			this.activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((ResultInfo) result);
	}

	@Override
	public void onError(String message) {
		this.activity.handler.obtainMessage(1, message).sendToTarget();
	}

	public ResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response,
				new TroubleRepairTypeToken().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

}
