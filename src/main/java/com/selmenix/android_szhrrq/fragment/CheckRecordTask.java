/*
 * Requests the check records of the current account and routes the outcome to
 * CheckRecordFragment's handler. buildRequest describes the call, and parseResponse turns the
 * reply into a CheckRecordResultInfo. onSuccess and onError post the outcome: handleResult sends
 * message 0 when CODE is "0", and message 1 with DESC for any other non-null result.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class CheckRecordTask extends BaseRequestTask {
    final CheckRecordFragment fragment;

    CheckRecordTask(CheckRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public Object parseResponse(String source) {
        return parseRecordResult(source);
    }

    public CheckRecordResultInfo parseRecordResult(String source) {
        return JsonUtils.fromJson(source,
                new CheckRecordResultType().getType());
    }

    public void handleResult(CheckRecordResultInfo recordResult) {
        // A null result posts nothing, so the list stays as it was and no dialog appears.
        if (recordResult != null && "0".equals(recordResult.getCODE())) {
            fragment.handler.obtainMessage(0, recordResult).sendToTarget();
        } else if (recordResult != null) {
            fragment.handler.obtainMessage(1, recordResult.getDESC())
                    .sendToTarget();
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((CheckRecordResultInfo) result);
    }

    @Override
    public void onError(String error) {
        fragment.handler.obtainMessage(1, error).sendToTarget();
    }

    /*
     * @see com.selmenix.android_szhrrq.net.BaseRequestTask#buildRequest()
     */
    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo param = new ParamInfo();
        Map<String, Object> data = new HashMap<String, Object>();
        // Without an account the request goes out with no consNo.
        if (JdaApplication.acctInfo != null) {
            data.put("consNo", JdaApplication.acctInfo.getConsNo());
        }
        // The range ends at queryDate's month and begins at the date from applying
        // DateUtils.getLastYear twice to queryDate; both are formatted as yyyy-MM.
        data.put(
                "bgnYm",
                DateUtils.formatDateWithPattern(
                        DateUtils.getLastYear(DateUtils
                                .getLastYear(fragment.queryDate)),
                        "yyyy-MM"));
        data.put("endYm", DateUtils.formatDateWithPattern(fragment.queryDate,
                "yyyy-MM"));
        param.setDATA(data);
        param.setSERVICE_ID("RCC136");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://service.gas-company.example/lsRest/restful/restApp",
                param, null, null);
    }
}
