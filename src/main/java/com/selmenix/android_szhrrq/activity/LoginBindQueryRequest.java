/*
 * Sends the mobile number typed on LoginActivity and reports back through the activity's handler.
 * buildRequest reads nameEdit, parseResponse builds a BindQueryResultInfo, onSuccess passes it to
 * handleBindQueryResult, and onError forwards the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class LoginBindQueryRequest extends BaseRequestTask {

    final LoginActivity activity;

    LoginBindQueryRequest(final LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        // The number is read from the edit box when the request is built, so later edits don't
        // change it; it is sent even when empty.
        map.put("mobile", activity.nameEdit.getText().toString());
        paramInfo.setDATA(map);
        paramInfo.setSERVICE_ID("RCC108");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://api.service.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleBindQueryResult(BindQueryResultInfo result) {
        // Success posts message 2 with the whole result, other codes post message 1 with DESC, and
        // a null result posts nothing.
        if (result != null && "0".equals(result.getCODE())) { // 处理成功返回
            activity.handler.obtainMessage(2, result).sendToTarget();
        } else if (result != null) {
            activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleBindQueryResult((BindQueryResultInfo) result);
    }

    @Override
    public void onError(String exception) {
        // Uses the same message 1 as a server rejection.
        activity.handler.obtainMessage(1, exception).sendToTarget();
    }

    public BindQueryResultInfo parseBindQueryResult(String response) {
        return JsonUtils.fromJson(response, new LoginBindQueryResultType().getType());
    }

    @Override
    public Object parseResponse(String response) {
        return parseBindQueryResult(response);
    }

}
