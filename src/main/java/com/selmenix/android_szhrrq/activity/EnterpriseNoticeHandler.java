/*
 * Routes results to EnterpriseNoticeActivity on the thread whose looper it was created on. what
 * 10000 carries a MsgReleResultInfo to show as notices, and what 10001 carries a string shown in
 * an alert dialog titled "提示". Any other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class EnterpriseNoticeHandler extends Handler {

    final EnterpriseNoticeActivity activity;

    EnterpriseNoticeHandler(EnterpriseNoticeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 10000:
                MsgReleResultInfo result = (MsgReleResultInfo) message.obj;
                activity.showNotices(result);
                break;

            case 10001:
                String msg = (String) message.obj;
                activity.showAlerDialog("提示", msg, null);
                break;
        }
    }
}
