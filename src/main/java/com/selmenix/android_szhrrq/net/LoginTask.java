package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.LoginResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class LoginTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler handler2;

	LoginTask(Context context, ParamInfo paramName, Handler handler) {
		super(context);
		this.param = paramName;
		this.handler2 = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		WebConnectInfo webConnectInfo = new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);

		return webConnectInfo;
	}

	public void handleResult(LoginResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			handler2.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			handler2.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((LoginResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		handler2.obtainMessage(10001, msg).sendToTarget();
	}

	public LoginResultInfo parseResult(String response) {

		return (LoginResultInfo) JsonUtils.fromJson(response, new LoginResultType().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
