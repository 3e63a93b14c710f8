/*
 * Delivers the comparison query's outcome to its screen on the handler's thread. Message 0 carries
 * the parsed result for showResult, message 1 carries an error string shown in a dialog, and other
 * codes are dropped.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;

class CheckResultCompareHandler extends Handler {

    final CheckResultCompareActivity activity;

    CheckResultCompareHandler(CheckResultCompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                CheckResultCompareResultInfo result = (CheckResultCompareResultInfo) message.obj;
                this.activity.showResult(result);
                break;
            case 1:
                String error = (String) message.obj;
                this.activity.showAlerDialog("提示", error, null);
                break;
            default:
        }
    }
}
