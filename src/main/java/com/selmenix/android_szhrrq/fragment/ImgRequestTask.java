/*
 * Fetches the image result for the current account's org from a fixed REST endpoint and reports
 * the outcome to HomeFragment's handler. buildRequest builds a ParamInfo with service id RCC156
 * and disPosition 03. parseResponse reads the JSON body into ImgResultInfo through Gson. onSuccess
 * or onError then turns the outcome into message 6 or 7 on host.handler: a CODE of "0" sends the
 * whole result, and anything else sends only its DESC text.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class ImgRequestTask extends BaseRequestTask<ImgResultInfo> {

    /**
     * Fragment whose handler receives every outcome of this task.
     */
    final HomeFragment host;

    ImgRequestTask(HomeFragment fragment, Context context) {
        super(context);
        this.host = fragment;
    }

    public WebConnectInfo buildRequest() {
        ParamInfo paramMap = new ParamInfo();
        Map<String, Object> data = new HashMap<String, Object>();
        // 获取地市编码
        if (JdaApplication.acctInfo != null) {
            data.put("orgNo", JdaApplication.acctInfo.getOrgNo());
        } else {
            // Without an account the orgNo key is still sent, with an empty value, so the request
            // always carries it.
            data.put("orgNo", "");
        }
        data.put("disPosition", "03");
        paramMap.setDATA(data);
        paramMap.setSERVICE_ID("RCC156");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.utility.example/rest/restful/restApp", paramMap, null, null);
    }

    public void handleResult(ImgResultInfo resultInfo) {
        // 消息6: 请求成功; 消息7: 错误信息
        if ((resultInfo != null) && ("0".equals(resultInfo.getCODE()))) {
            host.handler.obtainMessage(6, resultInfo).sendToTarget();
        } else if (resultInfo != null) {
            host.handler.obtainMessage(7, resultInfo.getDESC()).sendToTarget();
        }
    }

    @Override
    public void onSuccess(ImgResultInfo body) {
        handleResult(body);
    }

    @Override
    public void onError(String error) {
        // Transport failures reuse message 7, so the fragment shows them the same way as a
        // non-zero CODE.
        host.handler.obtainMessage(7, error).sendToTarget();
    }

    public ImgResultInfo parseImgResult(String responseBody) {
        return JsonUtils.fromJson(responseBody, new ImgResultToken().getType());
    }

    @Override
    public ImgResultInfo parseResponse(String responseBody) {
        return parseImgResult(responseBody);
    }

}
