package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.os.Handler;

import com.selmenix.android_szhrrq.domain.AddValueResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

class AddValueTask extends BaseRequestTask {

	private final ParamInfo param;
	private final Handler handler6;

	AddValueTask(Context context, ParamInfo paramName, Handler handler) {
		super(context);
		this.param = paramName;
		this.handler6 = handler;
	}

	@Override
	public WebConnectInfo buildRequest() {
		WebConnectInfo webConnectInfo = new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.api.example/lsRest/restful/restApp", param, null, null);

		return webConnectInfo;
	}

	public void handleResult(AddValueResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			handler6.obtainMessage(10000, result).sendToTarget();
		} else if (result != null) {
			handler6.obtainMessage(10001, result.getDESC()).sendToTarget();
		}

	}

	@Override
	public void onSuccess(Object any) {
		handleResult((AddValueResultInfo) any);
	}

	@Override
	public void onError(String msg) {
		handler6.obtainMessage(10001, msg).sendToTarget();
	}

	public AddValueResultInfo parseResult(String response) {
		return (AddValueResultInfo) JsonUtils.fromJson(response, new AddValueResultToken().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}
}
