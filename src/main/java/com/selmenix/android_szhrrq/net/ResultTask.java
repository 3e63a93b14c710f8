package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class ResultTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler handler3;

	ResultTask(Context context, ParamInfo paramName, Handler handler) {
		super(context);
		this.param = paramName;
		this.handler3 = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		WebConnectInfo webConnectInfo = new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);

		return webConnectInfo;
	}

	public void handleResult(ResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			handler3.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			handler3.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((ResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		handler3.obtainMessage(10001, msg).sendToTarget();
	}

	public ResultInfo parseResult(String response) {
		return (ResultInfo) JsonUtils.fromJson(response, new ResultType().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
