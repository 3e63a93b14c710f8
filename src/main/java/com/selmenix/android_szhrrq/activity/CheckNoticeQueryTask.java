/*
 * Runs the notice query with the same parameters as the paging request: service RCC102 with
 * pageNum, 20 rows, and optional scRange and orgNo. Success is posted as message 3, which
 * CheckNoticeHandler passes to updateAdapter. Failures go out as message 1, whose handling either
 * clears the rows or steps pageNo back.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CheckInfoResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CheckNoticeQueryTask extends BaseRequestTask<CheckInfoResultInfo> {

    final CheckNoticeActivity activity;

    CheckNoticeQueryTask(CheckNoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> params = new HashMap<>();
        // pageNo is read when the request is built, so it must already hold the wanted page, for
        // example 1 after a new search.
        params.put("pageNum", this.activity.pageNo + "");
        params.put("rowNum", "20");
        if (CommonUtils.isNotEmpty(this.activity.searchEdit.getText().toString())) {
            params.put("scRange", this.activity.searchEdit.getText().toString());
        }
        if (JdaApplication.cityInfo != null)
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        param.setDATA(params);
        param.setSERVICE_ID("RCC102");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", param, null, null);
    }

    @Override
    public void onSuccess(CheckInfoResultInfo result) {
        // Only CODE "0" is success. Any other code posts the server's DESC as the error, and a
        // null result posts nothing, leaving the screen as it was.
        if (result != null && "0".equals(result.getCODE())) {
            this.activity.handler.obtainMessage(3, result).sendToTarget();
        } else if (result != null) {
            this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public CheckInfoResultInfo parseResponse(String result) {
        return JsonUtils.fromJson(result, new CheckNoticeQueryTypeToken().getType());
    }

    @Override
    public void onError(String error) {
        // Errors reported by the base task share message 1 with server-reported failures.
        this.activity.handler.obtainMessage(1, error).sendToTarget();
    }
}
