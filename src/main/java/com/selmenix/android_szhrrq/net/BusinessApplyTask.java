/*
 * Asks a fixed REST endpoint, service RCC134, which self-service business types are open for the
 * current account's org, and sends the answer to the host's BusinessApplyHandler. buildRequest
 * builds the parameters, and parseResponse reads the JSON into BusinessApplyResultInfo through
 * Gson. onSuccess or onError then turns the outcome into an UPDATE_UI or SHOW_ERROR message.
 */
package com.selmenix.android_szhrrq.net;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 自助办理业务线程
 * 
 */
class BusinessApplyTask extends BaseRequestTask<BusinessApplyResultInfo> {

    final BusinessApplyHost host;

    BusinessApplyTask(BusinessApplyHost host, Context context) {
        super(context);
        this.host = host;
    }

    public WebConnectInfo buildRequest() {
        ParamInfo paramMap = new ParamInfo();
        Map<String, Object> data = new HashMap<String, Object>();
        // Without an account the orgNo key is left out entirely, whereas ImgRequestTask sends it
        // with an empty value.
        if (JdaApplication.acctInfo != null) {
            data.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        }
        paramMap.setDATA(data);
        paramMap.setSERVICE_ID("RCC134");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.utility.example/rest/restful/restApp", paramMap, null, null);
    }

    public void handleResult(BusinessApplyResultInfo resultInfo) {
        // CODE "0" counts as success; any other code shows DESC, and a null result posts nothing.
        if ((resultInfo != null) && ("0".equals(resultInfo.getCODE()))) {
            host.handler.obtainMessage(BusinessApplyHandler.UPDATE_UI, resultInfo).sendToTarget();
        } else if (resultInfo != null) {
            host.handler.obtainMessage(BusinessApplyHandler.SHOW_ERROR, resultInfo.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(BusinessApplyResultInfo body) {
        handleResult(body);
    }

    @Override
    public void onError(String error) {
        host.handler.obtainMessage(BusinessApplyHandler.SHOW_ERROR, error).sendToTarget();
    }

    public BusinessApplyResultInfo parseApplyResult(String responseBody) {
        return JsonUtils.fromJson(responseBody, new BusinessApplyToken().getType());
    }

    @Override
    public BusinessApplyResultInfo parseResponse(String responseBody) {
        return parseApplyResult(responseBody);
    }

}
