/*
 * Dispatches the results that the request tasks post to MainActivity's handler, using msg.what: 0
 * is auto-login success, 1 alert text, 2 bind query, 3 toast, 4 version parameter, 5 download URL,
 * and 6 business types. Each case casts msg.obj to the type its sender posts, so a sender and its
 * case must agree on both the code and the payload. Case 5 leads to UpdateConfirmListener, which
 * starts the APK download. Case 6 rewrites feature flags in JdaApplication.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ResultInfo result = (ResultInfo) msg.obj;
                activity.onAutoLoginSuccess(result);
                break;
            // Message 1 carries a plain String and is shown as a dialog with no listener.
            case 1:
                String message = (String) msg.obj;
                activity.showAlerDialog("提示", message, null);
                break;
            case 2:
                BindQueryResultInfo bindQueryResultInfo = (BindQueryResultInfo) msg.obj;
                MainActivity.deliverBindQueryResult(activity, bindQueryResultInfo);
                break;
            // Message 3 is sent only for the auto-login B53 case.
            case 3:
                ToastUtil.showToast((String) msg.obj);
                break;
            case 4:
                SystemParamResultInfo systemParamResult = (SystemParamResultInfo) msg.obj;
                activity.handleSystemParam(systemParamResult);
                break;
            case 5:
                SystemParamResultInfo downloadUrlResult = (SystemParamResultInfo) msg.obj;
                // No prompt is shown when DATA is null or its paramValue is empty.
                if (downloadUrlResult.getDATA() == null ||
                        !CommonUtils.isNotEmpty(downloadUrlResult.getDATA().getParamValue())) {
                    return;
                }

                // The listener keeps this handler, so the download callback can later reach the
                // activity through it.
                ConfirmDialogListener listener = new UpdateConfirmListener(this, downloadUrlResult);
                activity.showAlerDialog("提示", "有新版本是否需要更新？", listener, null);
                break;
            case 6:
                // 重置标识信息
                JdaApplication.checkBookingEnabled = false;
                JdaApplication.meterReadingEnabled = false;
                JdaApplication.complaintEnabled = false;
                JdaApplication.suggestionEnabled = false;

                BusinessApplyResultInfo businessApplyResult = (BusinessApplyResultInfo) msg.obj;
                Logger.logInfo("获取开通的自助办理业务类型:" + businessApplyResult.toString());
                for (int i = 0; i < businessApplyResult.getBusiList().size(); i++) {
                    BusinessApplyInfo item = businessApplyResult.getBusiList().get(i);
                    // Each item is checked against all four codes separately. Unknown codes change
                    // nothing, and duplicates only set an already-true flag again.
                    if ("004".equals(item.getBusiType())) {
                        JdaApplication.checkBookingEnabled = true;
                    }

                    if ("011".equals(item.getBusiType())) {
                        JdaApplication.meterReadingEnabled = true;
                    }

                    if ("013".equals(item.getBusiType())) {
                        JdaApplication.complaintEnabled = true;
                    }

                    if ("014".equals(item.getBusiType())) {
                        JdaApplication.suggestionEnabled = true;
                    }
                }
            // Case 6 has no break and continues into default, which only breaks.
            default:
                break;
        }
    }
}
