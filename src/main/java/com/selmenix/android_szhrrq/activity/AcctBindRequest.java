/*
 * Sends an account-binding request built from the AcctMessageActivity form and the signed-in user,
 * then reports back through the activity's handler. buildRequest reads the form fields and
 * parseResponse turns the JSON reply into a ResultInfo. onSuccess or onError then post messages:
 * on success, code 2 with the result followed by an empty code 3; on failure, code 1 with a text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.CertTypes;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class AcctBindRequest extends BaseRequestTask {

	final AcctMessageActivity activity;

	AcctBindRequest(AcctMessageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo info = new ParamInfo();
		Map<String, Object> param = new HashMap<String, Object>();
		// City and user are optional, and a missing one only leaves its key out of the request.
		if (JdaApplication.cityInfo != null)
			param.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		if (JdaApplication.user != null)
			param.put("mobile", JdaApplication.user.getMobile());
		param.put("consNo", activity.acctNoEdit.getText().toString());
		param.put("consName", activity.passwordEdit.getText().toString());
		// CertTypes maps the spinner position to a certificate code, so the spinner's item order
		// decides which code is sent.
		param.put("certType", CertTypes.getCertCode(activity.certSpinner
				.getSelectedItemPosition()));
		param.put("certNum", activity.certNoEdit.getText().toString());
		info.setDATA(param);
		info.setSERVICE_ID("RCC118");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.gas-company.example/lsRest/restful/restApp", info, null, null);
	}

	public void handleResult(ResultInfo result) {
		// Only CODE "0" counts as success. A rejected reply shows a fixed message instead of the
		// server's description, and a null result posts nothing.
		if (result != null && "0".equals(result.getCODE())) {
			activity.handler.obtainMessage(2, result).sendToTarget();
			activity.handler.sendEmptyMessage(3);
		} else if (result != null) {
			activity.handler
					.obtainMessage(1, "您输入的绑定信息中地市、用户编号、用户名称或证件号码错误，请重新输入！")
					.sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((ResultInfo) result);
	}

	@Override
	public void onError(String message) {
		activity.handler.obtainMessage(1, message).sendToTarget();
	}

	public ResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response,
				new AcctBindTypeToken().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

}
