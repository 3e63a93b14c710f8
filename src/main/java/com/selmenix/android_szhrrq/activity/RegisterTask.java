/*
 * Submits a registration for RegisterActivity and reports the outcome through its handler.
 * buildRequest sends the phone, password and verification code fields under service RCC110.
 * parseResponse reads the JSON into a RegisterResultInfo, and onSuccess passes it to handleResult.
 * On CODE "0", handleResult posts message 0 with the result, which RegisterHandler gives to
 * onRegisterSuccess; otherwise it posts message 1 with DESC.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.RegisterResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class RegisterTask extends BaseRequestTask {
    final RegisterActivity activity;

    RegisterTask(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        // The field texts are read when the request is built, so edits made afterwards are not
        // sent, and empty fields go as empty strings.
        params.put("mobile", this.activity.phoneEdit.getText().toString());
        params.put("psd", this.activity.passwordEdit.getText().toString());
        params.put("verifyCode", this.activity.codeEdit.getText().toString());
        // orgNo comes from the selected city and is left out when none is set.
        if (JdaApplication.cityInfo != null)
        {
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setDATA(params);
        paramInfo.setSERVICE_ID("RCC110");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.gasutility.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(RegisterResultInfo info)
    {
        if ((info != null) && ("0".equals(info.getCODE())))
        {
            this.activity.handler.obtainMessage(0, info).sendToTarget();
        }
        else if (info != null)
            this.activity.handler.obtainMessage(1, info.getDESC()).sendToTarget();
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((RegisterResultInfo) result);
    }

    @Override
    public void onError(String errMsg)
    {
        // Network failures use the same message 1 alert path as server-side rejections.
        this.activity.handler.obtainMessage(1, errMsg).sendToTarget();
    }

    public RegisterResultInfo parseResult(String responseData)
    {
        return JsonUtils.fromJson(responseData, new RegisterTypeToken().getType());
    }

    @Override
    public Object parseResponse(String responseData) {
        return parseResult(responseData);
    }
}
