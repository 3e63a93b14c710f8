/*
 * Fetches one page of check notices for the list and posts the outcome to the activity's handler.
 * The request reads pageNo, the search text and the selected city from shared state when it is
 * built, so callers must set pageNo before running it. On success the append flag picks message 2,
 * which CheckNoticeHandler passes to handleResult as true, or message 0, passed as false. Failures
 * post message 1 with text.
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

class CheckNoticePageTask extends BaseRequestTask<CheckInfoResultInfo> {

    final CheckNoticeActivity activity;
    /**
     * Fixed for each task: it decides whether this page's rows are posted as an added page rather
     * than a first page.
     */
    private final boolean append;

    CheckNoticePageTask(CheckNoticeActivity activity, Context context, boolean isCancelable, boolean append) {
        super(context, isCancelable);
        this.activity = activity;
        this.append = append;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> params = new HashMap<>();
        // Page and row counts are sent as strings; pageNo 3 goes out as "3" alongside a rowNum of
        // "20".
        params.put("pageNum", this.activity.pageNo + "");
        params.put("rowNum", "20");
        // An empty search box sends no scRange, so the query is not narrowed by it.
        if (CommonUtils.isNotEmpty(this.activity.searchEdit.getText().toString())) {
            params.put("scRange", this.activity.searchEdit.getText().toString());
        }
        // Without a selected city, orgNo is left out of the request.
        if (JdaApplication.cityInfo != null)
            params.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        param.setDATA(params);
        param.setSERVICE_ID("RCC102");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", param, null, null);
    }

    @Override
    public void onSuccess(CheckInfoResultInfo result) {
        // A parsed result whose CODE is not "0" counts as a failure, and its DESC becomes the
        // error text; a null result posts nothing.
        if (result != null && "0".equals(result.getCODE())) {
            if (this.append) {
                this.activity.handler.obtainMessage(2, result).sendToTarget();
            } else {
                this.activity.handler.obtainMessage(0, result).sendToTarget();
            }
        } else if (result != null) {
            this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
        }
    }

    @Override
    public CheckInfoResultInfo parseResponse(String result) {
        return JsonUtils.fromJson(result, new CheckNoticePageTypeToken().getType());
    }

    @Override
    public void onError(String error) {
        this.activity.handler.obtainMessage(1, error).sendToTarget();
    }
}
