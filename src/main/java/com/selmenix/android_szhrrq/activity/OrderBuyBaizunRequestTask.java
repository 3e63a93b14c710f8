/*
 * Sends OrderBuyBaizunActivity's purchase-intent form as a GETSPECIAL call to service RCC151 and
 * routes the parsed ResultInfo back through the activity's handler. It posts what 0 when CODE is
 * "0" and what 1 with the server's DESC otherwise. A failed request posts what 1 with the error
 * text. Every form value is read from the activity at the moment buildRequest runs.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class OrderBuyBaizunRequestTask extends BaseRequestTask {
	final OrderBuyBaizunActivity activity;

	OrderBuyBaizunRequestTask(OrderBuyBaizunActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		if (JdaApplication.cityInfo != null) {
			params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}

		params.put("custName", activity.nameEdit.getText().toString());
		params.put("contactTel", activity.telEdit.getText().toString());
		params.put("custAddr", activity.addressEdit.getText().toString());
		// custType sends the code that CodeLists maps from the spinner's selected name within
		// customerTypes, not the displayed label itself. A selected item must exist, since it is
		// dereferenced here.
		params.put("custType", CodeLists.getCodeByName(activity.customerTypes, activity.customerTypeSpinner.getSelectedItem()
				.toString()));
		params.put("intentTime", activity.buyTimeEdit.getText().toString());
		// activity.productInfo must be set before the request is built.
		params.put("purIntentMod", activity.productInfo.getProdModel());
		params.put("purIntentProd", activity.productMsgEdit.getText().toString());
		// petentCustSrc is always the fixed code "09".
		params.put("petentCustSrc", "09");

		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC151");

		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.example/lsRest/restful/restApp", paramInfo, null, null);
	}

	@Override
	public Object parseResponse(String result) {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((ResultInfo) result);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * A null result posts no message at all.
	 */
	public void handleResult(ResultInfo resultInfo) {
		if (resultInfo != null
				&& "0".equals(resultInfo.getCODE())) {
			activity.handler
					.obtainMessage(0, resultInfo).sendToTarget();
		} else if (resultInfo != null) {
			activity.handler
					.obtainMessage(1, resultInfo.getDESC())
					.sendToTarget();
		}
	}

	public ResultInfo parseResult(String result) {
		return JsonUtils.fromJson(result, new OrderBuyBaizunResultType()
				.getType());
	}
}
