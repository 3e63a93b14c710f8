/*
 * Sends the number typed on RegisterActivity, a fixed serviceChan and the current city's orgNo,
 * then reports the parsed SecurityCodeResultInfo or the error text back through the activity's
 * handler. buildRequest reads the edit box and the shared JdaApplication.cityInfo, parseResponse
 * parses the body, and onSuccess passes the result to handleResult.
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

class RegisterSecurityCodeTask extends BaseRequestTask {
    final RegisterActivity activity;

    RegisterSecurityCodeTask(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        // Read when the request is built; an empty box still sends an empty mobile.
        params.put("mobile", this.activity.phoneEdit.getText().toString());
        params.put("serviceChan", "04");
        // orgNo comes from cityInfo, not acctInfo, and is left out when no city is set.
        if (JdaApplication.cityInfo != null)
        {
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setDATA(params);
        paramInfo.setSERVICE_ID("RCC107");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.gasutility.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(SecurityCodeResultInfo result)
    {
        // CODE "0" posts message 2 with the whole result, other codes post message 1 with DESC,
        // and null posts nothing.
        if ((result != null) && ("0".equals(result.getCODE())))
        {
            this.activity.handler.obtainMessage(2, result).sendToTarget();
        }
        else if (result != null)
            this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((SecurityCodeResultInfo) result);
    }

    @Override
    public void onError(String errMsg)
    {
        // Shares message 1 with server rejections.
        this.activity.handler.obtainMessage(1, errMsg).sendToTarget();
    }

    public SecurityCodeResultInfo parseResult(String responseData)
    {
        return JsonUtils.fromJson(responseData, new RegisterSecurityCodeToken().getType());
    }

    @Override
    public Object parseResponse(String responseData) {
        return parseResult(responseData);
    }
}
