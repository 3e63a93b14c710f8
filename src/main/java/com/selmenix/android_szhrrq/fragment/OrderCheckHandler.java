/*
 * Passes replies to OrderCheckFragment. Code 0 carries an OrderCheckResultInfo for showOrderInfo,
 * code 10000 a ResultInfo for showBookingSuccess, and codes 1 and 10001 an error string shown in a
 * dialog. Each cast assumes the sender attached that exact object type; other codes are ignored.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.OrderCheckResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class OrderCheckHandler extends Handler {
  final OrderCheckFragment fragment;

  OrderCheckHandler(OrderCheckFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 0:
        OrderCheckResultInfo result = (OrderCheckResultInfo) message.obj;
        fragment.showOrderInfo(result);
        break;
      case 10000:
        ResultInfo resultInfo = (ResultInfo) message.obj;
        fragment.showBookingSuccess(resultInfo);
        break;
      case 1:
      case 10001:
        String errMsg = (String) message.obj;
        fragment.showDialog("提示", errMsg, null);
        break;
      default:
        break;
    }
  }
}
