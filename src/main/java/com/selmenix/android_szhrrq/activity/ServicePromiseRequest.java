/*
 * Fetches service-promise notices for the selected city and hands the outcome to
 * ServicePromiseActivity's handler. buildRequest sends fixed filter codes and parseResponse
 * decodes the JSON into a MsgReleResultInfo. handleResult or onError then posts code 0 with the
 * result or code 1 with a message.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class ServicePromiseRequest extends BaseRequestTask {

	final ServicePromiseActivity activity;

	ServicePromiseRequest(ServicePromiseActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo info = new ParamInfo();
		Map<String, Object> param = new HashMap<String, Object>();
		if (JdaApplication.cityInfo != null) {
			param.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		// These are fixed filter values with one page: only page 1 of 20 rows is ever asked for.
		param.put("outReleStyle", "03");
		param.put("outType", "07");
		param.put("pageNum", "1");
		param.put("rowNum", "20");

		info.setDATA(param);
		info.setSERVICE_ID("RCC104");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.gas-company.example/lsRest/restful/restApp", info, null, null);
	}

	public void handleResult(MsgReleResultInfo result) {
		// Only CODE "0" counts as success. Other codes show the server's DESC text, and a null
		// result posts nothing.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			activity.handler.obtainMessage(1, result.getDESC())
					.sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((MsgReleResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message)
				.sendToTarget();
	}

	public MsgReleResultInfo parseResult(String response) {
		// A new token is made for each parse and is used only for its type.
		return JsonUtils.fromJson(response,
				new ServicePromiseTypeToken(this).getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

}
