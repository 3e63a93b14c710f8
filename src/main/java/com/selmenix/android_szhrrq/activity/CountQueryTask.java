/*
 * Looks up the consumer number typed into CountActivity and posts the reply to that activity's
 * handler. The request is built from the current text of acctEdit. The JSON reply is parsed into
 * an ExcleQueryResultInfo through ExcelQueryResultToken, and the outcome becomes a handler
 * message.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CountQueryTask extends BaseRequestTask {

	final CountActivity activity;

	CountQueryTask(CountActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		// The field is read when the request is built, so whatever is typed at that moment is
		// sent; an empty field sends an empty consNo.
		params.put("consNo", activity.acctEdit.getText().toString());
		param.setDATA(params);
		param.setSERVICE_ID("RCC142");
		String url = "https://service.utility.example/rest/restful/restApp";
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				url, param, null, null);
	}

	public void dispatchResult(ExcleQueryResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			// Success uses what 2 rather than 0 because CountSubmitTask posts 0 to the same
			// handler, which keeps the two replies apart. Failures from both tasks share what 1.
			activity.handler.obtainMessage(2, result).sendToTarget();
		} else {
			if (result != null) {
				activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		dispatchResult((ExcleQueryResultInfo) result);
	}

	@Override
	public void onError(String errorMsg) {
		activity.handler.obtainMessage(1, errorMsg).sendToTarget();
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

	public ExcleQueryResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response, new ExcelQueryResultToken().getType());
	}

}
