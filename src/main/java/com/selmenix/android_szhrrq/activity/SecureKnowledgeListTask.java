/*
 * Loads the first page of items of type 0201 for SecureKnowledgeActivity and reports them with the
 * same handler messages as SecureKnowledgeChildTask. buildRequest sends service RCC104 with
 * outType in place of outChildType. parseResponse reads the JSON into a MsgReleResultInfo.
 * handleResult posts message 0 with a Bundle that pairs the result with a MsgReleInfo, or message
 * 1 with DESC.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class SecureKnowledgeListTask extends BaseRequestTask {

    final SecureKnowledgeActivity activity;

    SecureKnowledgeListTask(SecureKnowledgeActivity secureKnowledgeActivity, Context context) {
        super(context);
        this.activity = secureKnowledgeActivity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> hashMap = new HashMap<String, Object>();
        // orgNo comes from the selected city and is left out when none is set, as in the child
        // task.
        if (JdaApplication.cityInfo != null) {
            hashMap.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        hashMap.put("outReleStyle", "03");
        // This "0201" and the one given to MsgReleInfo in handleResult must change together.
        // Otherwise updateContent would receive the results under a different type than the one
        // queried.
        hashMap.put("outType", "0201");
        hashMap.put("pageNum", "1");
        hashMap.put("rowNum", "20");
        paramInfo.setDATA(hashMap);
        paramInfo.setSERVICE_ID("RCC104");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.gasutility.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(MsgReleResultInfo msgReleResultInfo) {
        if (msgReleResultInfo != null && "0".equals(msgReleResultInfo.getCODE())) {
            // Sent as the tab tasks send theirs, for the tab of the type queried (0201).
            Message message = this.activity.handler.obtainMessage(0);
            Bundle bundle = new Bundle();
            // The first three constructor arguments are empty strings; only the fourth carries the
            // queried type.
            bundle.putSerializable("MsgReleInfo", new MsgReleInfo("", "", "", "0201"));
            bundle.putSerializable("MsgReleResultInfo", msgReleResultInfo);
            message.setData(bundle);
            message.sendToTarget();
        } else if (msgReleResultInfo != null) {
            this.activity.handler.obtainMessage(1, msgReleResultInfo.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        handleResult((MsgReleResultInfo) obj);
    }

    @Override
    public void onError(String str) {
        // Network errors share message 1 with server-side failures and end in the same alert.
        this.activity.handler.obtainMessage(1, str).sendToTarget();
    }

    public MsgReleResultInfo parseResult(String str) {
        return JsonUtils.fromJson(str, new SecureKnowledgeListTypeToken().getType());
    }

    @Override
    public Object parseResponse(String str) {
        return parseResult(str);
    }
}
