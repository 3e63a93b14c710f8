/*
 * Sends a complaint or suggestion through service RCC122. Contact fields come from the activity's
 * edit boxes, and the account, organisation and city come from JdaApplication's globals. The
 * parsed ResultInfo is posted to the activity's handler as message 0 on success or message 1 with
 * error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class ComplainSubmitRequest extends BaseRequestTask
{
    final ComplainSuggetionActivity activity;

    ComplainSubmitRequest(ComplainSuggetionActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo request = new ParamInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("serviceChan", "04");
        if (JdaApplication.user != null)
            dataMap.put("accountNo", JdaApplication.user.getAccountNo());
        // With bound accounts, accountEdit holds a consumer number, and the contact name and org
        // come from the selected account. Without them, accountEdit holds the contact's name and
        // the org comes from the chosen city. JdaApplication.acctInfo is read without a null check
        // here, so it must be set whenever hasUsers is true.
        if (activity.hasUsers)
        {
            dataMap.put("consNo", activity.accountEdit.getText().toString());
            dataMap.put("contactName", JdaApplication.acctInfo.getTrueConsName());
            dataMap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        } else
        {
            if (JdaApplication.cityInfo != null)
                dataMap.put("orgNo", JdaApplication.cityInfo.getOrgNo());
            dataMap.put("contactName", activity.accountEdit.getText().toString());
        }
        // The business type comes from the submit button's text. Text equal to the label the
        // handler sets for the suggestion tab gives "014", and any other text gives "013".
        if ("\u5EFA\u8BAE".equals(activity.submitBtn.getText()))
            dataMap.put("businessType", "014");
        else
            dataMap.put("businessType", "013");
        dataMap.put("contactTel", activity.phoneEdit.getText().toString());
        dataMap.put("contactAddr", activity.addressEdit.getText().toString());
        dataMap.put("appContent", activity.contentEdit.getText().toString());
        request.setDATA(dataMap);
        request.setSERVICE_ID("RCC122");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", request, null, null);
    }

    public void handleResult(ResultInfo result)
    {
        // CODE "0" is success. Other codes forward DESC as message 1, and a null result posts
        // nothing.
        if (result == null || !"0".equals(result.getCODE()))
        {
            if (result != null)
                activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        } else
        {
            // Success is message 0, which ComplainHandler passes to showResult.
            activity.handler.obtainMessage(0, result).sendToTarget();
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
