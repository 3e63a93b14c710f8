/*
 * Submits OrderBookActivity's after-sales booking form as a GETSPECIAL call to service RCC153.
 * buildRequest reads the activity's fields and edit texts at call time, so the form must be filled
 * before the task runs. The parsed ResultInfo is posted to the activity's handler as what 0 when
 * CODE is "0", or as what 1 with the server's DESC otherwise. A failed request also arrives as
 * what 1, carrying the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class OrderBookRequestTask extends BaseRequestTask {
	final OrderBookActivity activity;

	OrderBookRequestTask(OrderBookActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo paramInfo = new ParamInfo();
		Map<String, Object> params = new HashMap<String, Object>();
		if (JdaApplication.cityInfo != null) {
			params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		}
		// orderNo and orderDtlId are sent only when activity.queryInfo is set.
		if(activity.queryInfo != null){
			params.put("orderNo", activity.queryInfo.getOrderNo());
			params.put("orderDtlId", activity.queryInfo.getOrderDtlId());
		}

		// appealType is the code that getOrderTypeCode maps from the activity's type.
		params.put("appealType", activity.getOrderTypeCode(activity.type));
		params.put("contactName", activity.nameEdit.getText().toString());
		params.put("contactTel", activity.telEdit.getText().toString());
		params.put("contactAddr", activity.addressEdit.getText().toString());
		// The customer number is chosen in priority order: first queryInfo's percenConsNo, then
		// the Baizun user's consNo. Only when queryInfo exists with neither a percenConsNo nor a
		// custNo are the address and region ids sent instead. For example, if queryInfo is null
		// and baizunUserInfo has an empty consNo, none of these branches adds anything.
		if (activity.queryInfo != null
				&& CommonUtils.isNotEmpty(activity.queryInfo.getPercenConsNo())) {
			params.put("percenConsNo", activity.queryInfo.getPercenConsNo());
		} else if (activity.baizunUserInfo != null
				&& CommonUtils.isNotEmpty(activity.baizunUserInfo.getConsNo())) {
			params.put("percenConsNo", activity.baizunUserInfo.getConsNo());
		} else if (activity.queryInfo != null
				&& CommonUtils.isEmpty(activity.queryInfo.getPercenConsNo())
				&& CommonUtils.isEmpty(activity.queryInfo.getCustNo())) {
			params.put("contactAddr", activity.addressEdit.getText().toString());
			params.put("provId", activity.provId);
			params.put("cityId", activity.cityId);
			params.put("countId", activity.countId);
			params.put("streetId", activity.streetId);
			params.put("villageId", activity.villageId);
		}
		params.put("busiDesc", activity.instructionEdit.getText().toString());
		// appoTime is whatever text the timeEdit holds, which the date listener writes as
		// yyyy-MM-dd HH:mm:ss.
		params.put("appoTime", activity.timeEdit.getText().toString());

		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC153");

		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.example/lsRest/restful/restApp", paramInfo, null, null);
	}

	@Override
	public Object parseResponse(String result) {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((ResultInfo) result);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * A null result posts no message, so the activity hears nothing back in that case.
	 */
	public void handleResult(ResultInfo resultInfo) {
		if (resultInfo != null
				&& "0".equals(resultInfo.getCODE())) {
			activity.handler
					.obtainMessage(0, resultInfo).sendToTarget();
		} else if (resultInfo != null) {
			activity.handler
					.obtainMessage(1, resultInfo.getDESC())
					.sendToTarget();
		}
	}

	public ResultInfo parseResult(String result) {
		return JsonUtils.fromJson(result, new OrderBookResultType()
				.getType());
	}
}
