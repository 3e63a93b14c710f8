/*
 * Builds and handles the bill query for BillQueryActivity on top of BaseRequestTask. buildRequest
 * makes a GETSPECIAL request to service RCC121 for the current account over the last six months.
 * parseResponse turns the JSON into a GasResultInfo. onSuccess and onError post code 0 or 1 to
 * activity.handler, where BillQueryHandler redraws the screen or shows an alert. This class never
 * touches views itself; everything goes through the handler.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.GasResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class BillQueryConnectTask extends BaseRequestTask {
	final BillQueryActivity activity;

	BillQueryConnectTask(BillQueryActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> map = new HashMap<String, Object>();

		// With no current account, orgNo and consNo are left out and only the date range is sent.
		if (JdaApplication.acctInfo != null) {
			map.put("orgNo", JdaApplication.acctInfo.getOrgNo());
			map.put("consNo", JdaApplication.acctInfo.getConsNo());
		}

		// The end date is today and the start date is six calendar months earlier. Both are
		// formatted as yyyy-MM-dd.
		String strEnd = DateUtils.getCurrentTime("yyyy-MM-dd");
		String strBgn = DateUtils.getOffsetTime("yyyy-MM-dd", Calendar.MONTH,
				-6);

		map.put("bgnYm", strBgn);
		map.put("endYm", strEnd);
		paramInfo.setDATA(map);

		paramInfo.setSERVICE_ID("RCC121");

		return new WebConnectInfo(
				WebConnectInfo.GETSPECIAL, "https://service.utility.example/lsRest/restful/restApp", paramInfo,
				null, null);
	}

	@Override
	public Object parseResponse(String response) {
		GasResultInfo gasResultInfo = parseResult(response);

		return gasResultInfo;
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((GasResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message)
				.sendToTarget();
	}

	public void handleResult(GasResultInfo result) {
		// Only a CODE of "0" counts as success; the whole result is then posted as code 0. Any
		// other code posts a fixed "no bill found" message as code 1. A null result posts nothing,
		// so the screen stays as it was.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result)
					.sendToTarget();

			return;
		}

		if (result != null) {
			activity.handler.obtainMessage(1,
					"对不起，没有查询到相关的账单信息!").sendToTarget();
		}
	}

	public GasResultInfo parseResult(String response) {
		// BillQueryTypeToken supplies GasResultInfo as the target type for JsonUtils.fromJson.
		return JsonUtils.fromJson(response, new BillQueryTypeToken()
				.getType());
	}
}
