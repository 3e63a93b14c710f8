/*
 * Queries the inspection schedule for the bound account. buildRequest assembles a request for
 * service RCC135. parseResponse turns the JSON into OrderCheckResultInfo through Gson and
 * OrderCheckTypeToken. onSuccess and onError post the outcome to the fragment's handler as code 0
 * or 1.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.OrderCheckResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class OrderCheckTask extends BaseRequestTask {
  final OrderCheckFragment fragment;

   OrderCheckTask(OrderCheckFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }
  @Override
  public WebConnectInfo buildRequest() {
    ParamInfo paramInfo = new ParamInfo();
    Map<String, Object> data = new HashMap<String, Object>();
    // Without a bound account the request carries an empty data map.
    if (null != JdaApplication.acctInfo) {
      // 户号
      data.put("consNo", JdaApplication.acctInfo.getConsNo());
    }
    paramInfo.setDATA(data);
    paramInfo.setSERVICE_ID("RCC135");
    return new WebConnectInfo(WebConnectInfo.GETSPECIAL, "https://service.example/lsRest/restful/restApp", paramInfo,
            null, null);
  }

  @Override
  public Object parseResponse(String json) {
    return parseResult(json);
  }

  @Override
  public void onSuccess(Object result) {
    handleResult((OrderCheckResultInfo) result);
  }

  @Override
  public void onError(String msg) {
    // Code 1 makes OrderCheckHandler show this text in a dialog.
    fragment.handler.obtainMessage(1, msg).sendToTarget();
  }

  public OrderCheckResultInfo parseResult(String json) {
    Type type = new OrderCheckTypeToken().getType();
    return JsonUtils.fromJson(json, type);
  }

  public void handleResult(OrderCheckResultInfo result) {
    // CODE "0" means success. Any other code posts DESC as an error, and a null result posts
    // nothing, so the screen stays unchanged with no dialog.
    if (null != result && "0".equals(result.getCODE())) {
      fragment.handler.obtainMessage(0, result)
          .sendToTarget();
    } else {
      if (null != result) {
        fragment.handler.obtainMessage(1, result.getDESC())
            .sendToTarget();
      }
    }
  }
}
