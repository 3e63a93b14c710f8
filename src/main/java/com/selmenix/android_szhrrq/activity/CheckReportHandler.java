/*
 * Hands the report query's outcome to the report screen on the handler's thread. Message 0 shows
 * the parsed report, message 1 shows the error text in a dialog, and other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CheckReportResultInfo;

class CheckReportHandler extends Handler {
    final CheckReportActivity activity;

    CheckReportHandler(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                CheckReportResultInfo result = (CheckReportResultInfo) message.obj;
                this.activity.showReport(result);
                break;
            case 1:
                String error = (String) message.obj;
                this.activity.showAlerDialog("提示", error, null);
                break;
            default:
        }
    }
}
