/*
 * Passes results to NetDotListFragment on the looper of the thread that builds it. Code 0 carries
 * a NetDotInfo list to display, code 1 an error string shown in a dialog, and code 4 a string
 * shown as a toast; other codes are ignored.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.NetDotInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.List;

class NetDotHandler extends Handler {
  final NetDotListFragment fragment;


  NetDotHandler(NetDotListFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 0:
        List<NetDotInfo> dots = (List<NetDotInfo>) message.obj;
        fragment.showNetDots(dots);
        break;
      case 1:
        String errMsg = (String) message.obj;
        fragment.showDialog("提示", errMsg, null);
        break;
      case 4:
        ToastUtil.showToast((String) message.obj);
        break;
      default:
        break;
    }
  }
}
