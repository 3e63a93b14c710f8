/*
 * Sends a request built from ParamInfo and parses the reply into ResultInfo for the caller's
 * Handler. RequestThread calls buildRequest, then parseResponse, then onSuccess or onError.
 * Message 10000 carries the result when CODE is "0". Message 10001 carries DESC or an error text.
 */
package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class ResultTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler resultHandler;

	ResultTask(Context context, ParamInfo param, Handler handler) {
		super(context);
		this.param = param;
		this.resultHandler = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);
	}

	public void handleResult(ResultInfo result) {
		// A null result reaches neither branch, so the handler gets no message for it.
		if (result != null && "0".equals(result.getCODE())) {
			resultHandler.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			resultHandler.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((ResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		resultHandler.obtainMessage(10001, msg).sendToTarget();
	}

	public ResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new ResultType().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
