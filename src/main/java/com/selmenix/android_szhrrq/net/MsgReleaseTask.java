package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class MsgReleaseTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler handler4;

	MsgReleaseTask(Context context, ParamInfo paramName, Handler handler) {
		super(context);
		this.param = paramName;
		this.handler4 = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		WebConnectInfo webConnectInfo = new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);

		return webConnectInfo;
	}

	public void handleResult(MsgReleResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			handler4.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			handler4.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((MsgReleResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		handler4.obtainMessage(10001, msg).sendToTarget();
	}

	public MsgReleResultInfo parseResult(String response) {
		return (MsgReleResultInfo) JsonUtils.fromJson(response, new MsgReleaseResultType().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
