package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;

class ComplainSubmitRequest extends BaseRequestTask
{
    final ComplainSuggetionActivity activity;

    ComplainSubmitRequest(ComplainSuggetionActivity complainsuggetionactivity, Context context)
    {
        super(context);
        activity = complainsuggetionactivity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo paraminfo = new ParamInfo();
        HashMap hashmap = new HashMap();
        hashmap.put("serviceChan", "04");
        if (JdaApplication.user != null)
            hashmap.put("accountNo", JdaApplication.user.getAccountNo());
        if (activity.hasUsers)
        {
            hashmap.put("consNo", activity.accountEdit.getText().toString());
            hashmap.put("contactName", JdaApplication.acctInfo.getTrueConsName());
            hashmap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        } else
        {
            if (JdaApplication.cityInfo != null)
                hashmap.put("orgNo", JdaApplication.cityInfo.getOrgNo());
            hashmap.put("contactName", activity.accountEdit.getText().toString());
        }
        if ("\u5EFA\u8BAE".equals(activity.submitBtn.getText()))
            hashmap.put("businessType", "014");
        else
            hashmap.put("businessType", "013");
        hashmap.put("contactTel", activity.phoneEdit.getText().toString());
        hashmap.put("contactAddr", activity.addressEdit.getText().toString());
        hashmap.put("appContent", activity.contentEdit.getText().toString());
        paraminfo.setDATA(hashmap);
        paraminfo.setSERVICE_ID("RCC122");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", paraminfo, null, null);
    }

    public void handleResult(ResultInfo resultinfo)
    {
        if (resultinfo == null || !"0".equals(resultinfo.getCODE()))
        {
            if (resultinfo != null)
                activity.handler.obtainMessage(1, resultinfo.getDESC()).sendToTarget();
        } else
        {
            activity.handler.obtainMessage(0, resultinfo).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((ResultInfo)result);
    }

    @Override
    public void onError(String error)
    {
        activity.handler.obtainMessage(1, error).sendToTarget();
    }

    public ResultInfo parseResult(String response)
    {
        return JsonUtils.fromJson(response, new ComplainSubmitTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
