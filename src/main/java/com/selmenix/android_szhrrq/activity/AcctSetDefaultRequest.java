/*
 * Sends one service request for a single account number and reports the outcome to
 * AcctMessageActivity, always through the activity's handler. buildRequest packs the parameters,
 * parseResponse turns the reply body into a ResultInfo, and onSuccess passes that object to
 * handleResult; onError receives an error string instead.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步提交户号请求
 * 
 */
class AcctSetDefaultRequest extends BaseRequestTask {

  final AcctMessageActivity activity;
  private final String consNo;
  
  AcctSetDefaultRequest(AcctMessageActivity activity, Context context, String consNo) {
    super(context);
    this.activity = activity;
    this.consNo = consNo;
  }

  @Override
  public WebConnectInfo buildRequest() {
    ParamInfo request = new ParamInfo();
    Map<String, Object> dataMap = new HashMap<String, Object>();
    // mobile is added only when a user is signed in; otherwise DATA carries consNo alone.
    if (JdaApplication.user != null) {
      dataMap.put("mobile", JdaApplication.user.getMobile());
    }
    dataMap.put("consNo", consNo);
    request.setDATA(dataMap);
    request.setSERVICE_ID("RCC124");
    return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
        "https://service.utility.example/appRest/restful/restApp", request, null, null);
  }

  /**
   * 处理结果MSG
   * 
   * @param result 需要处理的结果对象
   */
  public void handleResult(final ResultInfo result) {
    // CODE "0" is success, and message 4 carries the whole ResultInfo. Any other code sends
    // message 1 with DESC, and a null result sends nothing.
    if (result != null && "0".equals(result.getCODE())) {
      activity.handler.obtainMessage(4, result).sendToTarget();
    } else if (result != null) {
      activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
    }
  }

  @Override
  public void onSuccess(Object body) {
    // The cast holds because parseResponse only returns a ResultInfo or null.
    handleResult((ResultInfo) body);
  }
  
  @Override
  public void onError(String error) {
    // Errors share message 1 with server-side failures, so the activity gets both on one code.
    activity.handler.obtainMessage(1, error).sendToTarget();
  }

  /**
   * 结果转换
   */
  public ResultInfo parseResult(String body) {
    return JsonUtils.fromJson(body, new DefaultAccountResultToken().getType());
  }

  @Override
  public Object parseResponse(String body) {
    return parseResult(body);
  }

}
