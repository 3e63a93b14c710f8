/*
 * Closes the owning task's loading dialog when message 0 arrives, on the thread whose Looper the
 * handler was created on; other codes are ignored.
 */
package com.selmenix.android_szhrrq.net;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

    final BaseRequestTask task;

    DismissHandler(BaseRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            task.dismissDialog();
            break;
        default:
            break;
        }
    }

}
