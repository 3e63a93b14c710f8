/*
 * Turns login-flow messages into actions on LoginActivity and into feature flags stored on
 * JdaApplication. what 0 hands the login ResultInfo to onLoginSuccess, what 2 hands a
 * BindQueryResultInfo to applyAccounts, and what 1 shows an error string. what 3 and what 4 both
 * end with finish_Activity; what 3 first recomputes which self-service business types are enabled.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.Logger;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:{
        		
        	    Logger.logInfo("登陆成功数据："+msg.obj.toString());
                ResultInfo obj = (ResultInfo)msg.obj;
                activity.onLoginSuccess(obj);
            }
        	break;

            case 2:{
        		
                BindQueryResultInfo bindQueryResult = (BindQueryResultInfo)msg.obj;
                activity.applyAccounts(bindQueryResult);
            }
        	break;

            case 4:
                activity.finish_Activity();
                break;

            case 3:
            {
            	// All four flags are cleared first, so each response fully replaces the previous
            	// one. A type missing from the new list ends up disabled instead of keeping an
            	// earlier true.
            	JdaApplication.checkBookingEnabled = false;
            	JdaApplication.meterReadingEnabled = false;
            	JdaApplication.complaintEnabled = false;
            	JdaApplication.suggestionEnabled = false;

            	// enable the self-service business types that are switched on
            	BusinessApplyResultInfo businessApplyResult = (BusinessApplyResultInfo)msg.obj;
            	Logger.logInfo("获取开通的自助办理业务类型:"+businessApplyResult.toString());
            	// Each item is checked against every code on its own, and a duplicate only sets a
            	// flag to true again. For a list holding "004" and "014", checkBookingEnabled and
            	// suggestionEnabled become true while the other two stay false.
            	for (int i = 0; i < businessApplyResult.getBusiList().size(); i++) {
            		BusinessApplyInfo item = businessApplyResult.getBusiList().get(i);
            		if ("004".equals(item.getBusiType())) {
            			JdaApplication.checkBookingEnabled  = true;
            		} 
            		if ("011".equals(item.getBusiType())) {
            			JdaApplication.meterReadingEnabled  = true;
            		} 
            		if ("013".equals(item.getBusiType())) {
            			JdaApplication.complaintEnabled  = true;
            		} 
            		if ("014".equals(item.getBusiType())) {
            			JdaApplication.suggestionEnabled  = true;
            		} 
            	}
            	activity.finish_Activity();            	
            }
                break;

            case 1:
                String error = (String)msg.obj;
                activity.showAlerDialog("提示", error, null);
                break;
        }
    }
}
