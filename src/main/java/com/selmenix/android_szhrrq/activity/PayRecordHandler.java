/*
 * Runs on the handler's thread and applies PayRecordTask's messages to PayRecordActivity: 0 shows
 * the record list, 1 empties it and alerts, 4 shows a toast.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.List;

class PayRecordHandler extends Handler {

    final PayRecordActivity activity;

    PayRecordHandler(PayRecordActivity payRecordActivity) {
        super();
        this.activity = payRecordActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.showRecords((List) message.obj);
                break;
            case 1:
                // The list and its views are cleared before the alert, so records from an earlier
                // query do not stay on screen beside the error or empty-result notice.
                this.activity.recordList.clear();
                this.activity.recordContainer.removeAllViews();
                this.activity.showAlerDialog("提示", (String) message.obj, null);
                break;
            case 4:
                ToastUtil.showToast((String) message.obj);
                break;
            default:
                break;
        }
    }
}
