/*
 * Queries the current account's pay records for PayRecordActivity and reports them through its
 * handler. buildRequest sends service RCC120 with the account's orgNo and consNo and a date range
 * that ends today. parseResponse reads the JSON into a RecordResultInfo, and onSuccess passes it
 * to handleResult. handleResult posts message 0 with the date list, or message 1 with a fixed
 * not-found text. Transport failures reach the handler as message 1 with the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.RecordResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class PayRecordTask extends BaseRequestTask {
    final PayRecordActivity activity;

    PayRecordTask(PayRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        // With no account set, the two keys are left out rather than sent as null, and the query
        // carries only the dates.
        if (JdaApplication.acctInfo != null)
        {
            params.put("orgNo", JdaApplication.acctInfo.getOrgNo());
            params.put("consNo", JdaApplication.acctInfo.getConsNo());
        }
        // bgnDate is an offset from the current time computed by DateUtils; endDate is today's
        // date. Both are yyyy-MM-dd strings.
        params.put("bgnDate", DateUtils.getOffsetTime("yyyy-MM-dd", 2, -6));
        params.put("endDate", DateUtils.getCurrentTime("yyyy-MM-dd"));
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setDATA(params);
        paramInfo.setSERVICE_ID("RCC120");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.gasutility.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(RecordResultInfo resultinfo)
    {
        if ((resultinfo != null) && ("0".equals(resultinfo.getCODE())))
        {
            // A success code with no DATA, a null list or an empty list all count as no records,
            // so message 0 is posted only with a non-empty list.
            if ((resultinfo.getDATA() == null) || (resultinfo.getDATA().getDateList() == null) || (resultinfo.getDATA().getDateList().isEmpty()))
                this.activity.handler.obtainMessage(1, "对不起，没有查询到相关的缴费记录信息!").sendToTarget();
            else
                this.activity.handler.obtainMessage(0, resultinfo.getDATA().getDateList()).sendToTarget();
        }
        else if (resultinfo != null)
            this.activity.handler.obtainMessage(1, "对不起，没有查询到相关的缴费记录信息!").sendToTarget();
    }

    @Override
    public void onSuccess(Object result)
    {
        handleResult((RecordResultInfo) result);
    }

    @Override
    public void onError(String errMsg)
    {
        this.activity.handler.obtainMessage(1, errMsg).sendToTarget();
    }

    public RecordResultInfo parseResult(String responseData)
    {
        return JsonUtils.fromJson(responseData, new PayRecordTypeToken().getType());
    }

    @Override
    public Object parseResponse(String responseData) {
        return parseResult(responseData);
    }
}
