/*
 * Fetches gas usage for a list of recent months and passes it to GasShowActivity's handler, where
 * GasShowHandler fills the stats fragment and the detail view. The month list comes from
 * activity.buildRecentMonths, and the reply is parsed into a ShowGasResultInfo. CODE "0" posts
 * what 0 with the result, and failures post what 1 with a string.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ShowGasResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShowGasTask extends BaseRequestTask {

	final GasShowActivity activity;

	ShowGasTask(GasShowActivity a, Context c) {
		super(c);
		activity = a;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		// orgNo is a fixed value here, unlike the tasks that read it from JdaApplication.cityInfo.
		params.put("orgNo", "10060001");
		List<Map<String, String>> months = new ArrayList<Map<String, String>>();
		// The empty list is passed in, and the returned list is the one that gets sent, so the
		// request carries whatever buildRecentMonths returns.
		months = activity.buildRecentMonths(months);
		params.put("list", months);
		param.setDATA(params);
		param.setSERVICE_ID("RCC125");
		String url = "https://service.utility.example/rest/restful/restApp";
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				url, param, null, null);
	}

	public void dispatchResult(ShowGasResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();

		} else {
			if (result != null) {
				// A non-zero CODE shows the app's own result_error string rather than the server's
				// DESC.
				activity.handler.obtainMessage(1, activity.getResources()
						.getString(R.string.result_error)).sendToTarget();
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		dispatchResult((ShowGasResultInfo) result);
	}

	@Override
	public void onError(String errorMsg) {
		activity.handler.obtainMessage(1, errorMsg).sendToTarget();
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	public ShowGasResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new ShowGasResultToken().getType());
	}

}
