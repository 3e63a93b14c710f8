/*
 * Requests the guide's special releases through service RCC159, with release style "03" and the
 * selected city, and posts the outcome to the handler ChildTypeQueryTask also uses. Success goes
 * out as message 2 so it is not mistaken for a category result at 0. Failures post message 1 with
 * the server's DESC or the error text.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class SpecialReleaseTask extends BaseRequestTask<MsgReleResultInfo> {
    final BusinessGuideActivity activity;

    SpecialReleaseTask(BusinessGuideActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> params = new HashMap<>();
        // Without a selected city, the request carries only outReleStyle.
        if (JdaApplication.cityInfo != null) {
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        params.put("outReleStyle", "03");
        param.setDATA(params);
        param.setSERVICE_ID("RCC159");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", param, null, null);
    }

    @Override
    public void onSuccess(MsgReleResultInfo result) {
        // Only CODE "0" counts as success, and a null parsed result posts no message at all.
        if (result != null && "0".equals(result.getCODE())) {
            activity.handler.obtainMessage(2, result).sendToTarget();
        } else if (result != null) {
            activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public MsgReleResultInfo parseResponse(String result) {
        return JsonUtils.fromJson(result, new SpecialReleaseTypeToken().getType());
    }

    @Override
    public void onError(String error) {
        activity.handler.obtainMessage(1, error).sendToTarget();
    }
}
