/*
 * Sends a service request keyed by the current account's orgNo and reports to LoginActivity
 * through its handler. buildRequest reads JdaApplication.acctInfo, parseResponse yields a
 * BusinessApplyResultInfo, and onSuccess or onError posts the outcome.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通业务类型查询异步HTTP请求
 */
class LoginBusinessApplyRequest extends BaseRequestTask {

    final LoginActivity activity;

    LoginBusinessApplyRequest(final LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        // With no current account the map stays empty and the request is still sent.
        if (JdaApplication.acctInfo != null) {
            map.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        }
        paramInfo.setDATA(map);
        paramInfo.setSERVICE_ID("RCC134");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://api.service.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleBusinessApplyResult(BusinessApplyResultInfo result) {
        // Success posts message 3 with the result. A server rejection posts message 4 with DESC,
        // unlike the message 1 that onError posts, so the activity can tell the two paths apart. A
        // null result posts nothing.
        if (result != null && "0".equals(result.getCODE())) { // 处理成功返回
            activity.handler.obtainMessage(3, result).sendToTarget();
        } else if (result != null) {
            activity.handler.obtainMessage(4, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleBusinessApplyResult((BusinessApplyResultInfo) result);
    }

    @Override
    public void onError(String exception) {
        activity.handler.obtainMessage(1, exception).sendToTarget();
    }

    public BusinessApplyResultInfo parseBusinessApplyResult(String response) {
        // LoginBusinessApplyResultType fixes the target class for JsonUtils.fromJson.
        return JsonUtils.fromJson(response, new LoginBusinessApplyResultType().getType());
    }

    @Override
    public Object parseResponse(String response) {
        return parseBusinessApplyResult(response);
    }

}
