/*
 * Submits an application whose content carries a meter reading entered in CountActivity, then
 * reports the server's verdict to that activity's handler. The request map mixes fixed values and
 * the logged-in account. It also adds either the stored account data or the city data, depending
 * on activity.hasUser. A reply with CODE "0" posts what 0 with the result, and anything else posts
 * what 1 with a message string.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CountSubmitTask extends BaseRequestTask {

	final CountActivity activity;

	CountSubmitTask(CountActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serviceChan", "04");
		if (JdaApplication.user != null) {
			params.put("accountNo", JdaApplication.user.getAccountNo());
		}
		// When hasUser is true, acctEdit holds the consumer number, and the contact name and orgNo
		// come from JdaApplication.acctInfo. Otherwise the same field's text is sent as the
		// contact name, and orgNo comes from cityInfo, or is left out when cityInfo is null.
		if (activity.hasUser) {
			params.put("consNo", activity.acctEdit.getText().toString());
			params.put("contactName", JdaApplication.acctInfo.getTrueConsName());
			params.put("orgNo", JdaApplication.acctInfo.getOrgNo());
		} else {
			if (JdaApplication.cityInfo != null) {
				params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
			}
			params.put("contactName", activity.acctEdit.getText().toString());
		}
		params.put("businessType", "011");
		params.put("contactTel", activity.phoneEdit.getText().toString());
		params.put("contactAddr", activity.addressEdit.getText().toString());
		// Joins the selected spinner item, the fixed meter-reading label and the typed reading
		// with no separator before the label. For example, item "A" and reading "123" give
		// "A燃气表读数:123".
		params.put("appContent", activity.positionSpinner.getSelectedItem().toString()
				+ "燃气表读数:" + activity.tableCountEdit.getText().toString());
		param.setDATA(params);
		param.setSERVICE_ID("RCC122");
		String url = "https://service.utility.example/rest/restful/restApp";
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				url, param, null, null);
	}

	public void dispatchResult(ResultInfo result) {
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
		dispatchResult((ResultInfo) result);
	}

	@Override
	public void onError(String errorMsg) {
		activity.handler.obtainMessage(1, errorMsg).sendToTarget();
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	public ResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new CountSubmitResultToken().getType());
	}

}
