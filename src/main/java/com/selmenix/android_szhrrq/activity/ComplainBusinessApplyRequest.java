/*
 * Sends a service request keyed by the current account's orgNo and reports to
 * ComplainSuggetionActivity only through its handler. buildRequest reads the shared
 * JdaApplication.acctInfo, parseResponse converts the body to BusinessApplyResultInfo, onSuccess
 * hands it to handleResult, and onError forwards the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class ComplainBusinessApplyRequest extends BaseRequestTask
{
    final ComplainSuggetionActivity activity;

    ComplainBusinessApplyRequest(ComplainSuggetionActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo request = new ParamInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // With no current account, DATA is an empty map and the request still goes out.
        if (JdaApplication.acctInfo != null)
            dataMap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        request.setDATA(dataMap);
        request.setSERVICE_ID("RCC134");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", request, null, null);
    }

    public void handleResult(BusinessApplyResultInfo businessApplyResult)
    {
        // The test is inverted but the outcome is the same as in the other requests: CODE "0"
        // posts message 2 with the whole result, any other code posts message 1 with DESC, and
        // null posts nothing.
        if (businessApplyResult == null || !"0".equals(businessApplyResult.getCODE()))
        {
            if (businessApplyResult != null)
                activity.handler.obtainMessage(1, businessApplyResult.getDESC()).sendToTarget();
        } else
        {
            activity.handler.obtainMessage(2, businessApplyResult).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        // The cast matches parseResponse, which only returns a BusinessApplyResultInfo or null.
        handleResult((BusinessApplyResultInfo)result);
    }

    @Override
    public void onError(String error)
    {
        activity.handler.obtainMessage(1, error).sendToTarget();
    }

    public BusinessApplyResultInfo parseResult(String response)
    {
        return JsonUtils.fromJson(response, new ComplainBusinessApplyTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
