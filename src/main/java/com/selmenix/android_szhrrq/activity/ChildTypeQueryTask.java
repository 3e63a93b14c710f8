/*
 * Loads the released items of one guide category for the chosen city and posts them to the guide
 * screen's handler as message 0. Any failure, whether a non-"0" code or an error, is posted as
 * message 1 with the same not-found text naming the category, so the server's own description is
 * never shown.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.HelpCategoryCodes;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class ChildTypeQueryTask extends BaseRequestTask<MsgReleResultInfo> {
    final BusinessGuideActivity activity;
    /**
     * The category code sent as outChildType; it also names the category in the failure text.
     */
    private final String childType;

    ChildTypeQueryTask(BusinessGuideActivity activity, Context context, String childType) {
        super(context);
        this.activity = activity;
        this.childType = childType;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> params = new HashMap<>();
        // When no city is selected, no orgNo is sent.
        if (JdaApplication.cityInfo != null) {
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        params.put("outReleStyle", "03");
        params.put("outChildType", childType);
        // Only page 1 with a rowNum of 20 is requested; this task never asks for later pages.
        params.put("pageNum", "1");
        params.put("rowNum", "20");
        param.setDATA(params);
        param.setSERVICE_ID("RCC104");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", param, null, null);
    }

    @Override
    public void onSuccess(MsgReleResultInfo result) {
        if (result != null && "0".equals(result.getCODE())) {
            // Message 0 keeps these results apart from SpecialReleaseTask's, which reach the same
            // handler as message 2.
            activity.handler.obtainMessage(0, result).sendToTarget();
        } else if (result != null) {
            activity.handler.obtainMessage(1, "对不起，没有查询到相关的" + HelpCategoryCodes.getName(childType) + "信息!").sendToTarget();
        }
    }

    @Override
    public MsgReleResultInfo parseResponse(String result) {
        return JsonUtils.fromJson(result, new ChildTypeTypeToken().getType());
    }

    @Override
    public void onError(String error) {
        activity.handler.obtainMessage(1, "对不起，没有查询到相关的" + HelpCategoryCodes.getName(childType) + "信息!").sendToTarget();
    }
}
