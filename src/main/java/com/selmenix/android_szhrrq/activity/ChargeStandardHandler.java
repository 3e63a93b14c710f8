/*
 * Delivers request outcomes to the charge standard screen on the handler's thread: message 10000
 * carries a result for the list, and 10001 carries error text for a dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class ChargeStandardHandler extends Handler {
    final ChargeStandardActivity activity;

    ChargeStandardHandler(ChargeStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other what value is ignored.
        switch (message.what) {
            case 10000:
                MsgReleResultInfo result = (MsgReleResultInfo) message.obj;
                activity.updateMsgList(result);
                break;
            case 10001:
                String error = (String) message.obj;
                activity.showAlerDialog("提示", error, null);
        }
    }
}
