/*
 * Applies the list of self-service business types returned by BusinessApplyTask to the global
 * JdaApplication flags, or shows an error text in the host activity's alert dialog. UPDATE_UI
 * messages carry the parsed result and SHOW_ERROR messages carry a string, so each case casts
 * msg.obj to match.
 */
package com.selmenix.android_szhrrq.net;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.util.Logger;

/**
 * 自助办理业务信息查询处理类
 * 
 */
class BusinessApplyHandler extends Handler {

    /**
     * Message codes shared with BusinessApplyTask, which picks one for each outcome.
     */
    static final int UPDATE_UI = 0;
    static final int SHOW_ERROR = 1;

    final BusinessApplyHost host;

    BusinessApplyHandler(BusinessApplyHost host) {
        super();
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case UPDATE_UI:
            // 处理消息
            // 更新状态
            JdaApplication.checkBookingEnabled = false;
            JdaApplication.meterReadingEnabled = false;
            JdaApplication.complaintEnabled = false;
            JdaApplication.suggestionEnabled = false;
            BusinessApplyResultInfo resultInfo = (BusinessApplyResultInfo) msg.obj;
            Logger.logInfo("获取开通的自助办理业务类型:" + resultInfo.toString());
            // All four flags were cleared first, so a type missing from the latest list ends up
            // disabled. Example: a list holding 011 and 013 leaves meterReadingEnabled and
            // complaintEnabled true and the other two false. A repeated entry only sets the same
            // flag again.
            for (int i = 0; i < resultInfo.getBusiList().size(); i++) {
                BusinessApplyInfo busiInfo = resultInfo.getBusiList().get(i);
                if ("004".equals(busiInfo.getBusiType())) {
                    JdaApplication.checkBookingEnabled = true;
                }
                if ("011".equals(busiInfo.getBusiType())) {
                    JdaApplication.meterReadingEnabled = true;
                }
                if ("013".equals(busiInfo.getBusiType())) {
                    JdaApplication.complaintEnabled = true;
                }
                if ("014".equals(busiInfo.getBusiType())) {
                    JdaApplication.suggestionEnabled = true;
                }
            }
            break;
        case SHOW_ERROR:
            // 显示错误提示信息
            String error = (String) msg.obj;
            host.activity.showAlerDialog("提示", error, null);
            break;
        default:
            break;
        }
    }

}
