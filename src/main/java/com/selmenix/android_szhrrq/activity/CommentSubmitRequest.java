/*
 * Submits the user's evaluation of a check through service RCC139. It reads the comment text and
 * four ratings from the activity and the account from JdaApplication, then reports the parsed
 * ResultInfo to the handler. Success uses message 2 so the handler can tell it apart from the
 * comment load, which uses message 0.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CommentInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CommentSubmitRequest extends BaseRequestTask
{
    final CommentActivity activity;

    CommentSubmitRequest(CommentActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        ParamInfo request = new ParamInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // The account fields are added only when an account is selected. With none, orgNo and
        // consNo are left out of the request.
        if (JdaApplication.acctInfo != null)
            dataMap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        dataMap.put("srvChan", "04");
        dataMap.put("evalBusiType", "004");
        // Both application numbers are sent. The comment-loading request instead sends
        // getSecuAppNO under the key "appNo".
        dataMap.put("appNo", activity.checkRecord.getAppNo());
        dataMap.put("secuAppNo", activity.checkRecord.getSecuAppNO());
        dataMap.put("recommend", activity.commentEdit.getText().toString());
        if (JdaApplication.acctInfo != null)
            dataMap.put("consNo", JdaApplication.acctInfo.getConsNo());
        // The overall rating and all three item ratings go through the activity's ratingToCode, so
        // all four are converted the same way.
        dataMap.put("satisfyDegree", activity.ratingToCode(activity.totalRating));
        // Items "01", "02" and "03" pair with the service, professional and home ratings in that
        // order. The list is sent under evaItemDeg.
        List<CommentInfo> items = new ArrayList<CommentInfo>();
        items.add(new CommentInfo("01", activity.ratingToCode(activity.serviceRating)));
        items.add(new CommentInfo("02", activity.ratingToCode(activity.professionalRating)));
        items.add(new CommentInfo("03", activity.ratingToCode(activity.homeRating)));
        dataMap.put("evaItemDeg", items);
        request.setDATA(dataMap);
        request.setSERVICE_ID("RCC139");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.example/rest/restful/restApp", request, null, null);
    }

    public void handleResult(ResultInfo result)
    {
        if (result == null || !"0".equals(result.getCODE()))
        {
            if (result != null)
                activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        } else
        {
            // Success posts message 2 because CommentHandler uses 0 for loaded comments and 2 for
            // submission results.
            activity.handler.obtainMessage(2, result).sendToTarget();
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
        return JsonUtils.fromJson(response, new CommentSubmitTypeToken().getType());
    }

    @Override
    public Object parseResponse(String response)
    {
        return parseResult(response);
    }
}
