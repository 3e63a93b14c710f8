/*
 * Performs an interactive login through service RCC109, reading mobile and psd from the login
 * screen's text fields. BaseRequestTask calls buildRequest, then parseResponse to get a
 * LoginResultInfo, then onSuccess or onError. On CODE "0" with data, it installs the returned
 * user, the city and the logged-in flag in JdaApplication and persists them. The outcome reaches
 * LoginActivity's handler as message 0 or 1.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.LoginData;
import com.selmenix.android_szhrrq.domain.LoginResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录异步HTTP请求
 */
class LoginRequest extends BaseRequestTask {

    final LoginActivity activity;

    LoginRequest(final LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public WebConnectInfo buildRequest() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        // The text fields are read here and read again when the result arrives. The stored
        // credentials match the ones sent only if the text has not changed in between.
        map.put("mobile", activity.nameEdit.getText().toString());
        map.put("psd", activity.passwordEdit.getText().toString());
        paramInfo.setDATA(map);
        paramInfo.setSERVICE_ID("RCC109");
        return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
                "https://api.service.example/lsRest/restful/restApp", paramInfo, null, null);
    }

    public void handleLoginResult(LoginResultInfo result) {
        if (result != null && "0".equals(result.getCODE())) { // 处理成功返回
            LoginData data = result.getDATA();
            if (data != null) {
                // The returned user becomes the global first, and the typed credentials are then
                // set on that same object.
                JdaApplication.user = data.getDataList();
                //保存输入的用户名和密码
                JdaApplication.user.setMobile(activity.nameEdit.getText().toString());
                JdaApplication.user.setPsd(activity.passwordEdit.getText().toString());

                // The city is derived from the new user's org fields and published before loggedIn
                // is set.
                CityInfo cityInfo = new CityInfo();
                cityInfo.setOrgNameSh(JdaApplication.user.getOrgNameSh());
                cityInfo.setOrgNo(JdaApplication.user.getOrgNo());
                cityInfo.setOrgPySh(JdaApplication.user.getOrgPySh());
                JdaApplication.cityInfo = cityInfo;
                JdaApplication.loggedIn = true;
                // Besides saving the user, a successful manual login stores the auto-login flag as
                // true.
                if (JdaApplication.userStore != null) {
                    JdaApplication.userStore.saveUser(JdaApplication.user);
                    JdaApplication.userStore.saveAutoLogin(true);
                }
            }
            // Message 0 is sent for any CODE "0" reply, even when DATA is null.
            activity.handler.obtainMessage(0, result).sendToTarget();
        } else if (result != null) {
            // B53 gets a fixed wrong-credentials text; other codes show the server's DESC. Both
            // use message 1.
            if ("B53".equals(result.getCODE())) {
                activity.handler.obtainMessage(1, "用户名或者密码错误！").sendToTarget();
            } else {
                activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleLoginResult((LoginResultInfo) result);
    }

    @Override
    public void onError(String exception) {
        // Network errors also go out as message 1 and reuse the same alert path.
        activity.handler.obtainMessage(1, exception).sendToTarget();
    }

    public LoginResultInfo parseLoginResult(String response) {
        return JsonUtils.fromJson(response, new LoginResultType().getType());
    }

    @Override
    public Object parseResponse(String response) {
        return parseLoginResult(response);
    }

}
