/*
 * Requests a verification code for the new phone number on ModifyPhoneNOActivity and reports back
 * through that activity's handler. buildRequest sends the number from the new-phone field, a fixed
 * serviceChan value and, when a user is logged in, the user's orgNo. parseResponse parses the
 * reply into a SecurityCodeResultInfo. On success, code 2 makes ModifyPhoneNOHandler refresh the
 * screen; failures post code 1 with a dialog text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步请求验证码
 * 
 */
class SecurityCodeRequest extends BaseRequestTask {

	/**
	 * The request reads its input from this activity and posts its results to that activity's
	 * handler.
	 */
	final ModifyPhoneNOActivity activity;

	SecurityCodeRequest(ModifyPhoneNOActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo request = new ParamInfo();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// The number is the new phone number, read from its field when the request is built and
		// sent as typed.
		dataMap.put("mobile", activity.newPhoneEdit.getText().toString());
		// The same literal is sent on every request, whatever the input.
		dataMap.put("serviceChan", "04");
		if (JdaApplication.user != null) {
			dataMap.put("orgNo", JdaApplication.user.getOrgNo());
		}
		request.setDATA(dataMap);
		request.setSERVICE_ID("RCC107");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.utility.example/appRest/restful/restApp", request, null,
				null);
	}

	/**
	 * 处理结果MSG
	 * 
	 * @param result
	 *            需要处理的结果对象
	 */
	public void handleResult(final SecurityCodeResultInfo result) {
		if (result != null && "0".equals(result.getCODE())) {
			// Success uses code 2, not 0, because code 0 on this handler means a finished phone
			// change.
			activity.handler.obtainMessage(2, result).sendToTarget();
		} else if (result != null) {
			// A non-zero code forwards the server's DESC to the dialog. A null result posts
			// nothing.
			activity.handler.obtainMessage(1, result.getDESC())
					.sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object body) {
		handleResult((SecurityCodeResultInfo) body);
	}
	
	@Override
	public void onError(String error) {
		// Transport errors reuse the code-1 dialog path.
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	/**
	 * 结果转换
	 */
	public SecurityCodeResultInfo parseResult(String body) {
		// The SecurityCodeRequestToken subclass gives Gson the target type for the reply.
		return JsonUtils.fromJson(body, new SecurityCodeRequestToken().getType());
	}

	@Override
	public Object parseResponse(String body) {
		return parseResult(body);
	}

}
