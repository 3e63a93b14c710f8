package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;

class CheckResultCompareRequest extends BaseRequestTask
{
    final CheckResultCompareActivity activity;

    CheckResultCompareRequest(CheckResultCompareActivity checkresultcompareactivity, Context context)
    {
        super(context);
        activity = checkresultcompareactivity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo paraminfo = new ParamInfo();
        HashMap hashmap = new HashMap();
        hashmap.put("secuAppNo", activity.appNo);
        paraminfo.setDATA(hashmap);
        paraminfo.setSERVICE_ID("RCC150");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", paraminfo, null, null);
    }

    public void handleResult(CheckResultCompareResultInfo checkresultcompareresultinfo)
    {
        if (checkresultcompareresultinfo == null || !"0".equals(checkresultcompareresultinfo.getCODE()))
        {
            if (checkresultcompareresultinfo != null)
                activity.handler.obtainMessage(1, checkresultcompareresultinfo.getDESC()).sendToTarget();
        } else
        {
            activity.handler.obtainMessage(0, checkresultcompareresultinfo).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((CheckResultCompareResultInfo)result);
    }

    @Override
    public void onError(String error)
    {
        activity.handler.obtainMessage(1, error).sendToTarget();
    }

    public CheckResultCompareResultInfo parseResult(String response)
    {
        return JsonUtils.fromJson(response, new CheckResultCompareTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
