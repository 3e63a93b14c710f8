package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;

class ComplainBusinessApplyRequest extends BaseRequestTask
{
    final ComplainSuggetionActivity activity;

    ComplainBusinessApplyRequest(ComplainSuggetionActivity complainsuggetionactivity, Context context)
    {
        super(context);
        activity = complainsuggetionactivity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo paraminfo = new ParamInfo();
        HashMap hashmap = new HashMap();
        if (JdaApplication.acctInfo != null)
            hashmap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        paraminfo.setDATA(hashmap);
        paraminfo.setSERVICE_ID("RCC134");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", paraminfo, null, null);
    }

    public void handleResult(BusinessApplyResultInfo businessapplyresultinfo)
    {
        if (businessapplyresultinfo == null || !"0".equals(businessapplyresultinfo.getCODE()))
        {
            if (businessapplyresultinfo != null)
                activity.handler.obtainMessage(1, businessapplyresultinfo.getDESC()).sendToTarget();
        } else
        {
            activity.handler.obtainMessage(2, businessapplyresultinfo).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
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
