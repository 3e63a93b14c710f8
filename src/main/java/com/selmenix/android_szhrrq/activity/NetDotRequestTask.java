/*
 * Requests net-dot results for NetDotActivity through the BaseRequestTask cycle. buildRequest
 * describes a GETSPECIAL call to service RCC103, and parseResponse turns the JSON reply into a
 * NetDotResultInfo. onSuccess or onError then post the outcome to the activity's handler, which
 * applies it on that handler's thread. A message with what 0 carries the result, and what 1
 * carries an error string.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.NetDotResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class NetDotRequestTask extends BaseRequestTask {
	final NetDotActivity activity;

	NetDotRequestTask(NetDotActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		//param： pageNum（1） rowNum（20）
		params.put("pageNum", "1");
		// Only page 1 with 20 rows is requested, and both values are sent as strings.
		params.put("rowNum", "20");
		// orgNo is left out entirely when JdaApplication.cityInfo is null.
		if (JdaApplication.cityInfo != null) {
			params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}

		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC103");

		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.example/lsRest/restful/restApp", paramInfo, null, null);
	}

	@Override
	public Object parseResponse(String result) {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((NetDotResultInfo) result);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	public void handleResult(NetDotResultInfo netDotResultInfo) {
		// A null parse result, or any CODE other than "0", is reported with the generic
		// result_no_msg text rather than a server description.
		if (netDotResultInfo != null && "0".equals(netDotResultInfo.getCODE())) {
			activity.handler.obtainMessage(0, netDotResultInfo).sendToTarget();
		} else {
			activity.handler
					.obtainMessage(1,
							activity.getResources()
									.getString(R.string.result_no_msg))
					.sendToTarget();
		}
	}

	public NetDotResultInfo parseResult(String result) {
		// The NetDotResultType token supplies the full NetDotResultInfo target type to
		// JsonUtils.fromJson.
		return JsonUtils.fromJson(result, new NetDotResultType()
				.getType());
	}
}
