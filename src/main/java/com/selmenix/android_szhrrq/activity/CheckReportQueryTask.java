/*
 * Requests the report for one check record by its secuAppNO through service RCC137. The result
 * goes to the report screen's handler as message 0 on success, or as message 1 with text on
 * failure.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.CheckReportResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CheckReportQueryTask extends BaseRequestTask<CheckReportResultInfo> {
    final CheckReportActivity activity;

    CheckReportQueryTask(CheckReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> params = new HashMap<>();

        // checkRecord must already be set on the activity when the request is built, since its
        // number is the only parameter.
        params.put("secuAppNO", this.activity.checkRecord.getSecuAppNO());
        param.setDATA(params);
        param.setSERVICE_ID("RCC137");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", param, null, null);
    }

    @Override
    public void onSuccess(CheckReportResultInfo result) {
        // Success needs CODE "0". Any other code posts the server's DESC, and a null result posts
        // nothing.
        if (result != null && "0".equals(result.getCODE())) {
            this.activity.handler.obtainMessage(0, result).sendToTarget();
        } else if (result != null) {
            this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public CheckReportResultInfo parseResponse(String result) {
        return JsonUtils.fromJson(result, new CheckReportTypeToken().getType());
    }

    @Override
    public void onError(String error) {
        // Errors reported by the base task go through the same message 1 dialog as server-side
        // failures.
        this.activity.handler.obtainMessage(1, error).sendToTarget();
    }
}
