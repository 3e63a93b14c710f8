/*
 * Requests the server parameter named ns_storepassword for PayActivity and reports the outcome
 * through the activity's handler. buildRequest wraps the single paramId entry in a ParamInfo under
 * service RCC145. parseResponse reads the JSON reply into a SystemParamResultInfo, and onSuccess
 * hands it to handleResult. handleResult posts message 3 with the whole result when CODE is "0",
 * or message 1 with DESC otherwise. Transport errors reach the handler as message 1 with the error
 * text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class PayPasswordTask extends BaseRequestTask {
    final PayActivity activity;

    PayPasswordTask(PayActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("paramId", "ns_storepassword");
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setDATA(params);
        paramInfo.setSERVICE_ID("RCC145");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.gasutility.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(SystemParamResultInfo info)
    {
        // A null result matches neither branch, so nothing is posted. A non-null result whose CODE
        // is anything but "0", null included, takes the message 1 path.
        if ((info != null) && ("0".equals(info.getCODE())))
        {
            this.activity.handler.obtainMessage(3, info).sendToTarget();
        }
        else if (info != null)
            this.activity.handler.obtainMessage(1, info.getDESC()).sendToTarget();
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((SystemParamResultInfo) result);
    }

    @Override
    public void onError(String errMsg)
    {
        this.activity.handler.obtainMessage(1, errMsg).sendToTarget();
    }

    public SystemParamResultInfo parseResult(String responseData)
    {
        return JsonUtils.fromJson(responseData, new PayPasswordTypeToken().getType());
    }

    @Override
    public Object parseResponse(String responseData) {
        return parseResult(responseData);
    }
}
