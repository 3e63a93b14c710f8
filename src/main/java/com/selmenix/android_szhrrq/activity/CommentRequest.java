/*
 * Loads the existing evaluation for the activity's check record through service RCC140. The check
 * record's secure application number is sent under the key "appNo". The reply is parsed into a
 * CommentResultInfo and posted to the activity's handler as message 0 on success or message 1 with
 * error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.CommentResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends BaseRequestTask
{
    final CommentActivity activity;

    CommentRequest(CommentActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo request = new ParamInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // checkRecord must already be set on the activity before the task runs, because
        // buildRequest reads it directly.
        dataMap.put("appNo", activity.checkRecord.getSecuAppNO());
        request.setDATA(dataMap);
        request.setSERVICE_ID("RCC140");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", request, null, null);
    }

    public void handleResult(CommentResultInfo result)
    {
        // CODE "0" is success. Any other code sends DESC as message 1, and a null result sends
        // nothing.
        if (result == null || !"0".equals(result.getCODE()))
        {
            if (result != null)
                activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        } else
        {
            activity.handler.obtainMessage(0, result).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((CommentResultInfo)result);
    }

    @Override
    public void onError(String error)
    {
        // Errors reported by the base task use the same message code as server-side failures.
        activity.handler.obtainMessage(1, error).sendToTarget();
    }

    public CommentResultInfo parseResult(String response)
    {
        return JsonUtils.fromJson(response, new CommentResultTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
