/*
 * Fetches the product list for BaizunProductActivity, sending only the chosen city's orgNo under
 * service RCC106. The reply is parsed into BaizunProductResultInfo. It is posted to the activity's
 * handler as message 0 on success, or as message 1 with an error text, and BaizunProductHandler
 * turns these into a list or a dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BaizunProductResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class BaizunProductTask extends BaseRequestTask {
	final BaizunProductActivity activity;

	BaizunProductTask(BaizunProductActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> p = new HashMap<String, Object>();
		// With no city chosen the request still goes out, just without orgNo.
		if (JdaApplication.cityInfo != null) {
			p.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		paramInfo.setDATA(p);
		paramInfo.setSERVICE_ID("RCC106");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.utility.example/rest/restful/restApp",
				paramInfo, null, null);
	}

	public void handleResult(BaizunProductResultInfo result) {
		// Only CODE "0" counts as success, and a null result posts nothing.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((BaizunProductResultInfo) obj);
	}

	@Override
	public void onError(String errorInfo) {
		// Request failures reach the same error dialog as a failed CODE.
		activity.handler.obtainMessage(1, errorInfo).sendToTarget();
	}

	@Override
	public Object parseResponse(String responseStr) {
		return parseResult(responseStr);
	}

	public BaizunProductResultInfo parseResult(String result) {
		return JsonUtils.fromJson(result, new BaizunProductTypeToken().getType());
	}

}
