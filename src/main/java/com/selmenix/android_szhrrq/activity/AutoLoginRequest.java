/*
 * Logs in again with the credentials already held in JdaApplication.user, sending mobile and psd
 * to service RCC109. BaseRequestTask drives the cycle: buildRequest supplies the request,
 * parseResponse turns the body into a LoginResultInfo through Gson, and onSuccess or onError
 * reports back. Every outcome reaches MainActivity's handler as a message: 0 for success, 3 for
 * code B53, and 1 for any other failure or a network error. The handler then processes it on its
 * looper's thread.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.LoginData;
import com.selmenix.android_szhrrq.domain.LoginResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.User;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动登录异步HTTP请求
 */
class AutoLoginRequest extends BaseRequestTask {

    final MainActivity activity;

    AutoLoginRequest(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        // With no stored user the map stays empty, and the request goes out without credentials.
        if (JdaApplication.user != null) {
            map.put("mobile", JdaApplication.user.getMobile());
            map.put("psd", JdaApplication.user.getPsd());
        }
        paramInfo.setDATA(map);
        paramInfo.setSERVICE_ID("RCC109");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://api.service.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleLoginResult(LoginResultInfo result) {
        if (result != null && "0".equals(result.getCODE())) { // 处理成功返回
            LoginData data = result.getDATA();
            if (data != null) {
                // Copies mobile and password from the previous JdaApplication.user onto the
                // returned user. This must happen before that global is replaced below, or the
                // values are lost.
                User user = data.getDataList();
                user.setMobile(JdaApplication.user.getMobile());
                user.setPsd(JdaApplication.user.getPsd());
                // The city is rebuilt from the returned user's OrgNameSh, OrgNo and OrgPySh, so
                // JdaApplication.cityInfo always matches the user just installed.
                CityInfo cityInfo = new CityInfo();
                cityInfo.setOrgNameSh(user.getOrgNameSh());
                cityInfo.setOrgNo(user.getOrgNo());
                cityInfo.setOrgPySh(user.getOrgPySh());
                JdaApplication.cityInfo = cityInfo;
                JdaApplication.user = user;
                JdaApplication.loggedIn = true;
                // The user store is optional; when it is present, the refreshed user is persisted.
                // The auto-login flag is left as it is.
                if (JdaApplication.userStore != null) {
                    JdaApplication.userStore.saveUser(JdaApplication.user);
                }
            }
            // Message 0 is sent for every CODE "0" reply, even when DATA is null and no global
            // state changed.
            activity.handler.obtainMessage(0, result).sendToTarget();
        } else if (result != null) {
            // B53 goes out as message 3, which MainHandler shows as a toast instead of a dialog;
            // any other code sends DESC as message 1.
            if("B53".equals(result.getCODE())){
                activity.handler.obtainMessage(3, "自动登录失败，用户名或者密码错误！").sendToTarget();
            }else {
                activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast relies on parseResponse having produced this object. A null parse result
        // reaches handleLoginResult, which then sends nothing.
        handleLoginResult((LoginResultInfo) result);
    }

    @Override
    public void onError(String exception) {
        // Network errors reuse message 1, so they appear in the same alert dialog as server-side
        // failures.
        activity.handler.obtainMessage(1, exception).sendToTarget();
    }

    public LoginResultInfo parseLoginResult(String response) {
        return JsonUtils.fromJson(response, new AutoLoginResultType().getType());
    }

    @Override
    public Object parseResponse(String response) {
        return parseLoginResult(response);
    }
}
