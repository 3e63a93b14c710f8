/*
 * Fetches the selectable cities for service channel "04" through service RCC113 and reports back
 * through the activity's handler. The base task builds the request, parses the JSON reply into a
 * CityInfoResultInfo with CityInfoTypeToken, and then calls onSuccess or onError. These post
 * message 0 with the result or message 1 with error text, matching CitySelectHandler.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.CityInfoResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CitySelectRequest extends BaseRequestTask
{
    final CitySelectActivity activity;

    CitySelectRequest(CitySelectActivity activity, Context context)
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
        request.setDATA(dataMap);
        request.setSERVICE_ID("RCC113");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", request, null, null);
    }

    public void handleResult(CityInfoResultInfo result)
    {
        // Only CODE "0" counts as success. Other codes forward DESC as message 1, and a null parse
        // result posts nothing.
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
        handleResult((CityInfoResultInfo)result);
    }

    @Override
    public void onError(String error)
    {
        // Network or parsing errors reuse message 1, so the user sees them in the same alert
        // dialog as server errors.
        activity.handler.obtainMessage(1, error).sendToTarget();
    }

    public CityInfoResultInfo parseResult(String response)
    {
        // The token's getType keeps the generic type information that Gson needs to build the
        // result object.
        return JsonUtils.fromJson(response, new CityInfoTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
