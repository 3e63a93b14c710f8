/*
 * Applies PayWebViewUrlTask's messages to PayWebViewActivity on the handler's thread: what 1 shows
 * the error text in an alert, and what 4 passes the loaded SystemParamResultInfo to
 * onPayParamLoaded. Other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

class PayWebViewHandler extends Handler {

	final PayWebViewActivity activity;
	   PayWebViewHandler(PayWebViewActivity activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public void handleMessage(Message msg)
	    {
	      switch (msg.what)
	      {
	      case 1:
	        String errMsg = (String)msg.obj;
	        this.activity.showAlerDialog("提示", errMsg, null);
	        break;
	      case 4:
	        SystemParamResultInfo resultInfo = (SystemParamResultInfo)msg.obj;
	        this.activity.onPayParamLoaded(resultInfo);
	        break;
	      default:
	        break;
	      }
	    }
	  
}
