package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class BaizunUserTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler handler5;

	BaizunUserTask(Context context, ParamInfo paramName, Handler handler) {
		super(context);
		this.param = paramName;
		this.handler5 = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		WebConnectInfo webConnectInfo = new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);

		return webConnectInfo;
	}

	public void handleResult(BaizunUserResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			handler5.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			handler5.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((BaizunUserResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		handler5.obtainMessage(10001, msg).sendToTarget();
	}

	public BaizunUserResultInfo parseResult(String response) {
		return (BaizunUserResultInfo) JsonUtils.fromJson(response, new BaizunUserResultType().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
