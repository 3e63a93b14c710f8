/*
 * Carries CheckRecordTask outcomes back to the fragment. Message 0 holds a CheckRecordResultInfo
 * for showRecords, and message 1 holds text shown in a dialog with no listener; other codes are
 * ignored.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;

class CheckRecordHandler extends Handler {
    final CheckRecordFragment fragment;

    CheckRecordHandler(CheckRecordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /*
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            CheckRecordResultInfo result = (CheckRecordResultInfo) msg.obj;
            fragment.showRecords(result);
            break;
        case 1:
            String desc = (String) msg.obj;
            fragment.showDialog("提示", desc, null);
            break;
        }
    }
}
