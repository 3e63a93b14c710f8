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
        ParamInfo paraminfo;
        HashMap hashmap;
        ArrayList arraylist;
        paraminfo = new ParamInfo();
        hashmap = new HashMap();
        if (JdaApplication.acctInfo != null)
            hashmap.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        hashmap.put("srvChan", "04");
        hashmap.put("evalBusiType", "004");
        hashmap.put("appNo", activity.checkRecord.getAppNo());
        hashmap.put("secuAppNo", activity.checkRecord.getSecuAppNO());
        hashmap.put("recommend", activity.commentEdit.getText().toString());
        if (JdaApplication.acctInfo != null)
            hashmap.put("consNo", JdaApplication.acctInfo.getConsNo());
        hashmap.put("satisfyDegree", activity.ratingToCode(activity.totalRating));
        arraylist = new ArrayList();
        arraylist.add(new CommentInfo("01", activity.ratingToCode(activity.serviceRating)));
        arraylist.add(new CommentInfo("02", activity.ratingToCode(activity.professionalRating)));
        arraylist.add(new CommentInfo("03", activity.ratingToCode(activity.homeRating)));
        hashmap.put("evaItemDeg", arraylist);
        paraminfo.setDATA(hashmap);
        paraminfo.setSERVICE_ID("RCC139");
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
            activity.handler.obtainMessage(2, resultinfo).sendToTarget();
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
