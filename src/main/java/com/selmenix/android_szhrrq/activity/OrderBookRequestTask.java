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
		if(activity.orderInfo != null){
			params.put("orderNo", activity.orderInfo.getOrderNo());
			params.put("orderDtlId", activity.orderInfo.getOrderDtlId());
		}

		params.put("appealType", activity.getAppealTypeCode(activity.appealType));
		params.put("contactName", activity.contactNameEdit.getText().toString());
		params.put("contactTel", activity.contactTelEdit.getText().toString());
		params.put("contactAddr", activity.contactAddrEdit.getText().toString());
		if (activity.orderInfo != null
				&& CommonUtils.isNotEmpty(activity.orderInfo.getPercenConsNo())) {
			params.put("percenConsNo", activity.orderInfo.getPercenConsNo());
		} else if (activity.consInfo != null
				&& CommonUtils.isNotEmpty(activity.consInfo.getConsNo())) {
			params.put("percenConsNo", activity.consInfo.getConsNo());
		} else if (activity.orderInfo != null
				&& CommonUtils.isEmpty(activity.orderInfo.getPercenConsNo())
				&& CommonUtils.isEmpty(activity.orderInfo.getCustNo())) {
			params.put("contactAddr", activity.contactAddrEdit.getText().toString());
			params.put("provId", activity.provId);
			params.put("cityId", activity.cityId);
			params.put("countId", activity.countId);
			params.put("streetId", activity.streetId);
			params.put("villageId", activity.villageId);
		}
		params.put("busiDesc", activity.busiDescEdit.getText().toString());
		params.put("appoTime", activity.appoTimeText.getText().toString());

		paramInfo.setDATA(params);
		paramInfo.setSERVICE_ID("RCC153");

		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"http://service.example/lsRest/restful/restApp", paramInfo, null, null);
	}

	@Override
	public Object parseResponse(String result) {
		ResultInfo netDotResultInfo = parseResult(result);
		return netDotResultInfo;
	}

	@Override
	public void handleResponse(Object result) {
		ResultInfo netDotResultInfo = (ResultInfo) result;
		handleResult(netDotResultInfo);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	public void handleResult(ResultInfo netDotResultInfo) {
		if (netDotResultInfo != null
				&& "0".equals(netDotResultInfo.getCODE())) {
			activity.handler
					.obtainMessage(0, netDotResultInfo).sendToTarget();
		} else if (netDotResultInfo != null) {
			activity.handler
					.obtainMessage(1, netDotResultInfo.getDESC())
					.sendToTarget();
		}
	}

	public ResultInfo parseResult(String result) {
		return (ResultInfo) JsonUtils.fromJson(result, new OrderBookResultType(this)
				.b());
	}
}
