/*
 * Builds and runs the order search request for BaizunOrderQueryActivity, reading that activity's
 * search text, type spinner and page number when the request is built. The JSON reply is parsed
 * into BaizunOrderQueryResultInfo. It goes back through the activity's handler as message 0 with
 * the result, or as message 1 with an error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单查询异步任务
 */
class BaizunOrderQueryTask extends BaseRequestTask {
	final BaizunOrderQueryActivity activity;

	BaizunOrderQueryTask(BaizunOrderQueryActivity orderQueryActivity, Context context) {
		super(context);
		this.activity = orderQueryActivity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();

		Map<String, Object> p = new HashMap<String, Object>();
		// orgNo is sent only when a city has been chosen; otherwise the key is left out of the
		// request.
		if (JdaApplication.cityInfo != null) {
			p.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		// 0-联系电话
		if (activity.typeSpinner.getSelectedItemPosition() == 0) {
			p.put("contactTel", activity.searchEdit.getText().toString());
			// 1-订单编号
		} else {
			p.put("orderNo", activity.searchEdit.getText().toString());
		}
		// The page number is sent as a string, so pageNo 2 becomes "2", and every page asks for 20
		// rows.
		p.put("pageNum", activity.pageNo + "");
		p.put("rowNum", "20");

		paramInfo.setDATA(p);
		paramInfo.setSERVICE_ID("RCC152");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.utility.example/rest/restful/restApp",
				paramInfo, null, null);
	}

	public void handleResult(BaizunOrderQueryResultInfo result) {
		// Only CODE "0" counts as success; any other code sends DESC as the error text. A null
		// result posts no message at all.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((BaizunOrderQueryResultInfo) obj);
	}

	@Override
	public void onError(String errorInfo) {
		// Network failures reach the same error dialog as a failed CODE.
		activity.handler.obtainMessage(1, errorInfo).sendToTarget();
	}

	@Override
	public Object parseResponse(String responseStr) {
		return parseResult(responseStr);
	}

	/**
	 * The TypeToken subclass keeps the full generic type so Gson can build the result class.
	 */
	public BaizunOrderQueryResultInfo parseResult(String result) {
		return JsonUtils.fromJson(result, new BaizunOrderQueryTypeToken().getType());
	}

}
