/*
 * Asks service RCC145 for the system parameter androidVersion and posts the parsed
 * SystemParamResultInfo to MainActivity's handler. A CODE "0" reply becomes message 4, handled by
 * MainActivity.handleSystemParam. Any other reply, or a network error, becomes message 1 and an
 * alert. A null parse result sends nothing.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class VersionCheckRequest extends BaseRequestTask {
    final MainActivity activity;

    VersionCheckRequest(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        // Differs from DownloadUrlRequest only in this paramId and in the message code used for
        // success.
        map.put("paramId", "androidVersion");
        paramInfo.setDATA(map);
        paramInfo.setSERVICE_ID("RCC145");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://api.service.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleSystemParamResult(SystemParamResultInfo result) {
        if (result != null && "0".equals(result.getCODE())) { // 处理成功返回
            // Message 4 hands the whole reply on to handleSystemParam.
            activity.handler.obtainMessage(4, result).sendToTarget();
        } else if (result != null) {
            activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleSystemParamResult((SystemParamResultInfo) result);
    }

    @Override
    public void onError(String exception) {
        activity.handler.obtainMessage(1, exception).sendToTarget();
    }

    public SystemParamResultInfo parseSystemParamResult(String response) {
        return JsonUtils.fromJson(response, new VersionCheckResultType().getType());
    }

    @Override
    public Object parseResponse(String response) {
        return parseSystemParamResult(response);
    }
}
