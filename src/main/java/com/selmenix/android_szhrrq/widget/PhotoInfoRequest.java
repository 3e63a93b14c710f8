/*
 * Background request for the carousel's image list: it builds a service call, parses the JSON
 * reply into ImgResultInfo and hands the outcome to the owner's handler. Success arrives as
 * message 10000 with the parsed result, and failure as message 10001 with a text that
 * PhotosHandler shows as a toast.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class PhotoInfoRequest extends BaseRequestTask {
    final PhotosPlayLilayout owner;

    PhotoInfoRequest(PhotosPlayLilayout owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> paramMap = new HashMap<>();
        // Without a logged-in user the orgNo parameter is sent as an empty string.
        if (JdaApplication.user != null) {
            paramMap.put("orgNo", JdaApplication.user.getOrgNo());
        } else {
            paramMap.put("orgNo", "");
        }
        paramInfo.setDATA(paramMap);
        paramInfo.setSERVICE_ID("RCC149");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://api.gas-service.example/rest/restful/restApp", paramInfo, null, null);
    }

    public void handleResult(ImgResultInfo result) {
        // CODE "0" counts as success; any other code sends DESC as the error text, and a null
        // result sends nothing.
        if (result != null && "0".equals(result.getCODE())) {
            this.owner.handler.obtainMessage(10000, result).sendToTarget();
        } else if (result != null) {
            this.owner.handler.obtainMessage(10001, result.getDESC()).sendToTarget();
        }

    }

    @Override
    public void onSuccess(Object result) {
        this.handleResult((ImgResultInfo) result);
    }

    @Override
    public void onError(String errInfo) {
        this.owner.handler.obtainMessage(10001, errInfo).sendToTarget();
    }

    public ImgResultInfo parseResult(String json) {
        // The TypeToken subclass supplies the ImgResultInfo type to the JSON parser.
        return JsonUtils.fromJson(json, (new ImgResultTypeToken()).getType());
    }

    @Override
    public Object parseResponse(String json) {
        return this.parseResult(json);
    }

}
