/*
 * Requests the address list for the selected city from the REST service and routes the outcome to
 * the address-select activity's handler. buildRequest supplies the service id and org number, and
 * parseResponse turns the JSON reply into an AddressResultInfo, the type onSuccess casts its
 * argument to. onSuccess then posts message 0 with the result, while a non-success code or onError
 * posts message 1 with the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AddressResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class AddressSelectRequestTask extends BaseRequestTask {
	final AddressSelectActivity activity;

	AddressSelectRequestTask(AddressSelectActivity addressselectActivity, Context context) {
		super(context);
		activity = addressselectActivity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> mapData = new HashMap<String, Object>();
		// Without a selected city the request goes out with no orgNo entry.
		if (JdaApplication.cityInfo != null) {
			mapData.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		paramInfo.setDATA(mapData);
		paramInfo.setSERVICE_ID("RCC148");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/api/restful/restApp",
				paramInfo, null, null);
	}

	public void onAddressResult(AddressResultInfo result) {
		// CODE "0" marks success; any other code sends the reply's DESC as the error text, and a
		// null result posts nothing.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(0, result).sendToTarget();
		} else if (result != null) {
			activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		onAddressResult((AddressResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message).sendToTarget();
	}

	@Override
	public Object parseResponse(String jsonString) {
		return parseAddressResult(jsonString);
	}

	public AddressResultInfo parseAddressResult(String jsonString) {
		return JsonUtils.fromJson(jsonString, new AddressResultTypeToken().getType());
	}
}
