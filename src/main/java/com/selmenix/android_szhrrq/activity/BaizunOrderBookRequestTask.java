/*
 * Builds and handles the paged order-book query for the order-book activity. buildRequest reads
 * the activity's spinners, search text and page number into the request data. parseResponse turns
 * the JSON reply into a BaizunOrderBookResultInfo, and onSuccess or onError post message 0 with
 * the result or message 1 with an error text to the activity's handler.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class BaizunOrderBookRequestTask extends BaseRequestTask {
	final BaizunOrderBookQueryActivity activity;
	
	BaizunOrderBookRequestTask(BaizunOrderBookQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> mapData = new HashMap<String, Object>();
		if (JdaApplication.cityInfo != null) {
			mapData.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		// The selected appeal type's displayed text is mapped back to its code through the
		// activity's code list.
		mapData.put("appealType", CodeLists.getCodeByName(activity.codeInfos, activity.orderTypeSpinner.getSelectedItem().toString()));
		// Position 0 of the type spinner searches by contact phone; any other position searches by
		// order number, both from the same text field.
		if (activity.typeSpinner.getSelectedItemPosition() == 0) {
			mapData.put("contactTel", activity.searchEdit.getText().toString());
		} else {
			mapData.put("orderNo", activity.searchEdit.getText().toString());
		}
		
		// The page number is sent as text, and each page asks for 20 rows.
		mapData.put("pageNum", activity.pageNo+"");
		mapData.put("rowNum", "20");
		paramInfo.setDATA(mapData);
		paramInfo.setSERVICE_ID("RCC154");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/api/restful/restApp",
				paramInfo, null, null);
	}

	public void onBookResult(BaizunOrderBookResultInfo result) {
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
		onBookResult((BaizunOrderBookResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message).sendToTarget();
	}

	@Override
	public Object parseResponse(String jsonString) {
		return parseBookResult(jsonString);
	}

	public BaizunOrderBookResultInfo parseBookResult(String jsonString) {
		return JsonUtils.fromJson(jsonString, new BaizunOrderBookTypeToken().getType());
	}
}
