/*
 * Asks a REST service for the bound account's gas arrears and turns the reply into messages for
 * the home fragment's handler. buildRequest supplies the account numbers and the service id.
 * parseResponse turns the JSON into a GasResultInfo through Gson, and onSuccess passes it to
 * handleResult, which picks message code 2, 3 or 5. onError sends code 3 with the error text. All
 * the UI work happens later in HomeHandler, not here.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.GasResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;
import com.selmenix.android_szhrrq.util.Logger;

import java.util.HashMap;
import java.util.Map;

class GasQueryTask extends BaseRequestTask {
	final HomeFragment homeFragment;

	GasQueryTask(HomeFragment homeFragment, Context context) {
		super(context);
		this.homeFragment = homeFragment;
	}

	@Override
	public WebConnectInfo buildRequest() {

		ParamInfo info = new ParamInfo();

		Map<String, Object> map = new HashMap<String, Object>();
		// Without account info the DATA map is sent empty.
		if (JdaApplication.acctInfo != null) {
			map.put("orgNo", JdaApplication.acctInfo.getOrgNo());
			map.put("consNo", JdaApplication.acctInfo.getConsNo());
		}

		info.setDATA(map);
		info.setSERVICE_ID("RCC121");

		return new WebConnectInfo(
				WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp",
				info, null, null);
	}

	/**
	 * A result with CODE 0 and arrearAmt "12.5" sends code 2 with the whole result, and "0" sends
	 * 5 with DESC. Text that fails to parse is only logged and sends nothing. A null result also
	 * sends nothing.
	 */
	public void handleResult(GasResultInfo result) {

		if (result != null && "0".equals(result.getCODE())) {

			if (result.getDATA() != null && CommonUtils.isNotEmpty(result.getDATA().getArrearAmt())) {

				try {
					Double arrearAmt = Double.valueOf(result.getDATA()
							.getArrearAmt());

					if (arrearAmt > 0) {
						homeFragment.handler.obtainMessage(2, result).sendToTarget();
					} else {
						homeFragment.handler.obtainMessage(5, result.getDESC()).sendToTarget();
					}
				} catch (Exception e) {
					Logger.logException(e);
				}
			} else {
				// 提示信息
				homeFragment.handler.obtainMessage(5, result.getDESC()).sendToTarget();
			}

		} else {
			if (result != null) {
				if ("B12".equals(result.getCODE())) {// 无欠费信息
					// 提示信息
					homeFragment.handler.obtainMessage(5, result.getDESC()).sendToTarget();
				} else {
					// 提示信息
					homeFragment.handler.obtainMessage(3, result.getDESC()).sendToTarget();
				}

			}
		}

	}

	@Override
	public void onSuccess(Object result) {
		// The cast relies on parseResponse having produced a GasResultInfo.
		handleResult((GasResultInfo) result);
	}

	@Override
	public void onError(String message) {
		homeFragment.handler.obtainMessage(3, message).sendToTarget();
	}

	public GasResultInfo parseGasResult(String json) {
		return JsonUtils.fromJson(json, new GasResultTypeToken().getType());
	}

	@Override
	public Object parseResponse(String json) {

		return parseGasResult(json);
	}

}
